package com.fenrelia.app.telvitra.data.remote.sources.implementation

import com.fenrelia.app.telvitra.data.remote.model.dto.ProjectDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ProjectListDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.StringDTO
import com.fenrelia.app.telvitra.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.telvitra.data.remote.services.HtrServices
import com.fenrelia.app.telvitra.data.remote.sources.ProjectRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import sf.t_2
import vf.a_2

/**
 * Wraps HtrServices so that each call returns a single-value Flow of the service's t_2 result.
 * Every method follows the same pattern: call, a_2.a calls, emit, then the same filtering catch.
 * Changing the catch rule in one method makes it behave differently from the rest.
 */
class ProjectRemoteSourceImpl(private val htrServicesApi : HtrServices): ProjectRemoteSource {

    override suspend fun getAllProjects(status: String?): Flow<t_2<ProjectListDTO>> {
        // The flow is cold, so the service call runs once for each collection, not when this
        // suspend function returns. Collecting twice sends the request twice.
        return flow {
            val projects = htrServicesApi.getAllProjects(status
            )
            // The a_2.a calls read the result before emit, so a throw from any of them ends the
            // flow without emitting and goes to the catch below, like a failed request.
            a_2.a("loginAuthToken impl: ${projects.b()}")
            a_2.a("loginAuthToken impl: ${projects.f()}")
            a_2.a("loginAuthToken impl: ${projects.a()?.data}")
            a_2.a("loginAuthToken impl: ${projects.g()}")
            a_2.a("loginAuthToken impl: ${projects.e()}")
            a_2.a("loginAuthToken impl: ${projects.d()}")
            emit(projects)
        }
            .catch { e ->
                a_2.a("error loading reserved event $e")

                // Only IllegalArgumentException reaches the collector. Any other upstream
                // exception is consumed here, so the flow completes normally with no emission, and
                // the collector must treat an empty completion as the failure case.
                if (e is IllegalArgumentException) {
                    throw e
                }
            }
    }

