/*
 * Wraps a Payment response: the data payload with status, message and code strings, each null when
 * missing; the JSON key message maps to error.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.Payment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDTO(
  @Json(name = "data")
  var data: Payment? = null,
  @Json(name = "status")
  var status: String? = null,
  @Json(name = "message")
  var error: String? = null,
  @Json(name = "code")
  var code: String? = null
)
