/*
 * Holds the fields of a payment order and its transaction, each mapped to a JSON key through @Json
 * for use with a Moshi adapter. Every field is nullable with a null default, so a key missing from
 * the JSON leaves that field null. All fields are var, so values can be changed after parsing.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payment(
    @Json(name = "transactionId") var transactionId: Long? = null,
    @Json(name = "receiptId") var receiptId: String? = null,
    @Json(name = "accessToken") var accessToken: String? = null,
    @Json(name = "amount") var amount: Double? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "mobileNumber") var mobileNumber: Long? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "orderId") var orderId: String? = null,
    @Json(name = "orderToken") var orderToken: String? = null,
    @Json(name = "orderStatus") var orderStatus: String? = null,
    @Json(name = "orderAmount") var orderAmount: Double? = null,
    @Json(name = "longPaymentLink") var longPaymentLink: String? = null,
    @Json(name = "") var paymentLink: String? = null,
    @Json(name = "transactionMode") var transactionMode: String? = null,
    @Json(name = "paymentModeKey") var paymentModeKey: String? = null,
    @Json(name = "shortPaymentLink") var shortPaymentLink: String? = null,
)
