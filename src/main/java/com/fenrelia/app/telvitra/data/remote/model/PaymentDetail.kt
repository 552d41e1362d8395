/*
 * Holds one payment order's details as read from JSON. Every property is mutable, nullable and
 * defaults to null. The @JsonClass annotation lets Moshi pick PaymentDetailJsonAdapter for it.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetail(
    @Json(name = "transactionId")
    var transactionId: String? = null,

    @Json(name = "orderId")
    var orderId: String? = null,

    @Json(name = "orderToken")
    var orderToken: String? = null,

    @Json(name = "orderStatus")
    var orderStatus: String? = null,

    @Json(name = "orderAmount")
    var orderAmount: Double? = null,

    @Json(name = "paymentLink")
    var paymentLink: String? = null,

    @Json(name = "transactionMode")
    var transactionMode: String? = null,
)
