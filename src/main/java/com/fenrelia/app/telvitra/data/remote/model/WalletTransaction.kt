/*
 * Holds one wallet transaction record as Moshi reads it from JSON, with each property named after
 * its JSON key. Every property is nullable and defaults to null, so an object missing any key
 * still builds, and instances stay mutable after parsing.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class WalletTransaction (
    @Json(name = "id")
    var id: Long? = null,
    @Json(name = "requestId")
    var requestId: Long? = null,
    @Json(name = "jobId")
    var jobId: Long? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "description")
    var description: String? = null,
    @Json(name = "transactionType")
    var transactionType: String? = null,
    @Json(name = "paymentType")
    var paymentType: String? = null,
    @Json(name = "amount")
    var amount: Double? = null,
    @Json(name = "actualLeadPrice")
    var actualLeadPrice: Double? = null,
    @Json(name = "createdOn")
    var createdOn: Date? = null
)
