/*
 * Moshi-mapped pair of auth token and company id; both keys optional, defaulting to null.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalAuthUser(

    @Json(name = "authToken") var authToken: String? = null,
    @Json(name = "companyId") var companyId: String? = null
)
