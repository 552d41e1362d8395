/*
 * Wraps a PaymentConfig response: data plus status, message and code strings, all defaulting to
 * null; the JSON key message fills error.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.PaymentConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentConfigDTO(
  @Json(name = "data")
  var data: PaymentConfig? = null,
  @Json(name = "status")
  var status: String? = null,
  @Json(name = "message")
  var error: String? = null,
  @Json(name = "code")
  var code: String? = null
)
