/*
 * Wraps three HtrServices calls, each keyed by a company id, as cold flows that each emit one
 * Retrofit Response. Each response is logged field by field at debug level before it is emitted,
 * so status, headers and error bodies reach the log even for unsuccessful replies. Failures raised
 * while calling or emitting go through catch, where non-IllegalArgumentException errors become one
 * emitted value built by failedResponse. No state is shared, and each collection makes a fresh
 * request.
 */
package com.fenrelia.app.telvitra.data.remote.sources.implementation

import com.fenrelia.app.telvitra.data.remote.model.dto.ProfileDetailsDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.WalletBalanceDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.WalletTransactionDTO
import com.fenrelia.app.telvitra.data.remote.services.HtrServices
import com.fenrelia.app.telvitra.data.remote.sources.WalletRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

class WalletRemoteSourceImpl(private val htrServicesApi: HtrServices) : WalletRemoteSource {
    /**
     * The flow builder runs its body only when collected, so calling this suspend function sends
     * no request by itself, and collecting twice requests twice.
     */
    override suspend fun getCompanyEssentialDetails(companyId: Long): Flow<Response<ProfileDetailsDTO>> = flow {
        htrServicesApi.getCompanyEssentialDetails(companyId).run {
            Timber.d("company essential details impl: ${this.code()}")
            Timber.d("company essential details impl: ${this.message()}")
            // Retrofit leaves body() null for unsuccessful replies, so this logs null there rather
            // than throwing.
            Timber.d("company essential details impl: ${this.body()?.data}")
            Timber.d("company essential details impl: ${this.errorBody()}")
            Timber.d("company essential details impl: ${this.headers()}")
            Timber.d("company essential details impl: ${this.isSuccessful()}")
            // An unsuccessful status code is emitted here as a normal value, not sent to catch, so
            // the collector must check isSuccessful itself.
            emit(this)
        }
    }.catch { e ->
        Timber.d("error loading reserved event $e")
        // Only IllegalArgumentException is propagated; other errors are emitted as an error response
        if(e is IllegalArgumentException) {
            // Rethrowing from catch sends the exception to the collector; any other exception is
            // logged and emitted as an error response.
            throw e
        }
        // catch only sees upstream exceptions, so an exception thrown inside the collector is not
        // turned into a failed response.
        emit(failedResponse(e))
    }

    override suspend fun getWalletBalance(companyId: Long): Flow<Response<WalletBalanceDTO>> = flow {
        htrServicesApi.getWalletBalance(companyId).run {
            Timber.d("wallet balance impl: ${this.code()}")
            Timber.d("wallet balance impl: ${this.message()}")
            Timber.d("wallet balance impl: ${this.body()?.data}")
            Timber.d("wallet balance impl: ${this.errorBody()}")
            Timber.d("wallet balance impl: ${this.headers()}")
            Timber.d("wallet balance impl: ${this.isSuccessful()}")
            // Same single emission as the company details flow, including unsuccessful status
            // codes.
            emit(this)
        }
    }.catch { e ->
        Timber.d("error loading reserved event $e")
        // Only IllegalArgumentException is propagated; other errors are emitted as an error response
        if(e is IllegalArgumentException) {
            throw e
        }
        emit(failedResponse(e))
    }

    override suspend fun getWalletTransaction(companyId: Long): Flow<Response<WalletTransactionDTO>> = flow {
        htrServicesApi.getWalletTransaction(companyId).run {
            Timber.d("wallet transaction impl: ${this.code()}")
            Timber.d("wallet transaction impl: ${this.message()}")
            Timber.d("wallet transaction impl: ${this.body()?.data}")
            Timber.d("wallet transaction impl: ${this.errorBody()}")
            Timber.d("wallet transaction impl: ${this.headers()}")
            Timber.d("wallet transaction impl: ${this.isSuccessful()}")
            // Same single emission as the company details flow, including unsuccessful status
            // codes.
            emit(this)
        }
    }.catch { e ->
        Timber.d("error loading reserved event $e")
        // Only IllegalArgumentException is propagated; other errors are emitted as an error response
        if(e is IllegalArgumentException) {
            throw e
        }
        emit(failedResponse(e))
    }
}
