/*
 * Adapts the project endpoints of HtrServices into cold Flows for the data layer: three list
 * queries, one single-project query and seven write calls. Although each method is declared
 * suspend, none sends a request when called; the service call runs inside the flow builder only
 * when a collector starts collecting. A completed HTTP exchange, whether it succeeded or not, is
 * passed on unchanged, while thrown failures are turned into a value by failedResponse, so callers
 * mostly branch on the Response rather than on exceptions. The class keeps no state of its own
 * besides the injected service.
 */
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
import retrofit2.Response
import timber.log.Timber

/**
 * Wraps HtrServices so that each call returns a single-value Flow of the service's Response result.
 * Every method follows the same pattern: call, Timber.d calls, emit, then the same filtering catch.
 * Changing the catch rule in one method makes it behave differently from the rest.
 */
class ProjectRemoteSourceImpl(private val htrServicesApi : HtrServices): ProjectRemoteSource {

    /**
     * Does no suspending work itself: it only builds and returns the flow, capturing status so
     * that it is sent when the flow is collected.
     */
    override suspend fun getAllProjects(status: String): Flow<Response<ProjectListDTO>> {
        return flow {
            // Retrofit returns a Response instead of throwing for an HTTP error status, so a 404
            // arrives here with code() 404 and isSuccessful() false. It is logged and emitted just
            // like a 200. Only thrown failures, such as a lost connection, reach the catch.
            val projects = htrServicesApi.getAllProjects(status
            )
            // The Timber.d calls read the result before emit, so a throw from any of them skips the
            // emit and goes to the catch below, like a failed request.
            Timber.d("loginAuthToken impl: ${projects.code()}")
            Timber.d("loginAuthToken impl: ${projects.message()}")
            // body() is null for a non-2xx response, so the safe call logs null instead of
            // throwing; the server's error payload is then held by errorBody().
            Timber.d("loginAuthToken impl: ${projects.body()?.data}")
            Timber.d("loginAuthToken impl: ${projects.errorBody()}")
            Timber.d("loginAuthToken impl: ${projects.headers()}")
            Timber.d("loginAuthToken impl: ${projects.isSuccessful()}")
            // emit is the last upstream step, so the catch can only fire before anything was
            // emitted. Each collection therefore ends with either exactly one value or a rethrown
            // IllegalArgumentException.
            emit(projects)
        }
            .catch { e ->
                Timber.d("error loading reserved event $e")

                // Only IllegalArgumentException reaches the collector. Any other upstream
                // exception is emitted as an error response, which the collector reports as a
                // network error.
                if (e is IllegalArgumentException) {
                    // Rethrowing ends the flow with no value and surfaces the exception in the
                    // collector's coroutine, which has to handle it itself.
                    throw e
                }
                // failedResponse receives the caught throwable, and its result is emitted in place
                // of the service response, so the flow completes normally instead of with an
                // error.
                emit(failedResponse(e))
            }
    }

    /**
     * The arguments go unchanged to HtrServices.getCompanyProjects.
     */
    override suspend fun getCompanyProjects(companyId: Long, status: String): Flow<Response<ProjectListDTO>> {
        return flow {
            // companyId and status are sent as given with no check here, so an unknown id or
            // status only shows up in the returned Response.
            val projects = htrServicesApi.getCompanyProjects(companyId, status)
            Timber.d("company project impl: ${projects.code()}")
            Timber.d("company project impl: ${projects.message()}")
            Timber.d("company project impl: ${projects.body()?.data}")
            Timber.d("company project impl: ${projects.errorBody()}")
            Timber.d("company project impl: ${projects.headers()}")
            Timber.d("company project impl: ${projects.isSuccessful()}")
            // The catch operator handles only upstream failures. An exception thrown by the
            // collector while it processes this emitted value passes through the catch untouched
            // and reaches the collector's own caller.
            emit(projects)
        }.catch { e ->
            Timber.d("error loading reserved event $e")

            // Same rule as in getAllProjects: every exception except IllegalArgumentException is
            // emitted as an error response.
            if (e is IllegalArgumentException) {
                throw e
            }
            emit(failedResponse(e))
        }
    }

