/*
 * Holds a response envelope with an optional list of HereLocation items plus status, message and
 * code; all default to null, and message fills error.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.HereLocation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HereLocationDTO(

    @Json(name = "items")
    var items: List<HereLocation>? = null,

    @Json(name = "status")
    var status: String? = null,

    @Json(name = "message")
    var error: String? = null,

    @Json(name = "code")
    var code: String? = null,
)
