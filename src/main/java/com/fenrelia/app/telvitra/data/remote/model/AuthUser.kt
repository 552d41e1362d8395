/*
 * JSON model holding authToken, a User and a mutable Company list, all nullable.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthUser(var authToken: String? = null, var user: User? = null, var companies: MutableList<Company>? = null)
