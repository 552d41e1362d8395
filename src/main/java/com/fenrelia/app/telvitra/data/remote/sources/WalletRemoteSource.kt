/*
 * Declares three calls, each keyed by companyId, that return essential profile details, wallet
 * balance and wallet transactions, each as a Flow of a retrofit Response.
 */
package com.fenrelia.app.telvitra.data.remote.sources

import retrofit2.Response
import com.fenrelia.app.telvitra.data.remote.model.dto.ProfileDetailsDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.WalletBalanceDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.WalletTransactionDTO
import kotlinx.coroutines.flow.Flow

interface WalletRemoteSource {
    suspend fun getCompanyEssentialDetails(companyId: Long): Flow<Response<ProfileDetailsDTO>>
    suspend fun getWalletBalance(companyId: Long): Flow<Response<WalletBalanceDTO>>
    suspend fun getWalletTransaction(companyId: Long): Flow<Response<WalletTransactionDTO>>
}
