/*
 * Declares three wallet reads for a company: essential details, transactions and balance. Each is
 * keyed by companyId and returns a Flow of Resource<WalletResponse>.
 */
package app.telvitra.api

import app.resource.Resource
import app.response.WalletResponse
import kotlinx.coroutines.flow.Flow

interface WalletApi {
    suspend fun getCompanyEssentialDetails(
        companyId: Long
    ): Flow<Resource<WalletResponse>>

    suspend fun getWalletTransaction(
        companyId: Long
    ): Flow<Resource<WalletResponse>>

    suspend fun getWalletBalance(
        companyId: Long
    ): Flow<Resource<WalletResponse>>
}
