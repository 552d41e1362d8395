/*
 * Payment request whose amount and company id both default to null.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentForm (
    var amount: Double? = null,
    var companyId: Long? = null
    )
