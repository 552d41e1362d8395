/*
 * Declares remote calls for jobs: fetching one project, listing projects by a status string, and
 * changing a project's schedule, quote, status, actions, review request and report. Apart from the
 * reads, each call returns only a StringDTO, so new values are not in the reply; getProject
 * returns the full ProjectDTO.
 */
package com.fenrelia.app.telvitra.data.remote.sources

import retrofit2.Response
import com.fenrelia.app.telvitra.data.remote.model.dto.ProjectDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ProjectListDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.StringDTO
import com.fenrelia.app.telvitra.data.remote.requests.CompanyJobReportRequest
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

interface ProjectRemoteSource {

    suspend fun getProject(jobId : Long):Flow<Response<ProjectDTO>>
    suspend fun getAppointments(companyId: Long, status: String):Flow<Response<ProjectListDTO>>
    suspend fun getCompanyProjects(companyId: Long,status : String):Flow<Response<ProjectListDTO>>
    /**
     * Unlike the two calls above, it takes no companyId, only the status.
     */
    suspend fun getAllProjects(status : String):Flow<Response<ProjectListDTO>>
    suspend fun logProjectActions(projectId : Long, actionName : String):Flow<Response<StringDTO>>
    suspend fun updateScheduleDate(projectId: Long, scheduleDate:String):Flow<Response<StringDTO>>
    /**
     * quoteUnit and quoteAmount go in one call, so both must be supplied to change the quote.
     */
    suspend fun updateQuote(projectId: Long, quoteUnit:String, quoteAmount:Double):Flow<Response<StringDTO>>
    suspend fun updateProjectStatus(projectId: Long, status:String):Flow<Response<StringDTO>>
    /**
     * Keyed by companyId and serviceId rather than a projectId, and one call can carry several
     * parts.
     */
    suspend fun uploadProjectImages(companyId : Long, serviceId: Long, files : List<MultipartBody.Part>):Flow<Response<StringDTO>>

    suspend fun requestReview(projectId : Long):Flow<Response<StringDTO>>

    suspend fun reportProject(projectId : Long, companyJobReportRequest: CompanyJobReportRequest):Flow<Response<StringDTO>>
}
