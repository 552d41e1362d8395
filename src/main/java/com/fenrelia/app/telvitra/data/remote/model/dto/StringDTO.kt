/*
 * Holds a response whose data is a single string, alongside status, message (read into error) and
 * code, each nullable with a null default.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StringDTO(
    @Json(name = "data")
    var data: String? = null,
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "message")
    var error: String? = null,
    @Json(name = "code")
    var code: String? = null,
)
