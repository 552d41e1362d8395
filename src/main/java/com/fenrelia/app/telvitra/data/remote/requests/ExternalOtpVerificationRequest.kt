/*
 * Moshi-mapped request whose registrationToken and otp travel under the JSON keys "t" and "v".
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalOtpVerificationRequest(
    @Json(name = "t") var registrationToken: String,
    @Json(name = "v") var otp: String,
    var companyId: Long
)
