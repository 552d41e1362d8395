/*
 * Models a JSON object carrying an ExternalOtpToken under "data" with status, code and a "message"
 * string held in error, each defaulting to null.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.ExternalOtpToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalAuthTokenDTO(
    @Json(name = "data") var data: ExternalOtpToken? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null
)
