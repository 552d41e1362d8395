package app.response

import com.fenrelia.app.telvitra.data.remote.model.CompanyWallet
import com.fenrelia.app.telvitra.data.remote.model.PageMetaData
import com.fenrelia.app.telvitra.data.remote.model.ProfileDetails
import com.fenrelia.app.telvitra.data.remote.model.WalletTransaction

/**
 * Groups paged wallet transactions, the company wallet balance and profile details; any one may be
 * null when a request returns only part of this data.
 */
data class WalletResponse(
    val walletTransactionData: PageMetaData<WalletTransaction>? = null,
    val walletBalanceData: CompanyWallet? = null,
    val profileDetails: ProfileDetails? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null,
)
