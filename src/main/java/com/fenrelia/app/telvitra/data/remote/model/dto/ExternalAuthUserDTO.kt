/*
 * Holds a response envelope whose data, status, message and code keys may each be absent, all
 * defaulting to null; the JSON key message fills the error property.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.ExternalAuthUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalAuthUserDTO (

    @Json(name = "data")
    var data: ExternalAuthUser? = null,

    @Json(name = "status")
    var status: String? = null,

    @Json(name = "message")
    var error: String? = null,

    @Json(name = "code")
    var code: String? = null,
)
