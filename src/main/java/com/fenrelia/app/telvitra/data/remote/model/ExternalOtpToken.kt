package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "t" maps to registrationToken; phoneNumber uses its own name as the key.
 */
@JsonClass(generateAdapter = true)
data class ExternalOtpToken(

    @Json(name = "t") var registrationToken: String? = null,
    var phoneNumber: String? = null
)
