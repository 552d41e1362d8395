/*
 * Declares the opportunity calls: listing them by company, fetching one by id, and confirming an
 * enquiry, each a suspend call returning a Flow of Resource.
 */
package app.telvitra.api

import app.resource.Resource
import app.response.ProjectsResponse
import app.response.UserRequestResponse
import kotlinx.coroutines.flow.Flow

interface OpportunityApi {
    suspend fun getOpportunities(
        companyId: Long
    ): Flow<Resource<UserRequestResponse>>

    suspend fun getOpportunity(
        opportunityId: Long
    ): Flow<Resource<UserRequestResponse>>

    /**
     * Confirming returns ProjectsResponse rather than UserRequestResponse.
     */
    suspend fun confirmEnquiry(
        companyId: Long,
        enquiryId: Long
    ): Flow<Resource<ProjectsResponse>>
}
