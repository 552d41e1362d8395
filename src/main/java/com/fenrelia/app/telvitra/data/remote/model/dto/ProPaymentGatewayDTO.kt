/*
 * Wraps a single nullable ProPaymentGateway read from the JSON data key, defaulting to null when
 * absent.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.ProPaymentGateway
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProPaymentGatewayDTO(
    @Json(name = "data") var data: ProPaymentGateway? = null,
)
