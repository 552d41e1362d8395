/*
 * Adapts three HtrServices calls into cold flows of Retrofit responses, so no request is sent
 * until a collector starts each flow. Each flow calls the service once, logs the status code,
 * message, body data, error body, headers and success flag, then emits the response whole, leaving
 * unsuccessful HTTP codes for the caller to inspect. Exceptions from the call are caught:
 * IllegalArgumentException is rethrown to the collector, while any other is logged and turned into
 * one response built by failedResponse, so a collector gets exactly one item either way.
 */
package com.fenrelia.app.telvitra.data.remote.sources.implementation

import com.fenrelia.app.telvitra.data.remote.model.dto.ProjectDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserRequestDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserRequestRestDTO
import com.fenrelia.app.telvitra.data.remote.services.HtrServices
import com.fenrelia.app.telvitra.data.remote.sources.RequestRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

class RequestRemoteSourceImpl(private val htrServicesApi: HtrServices) : RequestRemoteSource {

    /**
     * Emits the project response for confirming an enquiry; both ids go straight to the service
     * without any checks here.
     */
    override suspend fun confirmEnquiry(
        companyId: Long, requestId: Long
    ): Flow<Response<ProjectDTO>> {
        return flow<Response<ProjectDTO>> {
            val result = htrServicesApi.confirmEnquiry(
                requestId,
                companyId
            )
            Timber.d("confirmed enquiry impl: ${result.code()}")
            Timber.d("confirmed enquiry impl: ${result.message()}")
            Timber.d("confirmed enquiry impl: ${result.body()?.data}")
            Timber.d("confirmed enquiry impl: ${result.errorBody()}")
            Timber.d("confirmed enquiry impl: ${result.headers()}")
            Timber.d("confirmed enquiry impl: ${result.isSuccessful()}")
            emit(result)
        }.catch {
            // The catch operator only sees exceptions from the upstream block, so an error thrown
            // by the collector while handling the emitted response is not turned into a failed
            // response.
            Timber.d("error loading reserved event $it")
            // Only IllegalArgumentException propagates; other errors are emitted as an error response
            when (it) {
                is IllegalArgumentException -> throw it
            }
            // Reached for every exception other than IllegalArgumentException, and it stands in
            // for the missing service result.
            emit(failedResponse(it))
        }
    }

    /**
     * A null companyId is forwarded unchanged rather than rejected here.
     */
    override suspend fun getOpportunities(companyId: Long?): Flow<Response<UserRequestRestDTO>> {
        return flow<Response<UserRequestRestDTO>> {
            val result = htrServicesApi.getOpportunities(
                companyId = companyId
            )
            Timber.d("opportunities impl: ${result.code()}")
            Timber.d("opportunities impl: ${result.message()}")
            // Logs only the paged content list; the ?. chain logs null instead of throwing when
            // the body or data is missing.
            Timber.d("opportunities impl: ${result.body()?.data?.content}")
            Timber.d("opportunities impl: ${result.errorBody()}")
            Timber.d("opportunities impl: ${result.headers()}")
            Timber.d("opportunities impl: ${result.isSuccessful()}")
            emit(result)
        }.catch {
            Timber.d("error loading reserved event $it")
            // Only IllegalArgumentException propagates; other errors are emitted as an error response
            when (it) {
                is IllegalArgumentException -> throw it
            }
            emit(failedResponse(it))
        }
    }

    /**
     * Fetches a single request by id with the same emit-or-fail pattern; a null opportunityId is
     * forwarded unchanged.
     */
    override suspend fun getOpportunity(opportunityId: Long?): Flow<Response<UserRequestDTO>> {
        return flow<Response<UserRequestDTO>> {
            val result = htrServicesApi.getOpportunity(
                opportunityId = opportunityId
            )
            Timber.d("opportunity impl: ${result.code()}")
            Timber.d("opportunity impl: ${result.message()}")
            Timber.d("opportunity impl: ${result.body()?.data}")
            Timber.d("opportunity impl: ${result.errorBody()}")
            Timber.d("opportunity impl: ${result.headers()}")
            Timber.d("opportunity impl: ${result.isSuccessful()}")
            emit(result)
        }.catch {
            Timber.d("error loading reserved event $it")
            // Only IllegalArgumentException propagates; other errors are emitted as an error response
            when (it) {
                is IllegalArgumentException -> throw it
            }
            emit(failedResponse(it))
        }
    }
}
