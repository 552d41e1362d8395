/*
 * Holds a wallet id and amount, both nullable and null by default.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyWallet(
    @Json(name = "id")
    var id: Long? = null,
    @Json(name = "walletAmt")
    var walletAmt: Double? = null
)
