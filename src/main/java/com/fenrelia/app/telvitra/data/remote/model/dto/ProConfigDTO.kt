/*
 * Holds a response envelope whose data is a ProConfig, with status, code and the JSON message key
 * stored as error; every field defaults to null.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.ProConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProConfigDTO(
    @Json(name = "data") var data: ProConfig? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null
)
