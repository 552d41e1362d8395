package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only registrationToken has an explicit JSON name, "t"; phoneNumber uses its property name as the key.
 */
@JsonClass(generateAdapter = true)
data class OtpToken(
    @Json(name = "t")
    var registrationToken: String? = null,
    var phoneNumber: String? = null
)
