package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonClass

/**
 * Every parameter is required and non-null, including the primitive companyId.
 */
@JsonClass(generateAdapter = true)
data class ExternalOtpVerificationRequest(var t: String, var v: String, var companyId: Long)
