/*
 * Holds three optional display-provider strings, one each for card, UPI and a third provider, read
 * from same-named JSON keys; a missing key leaves null.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentConfig(
    @Json(name = "displayCardPaymentProvider") var displayCardPaymentProvider:String? = null,
    @Json(name = "displayUpiPaymentProvider") var displayUpiPaymentProvider:String? = null,
    @Json(name = "displayInstamojoPaymentProvider") var displayInstamojoPaymentProvider:String? = null,
    )
