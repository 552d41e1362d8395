/*
 * Response envelope around an OtpToken payload, with status and code strings and an error text
 * taken from the JSON key "message".
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.OtpToken
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so a response missing any key still decodes.
 */
@JsonClass(generateAdapter = true)
data class AuthTokenDTO(
    @Json(name = "data") var data: OtpToken? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null
)
