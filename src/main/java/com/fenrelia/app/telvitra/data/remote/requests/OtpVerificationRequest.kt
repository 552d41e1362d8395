/*
 * Holds a registration token and a one-time code, sent as JSON under the keys t and v.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpVerificationRequest (
    @Json(name = "t") var registrationToken: String,
    @Json(name = "v") var otp: String
)
