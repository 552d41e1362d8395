/*
 * Declares calls for user requests: listing and fetching opportunities, and confirming an enquiry,
 * which returns a ProjectDTO.
 */
package com.fenrelia.app.telvitra.data.remote.sources

import retrofit2.Response
import com.fenrelia.app.telvitra.data.remote.model.dto.ProjectDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserRequestDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserRequestRestDTO
import kotlinx.coroutines.flow.Flow

interface RequestRemoteSource {
    /**
     * Both ids are nullable here, unlike confirmEnquiry, which requires both.
     */
    suspend fun getOpportunities(companyId: Long?): Flow<Response<UserRequestRestDTO>>
    suspend fun getOpportunity(opportunityId: Long?): Flow<Response<UserRequestDTO>>

    suspend fun confirmEnquiry(companyId: Long, requestId: Long):Flow<Response<ProjectDTO>>
}
