/*
 * Maps each remote wallet response, delivered as a Flow, into a Resource of WalletResponse, using
 * one DTO mapper per endpoint. All three public calls branch the same way: success needs a
 * successful response with code 200 and a non-null body, a non-null error body gives a "Something
 * went wrong" error, and every other case goes to unknownErrorResult. Only the balance call writes
 * to local storage, saving the fetched amount through the company DAO under the company id before
 * it emits.
 */
package app.telvitra.repository

import app.telvitra.api.WalletApi
import app.resource.Resource
import app.response.ErrorResponseType
import app.response.StateResponse
import app.response.WalletResponse
import com.fenrelia.app.telvitra.data.local.CompanyDao
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProfileDetailsDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.WalletBalanceDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.WalletTransactionDTOMapper
import com.fenrelia.app.telvitra.data.remote.sources.WalletRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Turns each remote wallet response into a Resource, so callers get either a mapped WalletResponse
 * or an error whose WalletResponse carries a NetworkError StateResponse.
 */
class WalletRepositoryImpl(
    private val walletRemoteSource: WalletRemoteSource,
    private val walletTransactionDTOMapper: WalletTransactionDTOMapper,
    private val walletBalanceDTOMapper: WalletBalanceDTOMapper,
    private val profileDetailsDTOMapper: ProfileDetailsDTOMapper,
    private val companyDao: CompanyDao,
) : WalletApi {

    /**
     * Suspending, so it can be called from inside the suspending transform lambda of map in
     * getWalletBalance.
     */
    private suspend fun updateBalance(balance: Double, id: Long) {
        companyDao.updateBalance(balance, id)
    }
    /**
     * Maps the body with the profile details mapper and writes nothing locally.
     */
    override suspend fun getCompanyEssentialDetails(companyId: Long): Flow<Resource<WalletResponse>> {
        return walletRemoteSource.getCompanyEssentialDetails(companyId).map {
            // Exactly 200 is required, so a successful response with another code, such as 201,
            // skips this branch and is judged only by whether it has an error body.
            if (it.isSuccessful && it.code() == 200) {
                val apiData = it.body()
                if (apiData != null) {
                    Resource.success(profileDetailsDTOMapper.mapToDomainModel(apiData))
                } else {
                    unknownErrorResult()
                }
            } else if (it.errorBody() != null) {
                Resource.error(
                    "Something went wrong",
                    WalletResponse(errorResponse = StateResponse("Something went wrong", ErrorResponseType.NetworkError))
                )
            } else {
                unknownErrorResult()
            }
        }
    }
    override suspend fun getWalletBalance(companyId: Long): Flow<Resource<WalletResponse>> {
        return walletRemoteSource.getWalletBalance(companyId).map {
            if (it.isSuccessful && it.code() == 200) {
                val apiData = it.body()
                if (apiData != null) {
                    // Store the latest wallet amount locally before mapping the response
                    apiData.data?.walletAmt?.let { it1 -> updateBalance(it1, companyId) }
                    // Emitted even when data or walletAmt is null; in that case the stored balance
                    // is left unchanged.
                    Resource.success(walletBalanceDTOMapper.mapToDomainModel(apiData))
                } else {
                    unknownErrorResult()
                }
            } else if (it.errorBody() != null) {
                Resource.error(
                    "Something went wrong",
                    WalletResponse(errorResponse = StateResponse("Something went wrong", ErrorResponseType.NetworkError))
                )
            } else {
                unknownErrorResult()
            }
        }
    }

    override suspend fun getWalletTransaction(companyId: Long): Flow<Resource<WalletResponse>> {
        return walletRemoteSource.getWalletTransaction(companyId).map {
            if (it.isSuccessful && it.code() == 200) {
                val apiData = it.body()
                if (apiData != null) {
                    Resource.success(walletTransactionDTOMapper.mapToDomainModel(apiData))
                } else {
                    unknownErrorResult()
                }
            } else if (it.errorBody() != null) {
                Resource.error(
                    "Something went wrong",
                    WalletResponse(errorResponse = StateResponse("Something went wrong", ErrorResponseType.NetworkError))
                )
            } else {
                unknownErrorResult()
            }
        }


    }

    /**
     * Covers a 200 response with a null body and a failure without an error body. Both are tagged
     * NetworkError, so callers can tell them from the error-body case only by the message.
     */
    private fun unknownErrorResult(): Resource<WalletResponse> =
        Resource.error(
            "Unknown error",
            WalletResponse(errorResponse = StateResponse("Unknown error", ErrorResponseType.NetworkError))
        )

}
