/*
 * Holds one payment gateway account record tied to a pro id. All eight fields are nullable,
 * mutable and null by default, mapped from JSON keys of the same names; unlike ProConfig it is not
 * Parcelable.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProPaymentGateway(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "proId") var proId: Long? = null,
    @Json(name = "paymentGateway") var paymentGateway: String? = null,
    @Json(name = "accountHolderName") var accountHolderName: String? = null,
    @Json(name = "bankAccountNumber") var bankAccountNumber: String? = null,
    @Json(name = "ifscCode") var ifscCode: String? = null,
    @Json(name = "gatewayAccountId") var gatewayAccountId: String? = null,
    @Json(name = "status") var status: String? = null
)
