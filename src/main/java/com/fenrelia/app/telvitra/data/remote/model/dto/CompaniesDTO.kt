/*
 * Models a JSON object carrying a company list under "data", plus status, code and a "message"
 * string stored in error; each field defaults to null.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.Company
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompaniesDTO(
    @Json(name = "data") var data: List<Company>? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null
)
