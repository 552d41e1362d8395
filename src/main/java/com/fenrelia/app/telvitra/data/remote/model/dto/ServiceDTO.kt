/*
 * Holds a service list response: data carries Service entries, message maps to error, and each
 * nullable field defaults to null when its key is absent.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.Service
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceDTO(
    @Json(name = "data")
    var data: List<Service>? = null,
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "message")
    var error: String? = null,
    @Json(name = "code")
    var code: String? = null,
)
