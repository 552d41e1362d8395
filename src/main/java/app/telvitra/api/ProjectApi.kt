/*
 * Declares the project and appointment calls: fetching projects by job, company or status,
 * changing status, quote and schedule, uploading images, reporting, requesting reviews and logging
 * actions. Reads return ProjectsResponse and writes return StringResponse, all as suspend calls
 * returning a Flow of Resource.
 */
package app.telvitra.api

import app.resource.Resource
import app.response.ProjectsResponse
import app.response.StringResponse
import com.fenrelia.app.telvitra.data.remote.requests.CompanyJobReportRequest
import kotlinx.coroutines.flow.Flow
import java.io.File

interface ProjectApi {

    suspend fun getProject(
        jobId: Long
    ): Flow<Resource<ProjectsResponse>>

    suspend fun getCompanyProjects(
        companyId: Long,
        status: String
    ): Flow<Resource<ProjectsResponse>>

    suspend fun updateProjectStatus(
        projectId: Long,
        status: String
    ): Flow<Resource<StringResponse>>

    /**
     * quoteUnit and quoteAmount are separate arguments, so the amount carries no unit by itself.
     */
    suspend fun updateQuote(
        projectId: Long,
        quoteUnit: String,
        quoteAmount: Double
    ): Flow<Resource<StringResponse>>

    /**
     * scheduleDate is a String, so the caller chooses and formats the date text.
     */
    suspend fun updateScheduleDate(
        projectId: Long,
        scheduleDate: String
    ): Flow<Resource<StringResponse>>

    suspend fun getAllProjects(
        status: String
    ): Flow<Resource<ProjectsResponse>>

    suspend fun getAppointments(
        companyId: Long,
        status: String
    ): Flow<Resource<ProjectsResponse>>

    suspend fun uploadProjectImages(
        companyId: Long,
        serviceId: Long,
        files: List<File>
    ): Flow<Resource<StringResponse>>

    suspend fun reportProject(
        projectId: Long,
        companyJobReportRequest: CompanyJobReportRequest
    ): Flow<Resource<StringResponse>>

    suspend fun requestReview(
        projectId: Long,
    ): Flow<Resource<StringResponse>>

    suspend fun logProjectActions(
        projectId: Long,
        actionName: String
    ): Flow<Resource<StringResponse>>
}
