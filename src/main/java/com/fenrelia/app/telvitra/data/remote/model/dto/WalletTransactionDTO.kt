/*
 * Moshi model for a wallet transaction response: a page of transactions plus status, message and
 * code, each nullable and null when absent.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.PageMetaData
import com.fenrelia.app.telvitra.data.remote.model.WalletTransaction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key message is stored in the property named error.
 */
@JsonClass(generateAdapter = true)
data class WalletTransactionDTO(
    @Json(name = "data") var data : PageMetaData<WalletTransaction>? = null,
    @Json(name = "status") var status : String? = null,
    @Json(name = "message") var error : String? = null,
    @Json(name = "code") var code : String? = null
)
