/*
 * Request body holding a single required, mutable phone number string.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpRegistrationRequest(
    var phoneNumber: String
)