    /**
     * Returns ProjectListDTO like the project queries and has the same emit-once behaviour, an
     * error response standing for a failed request.
     */
    override suspend fun getAppointments(companyId: Long, status: String): Flow<Response<ProjectListDTO>> {
        return flow {
            val projects = htrServicesApi.getAppointments(companyId, status)
            Timber.d("appointments impl: ${projects.code()}")
            Timber.d("appointments impl: ${projects.message()}")
            Timber.d("appointments impl: ${projects.body()?.data}")
            Timber.d("appointments impl: ${projects.errorBody()}")
            Timber.d("appointments impl: ${projects.headers()}")
            Timber.d("appointments impl: ${projects.isSuccessful()}")
            emit(projects)
        }.catch { e ->
            Timber.d("error loading reserved event $e")

            // Any change to this condition should also be made in the other methods, or
            // appointments will fail differently from projects.
            if (e is IllegalArgumentException) {
                throw e
            }
            emit(failedResponse(e))
        }
    }

    /**
     * Single-project variant. It emits one Response<ProjectDTO>, an error response
     * if a failure other than IllegalArgumentException is caught.
     */
    override suspend fun getProject(jobId: Long): Flow<Response<ProjectDTO>> {
        return flow {
            // jobId is captured by the lambda and sent only on collection; every collection
            // requests the same id again.
            val projects = htrServicesApi.getProject(
                jobId
            )
            Timber.d("loginAuthToken impl: ${projects.code()}")
            Timber.d("loginAuthToken impl: ${projects.message()}")
            Timber.d("loginAuthToken impl: ${projects.body()?.data}")
            Timber.d("loginAuthToken impl: ${projects.errorBody()}")
            Timber.d("loginAuthToken impl: ${projects.headers()}")
            Timber.d("loginAuthToken impl: ${projects.isSuccessful()}")
            emit(projects)
        }.catch { e ->
            Timber.d("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
            emit(failedResponse(e))
        }
    }

    /**
     * Write calls like this one return Response<StringDTO>. Because the flow is cold, the action is
     * sent only when the flow is collected, and again on each further collection.
     */
    override suspend fun logProjectActions(projectId: Long, actionName: String): Flow<Response<StringDTO>> {
        return flow {
            // projectId and actionName reach the service unchanged; an empty actionName is not
            // rejected here.
            val response = htrServicesApi.logProjectActions(projectId, actionName)
            Timber.d("log project action impl: ${response.code()}")
            Timber.d("log project action impl: ${response.message()}")
            Timber.d("log project action impl: ${response.body()?.data}")
            Timber.d("log project action impl: ${response.errorBody()}")
            Timber.d("log project action impl: ${response.headers()}")
            Timber.d("log project action impl: ${response.isSuccessful()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
            emit(failedResponse(e))
        }
    }

    /**
     * Returns Response<StringDTO> like the other write calls and follows the same emit-once and
     * catch rules.
     */
    override suspend fun reportProject(projectId: Long, companyJobReportRequest: CompanyJobReportRequest): Flow<Response<StringDTO>> {
        return flow {
            // The lambda holds a reference to the request object, so what gets sent is its
            // contents at collection time, not at the time reportProject was called.
            val response = htrServicesApi.reportProject(projectId, companyJobReportRequest)
            Timber.d("update reported project impl: ${response.code()}")
            Timber.d("update reported project impl: ${response.message()}")
            Timber.d("update reported project impl: ${response.body()?.data}")
            Timber.d("update reported project impl: ${response.errorBody()}")
            Timber.d("update reported project impl: ${response.headers()}")
            Timber.d("update reported project impl: ${response.isSuccessful()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
            emit(failedResponse(e))
        }
    }

    override suspend fun requestReview(projectId: Long): Flow<Response<StringDTO>> {
        return flow {
            // The only input is projectId; the collector learns whether the review was requested
            // from the returned code and body, not from an exception.
            val response = htrServicesApi.requestReview(projectId)
            Timber.d("request review impl: ${response.code()}")
            Timber.d("request review impl: ${response.message()}")
            Timber.d("request review impl: ${response.body()?.data}")
            Timber.d("request review impl: ${response.errorBody()}")
            Timber.d("request review impl: ${response.headers()}")
            Timber.d("request review impl: ${response.isSuccessful()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
            emit(failedResponse(e))
        }
    }

    override suspend fun updateProjectStatus(projectId: Long, status: String): Flow<Response<StringDTO>> {
        return flow {
            // status is a plain String that is neither validated nor mapped here, so any value the
            // caller passes goes to the service as is.
            val response = htrServicesApi.updateProjectStatus(projectId, status)
            Timber.d("project status update impl: ${response.code()}")
            Timber.d("project status update impl: ${response.message()}")
            Timber.d("project status update impl: ${response.body()?.data}")
            Timber.d("project status update impl: ${response.errorBody()}")
            Timber.d("project status update impl: ${response.headers()}")
            Timber.d("project status update impl: ${response.isSuccessful()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
            emit(failedResponse(e))
        }
    }

    override suspend fun updateQuote(projectId: Long, quoteUnit: String, quoteAmount: Double): Flow<Response<StringDTO>> {
        return flow {
            // quoteAmount goes through as a Double with no rounding or range check, so zero or
            // negative amounts reach the service unchanged; quoteUnit is likewise not checked.
            val response = htrServicesApi.updateQuote(projectId, quoteUnit, quoteAmount)
            Timber.d("update quotation impl: ${response.code()}")
            Timber.d("update quotation impl: ${response.message()}")
            Timber.d("update quotation impl: ${response.body()?.data}")
            Timber.d("update quotation impl: ${response.errorBody()}")
            Timber.d("update quotation impl: ${response.headers()}")
            Timber.d("update quotation impl: ${response.isSuccessful()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
            emit(failedResponse(e))
        }
    }

    override suspend fun updateScheduleDate(projectId: Long, scheduleDate: String): Flow<Response<StringDTO>> {
        return flow {
            // scheduleDate is passed as an unparsed String, so a malformed date is reported only
            // through the server's Response, not by an exception here.
            val response = htrServicesApi.updateScheduleDate(projectId, scheduleDate)
            Timber.d("update schedule date impl: ${response.code()}")
            Timber.d("update schedule date impl: ${response.message()}")
            Timber.d("update schedule date impl: ${response.body()?.data}")
            Timber.d("update schedule date impl: ${response.errorBody()}")
            Timber.d("update schedule date impl: ${response.headers()}")
            Timber.d("update schedule date impl: ${response.isSuccessful()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
            emit(failedResponse(e))
        }
    }

    /**
     * Sends a multipart upload of already-built parts for the given company and service ids.
     */
    override suspend fun uploadProjectImages(
        companyId: Long,
        serviceId: Long,
        files: List<MultipartBody.Part>,
    ): Flow<Response<StringDTO>> {
        return flow {
            // files goes through unchanged, so an empty list is still sent as a request.
            // Collecting the flow again re-sends the same Part objects.
            val response = htrServicesApi.uploadProjectImages(companyId, serviceId, files)
            Timber.d("upload project images impl: ${response.code()}")
            Timber.d("upload project images impl: ${response.message()}")
            Timber.d("upload project images impl: ${response.body()?.data}")
            Timber.d("upload project images impl: ${response.errorBody()}")
            Timber.d("upload project images impl: ${response.headers()}")
            Timber.d("upload project impl: ${response.isSuccessful()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event $e")

            if (e is IllegalArgumentException) {
                throw e
            }
            // Same fallback as the other calls: the collector receives a value, not an exception,
            // for any failure other than IllegalArgumentException.
            emit(failedResponse(e))
        }
    }
}
