package com.fenrelia.app.telvitra.data.remote.sources.implementation

import com.fenrelia.app.telvitra.data.remote.model.dto.ProjectDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserRequestDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserRequestRestDTO
import com.fenrelia.app.telvitra.data.remote.services.HtrServices
import com.fenrelia.app.telvitra.data.remote.sources.RequestRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import sf.t_2
import vf.a_2

/**
 * Each method returns a cold flow, so the network call runs again every time the flow is
 * collected, and never before.
 */
class RequestRemoteSourceImpl(private val htrServicesApi: HtrServices) : RequestRemoteSource {

    override suspend fun confirmEnquiry(
        companyId: Long, requestId: Long
    ): Flow<t_2<ProjectDTO>> {
        // Emits exactly one value per collection: the whole response wrapper, whatever it holds,
        // after logging its fields.
        return flow<t_2<ProjectDTO>> {
            // The service receives requestId first and companyId second, the reverse of this
            // method's parameter order.
            val result = htrServicesApi.confirmEnquiry(
                requestId,
                companyId
            )
            a_2.a("confirmed enquiry impl: ${result.b()}")
            a_2.a("confirmed enquiry impl: ${result.f()}")
            a_2.a("confirmed enquiry impl: ${result.a()?.data}")
            a_2.a("confirmed enquiry impl: ${result.g()}")
            a_2.a("confirmed enquiry impl: ${result.e()}")
            a_2.a("confirmed enquiry impl: ${result.d()}")
            emit(result)
        }.catch {
            a_2.a("error loading reserved event $it")
            // Only IllegalArgumentException propagates; other errors end the flow without emitting
            when (it) {
                is IllegalArgumentException -> throw it
            }
        }
    }

    /**
     * A null companyId is passed to the service unchanged.
     */
    override suspend fun getOpportunities(companyId: Long?): Flow<t_2<UserRequestRestDTO>> {
        return flow<t_2<UserRequestRestDTO>> {
            val result = htrServicesApi.getOpportunities(
                companyId = companyId
            )
            a_2.a("opportunities impl: ${result.b()}")
            a_2.a("opportunities impl: ${result.f()}")
            a_2.a("opportunities impl: ${result.a()?.data?.content}")
            a_2.a("opportunities impl: ${result.g()}")
            a_2.a("opportunities impl: ${result.e()}")
            a_2.a("opportunities impl: ${result.d()}")
            emit(result)
        }.catch {
            a_2.a("error loading reserved event $it")
            // Only IllegalArgumentException propagates; other errors end the flow without emitting
            when (it) {
                is IllegalArgumentException -> throw it
            }
        }
    }

    /**
     * A null opportunityId is passed to the service unchanged.
     */
    override suspend fun getOpportunity(opportunityId: Long?): Flow<t_2<UserRequestDTO>> {
        return flow<t_2<UserRequestDTO>> {
            val result = htrServicesApi.getOpportunity(
                opportunityId = opportunityId
            )
            a_2.a("opportunity impl: ${result.b()}")
            a_2.a("opportunity impl: ${result.f()}")
            a_2.a("opportunity impl: ${result.a()?.data}")
            a_2.a("opportunity impl: ${result.g()}")
            a_2.a("opportunity impl: ${result.e()}")
            a_2.a("opportunity impl: ${result.d()}")
            // Emitted unchanged, so callers must inspect the wrapper themselves for a missing body
            // or error state.
            emit(result)
        }.catch {
            a_2.a("error loading reserved event $it")
            // Only IllegalArgumentException propagates; other errors end the flow without emitting
            when (it) {
                is IllegalArgumentException -> throw it
            }
        }
    }
}
