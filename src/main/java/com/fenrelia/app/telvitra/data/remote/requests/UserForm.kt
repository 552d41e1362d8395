/*
 * Form data with optional name, email and mobile number; countryCode defaults to 91.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserForm(
        var name: String? = null,
        var email: String? = null,
        var mobileNumber: Long? = null,
        val countryCode: Long = 91L,
)
