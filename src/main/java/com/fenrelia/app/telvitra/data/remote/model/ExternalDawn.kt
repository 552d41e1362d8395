package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "t" maps to t; phoneNumber uses its own name as the key.
 */
@JsonClass(generateAdapter = true)
data class ExternalDawn(

    @Json(name = "t") var t: String? = null,
    var phoneNumber: String? = null
)
