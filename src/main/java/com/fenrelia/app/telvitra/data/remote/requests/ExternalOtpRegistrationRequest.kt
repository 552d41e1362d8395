/*
 * A Moshi-mapped request that carries one required, non-null phoneNumber.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalOtpRegistrationRequest(var phoneNumber: String)
