/*
 * Gathers wallet results: a page of transactions, the company wallet balance and profile details,
 * plus error fields.
 */
package app.response

import com.fenrelia.app.telvitra.data.remote.model.CompanyWallet
import com.fenrelia.app.telvitra.data.remote.model.PageMetaData
import com.fenrelia.app.telvitra.data.remote.model.ProfileDetails
import com.fenrelia.app.telvitra.data.remote.model.WalletTransaction

/**
 * All fields default to null, so a caller can set only the parts it has.
 */
data class WalletResponse(
    val walletTransactions: PageMetaData<WalletTransaction>? = null,
    val walletBalance: CompanyWallet? = null,
    val profileDetails: ProfileDetails? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null,
)
