/*
 * Holds a response envelope around an optional ExternalProject with status, message and code, all
 * nullable and defaulting to null; the message key fills error.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.ExternalProject
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalProjectDTO(

    @Json(name = "data")
    var data: ExternalProject? = null,

    @Json(name = "status")
    var status: String? = null,

    @Json(name = "message")
    var error: String? = null,

    @Json(name = "code")
    var code: String? = null,

    )
