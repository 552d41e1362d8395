/*
 * Request body for bank payout details. Every field is nullable and defaults to null, so callers
 * set only what they have, and status alone is read-only.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankDetailsForm(
    var id: Long? = null,
    var proId: Long? = null,
    var paymentGateway: String? = null,
    var accountHolderName: String? = null,
    var bankAccountNumber: String? = null,
    var ifscCode: String? = null,
    var gatewayAccountId: String? = null,
    val status: String? = null,
)
