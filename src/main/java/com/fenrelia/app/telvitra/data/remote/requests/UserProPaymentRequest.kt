/*
 * Describes the JSON body of a pro payment request. All seven fields are nullable and default to
 * null, so any subset of keys can be built or parsed.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProPaymentRequest(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "companyId") var companyId: Long? = null,
    @Json(name = "proJobId") var proJobId: Long? = null,
    @Json(name = "userRequestId") var userRequestId: Long? = null,
    @Json(name = "amount") var amount: Double? = null,
    @Json(name = "clientId") var clientId: Long? = null,
    @Json(name = "serviceName") var serviceName: String? = null
)
