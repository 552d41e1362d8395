/*
 * Carries a CompanyWallet response plus status, code and an error text taken from the JSON key
 * message. All properties are mutable and default to null.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.CompanyWallet
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletBalanceDTO(
    @Json(name = "data")
    var data: CompanyWallet? = null,
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "message")
    var error: String? = null,
    @Json(name = "code")
    var code: String? = null
)