    /**
     * The arguments go unchanged to HtrServices.getCompanyProjects. A null status is forwarded as
     * null, not replaced with a default here.
     */
    override suspend fun getCompanyProjects(companyId: Long, status: String?): Flow<t_2<ProjectListDTO>> {
        return flow {
            val projects = htrServicesApi.getCompanyProjects(companyId, status)
            a_2.a("company project impl: ${projects.b()}")
            a_2.a("company project impl: ${projects.f()}")
            a_2.a("company project impl: ${projects.a()?.data}")
            a_2.a("company project impl: ${projects.g()}")
            a_2.a("company project impl: ${projects.e()}")
            a_2.a("company project impl: ${projects.d()}")
            emit(projects)
        }.catch { e ->
            a_2.a("error loading reserved event $e")

            // Same rule as in getAllProjects: every exception except IllegalArgumentException ends
            // this flow silently.
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * Returns ProjectListDTO like the project queries and has the same emit-once or complete-empty
     * behaviour.
     */
    override suspend fun getAppointments(companyId: Long, status: String?): Flow<t_2<ProjectListDTO>> {
        return flow {
            val projects = htrServicesApi.getAppointments(companyId, status)
            a_2.a("appointments impl: ${projects.b()}")
            a_2.a("appointments impl: ${projects.f()}")
            a_2.a("appointments impl: ${projects.a()?.data}")
            a_2.a("appointments impl: ${projects.g()}")
            a_2.a("appointments impl: ${projects.e()}")
            a_2.a("appointments impl: ${projects.d()}")
            emit(projects)
        }.catch { e ->
            a_2.a("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * Single-project variant. It emits one t_2<ProjectDTO>, or nothing if a
     * non-IllegalArgumentException failure is consumed.
     */
    override suspend fun getProject(jobId: Long): Flow<t_2<ProjectDTO>> {
        return flow {
            val projects = htrServicesApi.getProject(
                jobId
            )
            a_2.a("loginAuthToken impl: ${projects.b()}")
            a_2.a("loginAuthToken impl: ${projects.f()}")
            a_2.a("loginAuthToken impl: ${projects.a()?.data}")
            a_2.a("loginAuthToken impl: ${projects.g()}")
            a_2.a("loginAuthToken impl: ${projects.e()}")
            a_2.a("loginAuthToken impl: ${projects.d()}")
            emit(projects)
        }.catch { e ->
            a_2.a("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * Write calls like this one return t_2<StringDTO>. Because the flow is cold, the action is
     * sent only when the flow is collected, and again on each further collection.
     */
    override suspend fun logProjectActions(projectId: Long, actionName: String): Flow<t_2<StringDTO>> {
        return flow {
            val response = htrServicesApi.logProjectActions(projectId, actionName)
            a_2.a("log project action impl: ${response.b()}")
            a_2.a("log project action impl: ${response.f()}")
            a_2.a("log project action impl: ${response.a()?.data}")
            a_2.a("log project action impl: ${response.g()}")
            a_2.a("log project action impl: ${response.e()}")
            a_2.a("log project action impl: ${response.d()}")
            emit(response)
        }.catch { e ->
            a_2.a("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * The request object goes to the service as given. No validation happens in this class.
     */
    override suspend fun reportProject(projectId: Long, companyJobReportRequest: CompanyJobReportRequest): Flow<t_2<StringDTO>> {
        return flow {
            val response = htrServicesApi.reportProject(projectId, companyJobReportRequest)
            a_2.a("update reported project impl: ${response.b()}")
            a_2.a("update reported project impl: ${response.f()}")
            a_2.a("update reported project impl: ${response.a()?.data}")
            a_2.a("update reported project impl: ${response.g()}")
            a_2.a("update reported project impl: ${response.e()}")
            a_2.a("update reported project impl: ${response.d()}")
            emit(response)
        }.catch { e ->
            a_2.a("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    override suspend fun requestReview(projectId: Long): Flow<t_2<StringDTO>> {
        return flow {
            val response = htrServicesApi.requestReview(projectId)
            a_2.a("request review impl: ${response.b()}")
            a_2.a("request review impl: ${response.f()}")
            a_2.a("request review impl: ${response.a()?.data}")
            a_2.a("request review impl: ${response.g()}")
            a_2.a("request review impl: ${response.e()}")
            a_2.a("request review impl: ${response.d()}")
            emit(response)
        }.catch { e ->
            a_2.a("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * The status string is forwarded without checking, and any rejection comes from the service
     * result or an exception.
     */
    override suspend fun updateProjectStatus(projectId: Long, status: String): Flow<t_2<StringDTO>> {
        return flow {
            val response = htrServicesApi.updateProjectStatus(projectId, status)
            a_2.a("project status update impl: ${response.b()}")
            a_2.a("project status update impl: ${response.f()}")
            a_2.a("project status update impl: ${response.a()?.data}")
            a_2.a("project status update impl: ${response.g()}")
            a_2.a("project status update impl: ${response.e()}")
            a_2.a("project status update impl: ${response.d()}")
            emit(response)
        }.catch { e ->
            a_2.a("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * quoteAmount is passed as a Double with no range or sign check here, so zero or negative
     * values reach the service unchanged.
     */
    override suspend fun updateQuote(projectId: Long, quoteUnit: String, quoteAmount: Double): Flow<t_2<StringDTO>> {
        return flow {
            val response = htrServicesApi.updateQuote(projectId, quoteUnit, quoteAmount)
            a_2.a("update quotation impl: ${response.b()}")
            a_2.a("update quotation impl: ${response.f()}")
            a_2.a("update quotation impl: ${response.a()?.data}")
            a_2.a("update quotation impl: ${response.g()}")
            a_2.a("update quotation impl: ${response.e()}")
            a_2.a("update quotation impl: ${response.d()}")
            emit(response)
        }.catch { e ->
            a_2.a("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * scheduleDate is forwarded as a raw string. No parsing or format check happens before the
     * call.
     */
    override suspend fun updateScheduleDate(projectId: Long, scheduleDate: String): Flow<t_2<StringDTO>> {
        return flow {
            val response = htrServicesApi.updateScheduleDate(projectId, scheduleDate)
            a_2.a("update schedule date impl: ${response.b()}")
            a_2.a("update schedule date impl: ${response.f()}")
            a_2.a("update schedule date impl: ${response.a()?.data}")
            a_2.a("update schedule date impl: ${response.g()}")
            a_2.a("update schedule date impl: ${response.e()}")
            a_2.a("update schedule date impl: ${response.d()}")
            emit(response)
        }.catch { e ->
            a_2.a("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * The parts list is passed through as received. An empty list is not rejected here. Collecting
     * the flow again resends all parts.
     */
    override suspend fun uploadProjectImages(
        companyId: Long,
        serviceId: Long,
        files: List<MultipartBody.Part>,
    ): Flow<t_2<StringDTO>> {
        return flow {
            val response = htrServicesApi.uploadProjectImages(companyId, serviceId, files)
            a_2.a("upload project images impl: ${response.b()}")
            a_2.a("upload project images impl: ${response.f()}")
            a_2.a("upload project images impl: ${response.a()?.data}")
            a_2.a("upload project images impl: ${response.g()}")
            a_2.a("upload project images impl: ${response.e()}")
            a_2.a("upload project impl: ${response.d()}")
            emit(response)
        }.catch { e ->
            a_2.a("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }
}
