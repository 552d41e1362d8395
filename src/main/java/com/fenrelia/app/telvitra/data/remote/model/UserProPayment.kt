/*
 * Holds one payment record as parsed from or written to JSON; every property is nullable and
 * defaults to null, so any subset of fields can be missing.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The Kotlin property proId maps to the JSON name "companyId".
 */
@JsonClass(generateAdapter = true)
data class UserProPayment(

        @Json(name = "id") var id: Long? = null,
        @Json(name = "amount") var amount: Double? = null,
        @Json(name = "companyId") var proId: Long? = null,
        @Json(name = "proJobId") var proJobId: Long? = null,
        @Json(name = "userRequestId") var userRequestId: Double? = null,
        @Json(name = "createdOn") var createdOn: Date? = null,
        @Json(name = "serviceName") var serviceName: String? = null,
        @Json(name = "paymentTransferStatus") var paymentTransferStatus: String? = null,
        @Json(name = "clientId") var clientId: Long? = null,
        @Json(name = "referenceId") var referenceId: Long? = null

)
