/*
 * Turns the HTTP responses of the project endpoints into Resource values that callers can consume.
 * Every public method gets a Flow of responses from ProjectRemoteSource and runs each emitted
 * response through the same three-way check. A successful 200 with a body becomes a success, a
 * response that carries an error body becomes an error with a fixed message, and anything else
 * becomes a shared unknown error. The single-project and list calls produce ProjectsResponse,
 * while the image upload, status, report, review, log, schedule and quote calls produce
 * StringResponse through stringDTOMapper.
 */
package app.telvitra.repository

import app.telvitra.api.ProjectApi
import app.response.ErrorResponseType
import app.response.ProjectsResponse
import app.resource.Resource
import app.response.StateResponse
import app.response.StringResponse
import com.fenrelia.app.telvitra.data.local.ProjectDao
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProjectListDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.telvitra.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.telvitra.data.remote.sources.ProjectRemoteSource
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Implements ProjectApi by handing every request to projectRemoteSource and shaping successful
 * bodies with the two mappers; the class keeps no state between calls.
 */
class ProjectRepositoryImpl(private val projectDao: ProjectDao, private val projectRemoteSource: ProjectRemoteSource, private val projectListDTOMapper: ProjectListDTOMapper, private val stringDTOMapper: StringDTOMapper) :
    ProjectApi {

    /**
     * Unlike the list methods, this one wraps the body's data directly into ProjectsResponse
     * instead of passing the body through projectListDTOMapper.
     */
    override suspend fun getProject(jobId: Long): Flow<Resource<out ProjectsResponse>> {
        // map converts each response only as the Flow is collected and emits one Resource per
        // response; exceptions thrown upstream are not caught here and reach the collector.
        return projectRemoteSource.getProject(jobId).map {
            return@map when {
                // Both tests matter: a 201 or 204 counts as successful but fails the 200 test, and
                // because a successful response has no error body it ends up in the unknown-error
                // branch below.
                it.isSuccessful && it.code() == 200 -> {
                    // A 200 whose body is null is treated as a failure, not as an empty project.
                    if (it.body() != null) {
                        val response = it.body()!!
                        // The elvis fallback applies only if Resource.Success.success yields null;
                        // otherwise its result is emitted as is.
                        Resource.Success.success(ProjectsResponse(project = response.data))
                            ?: getUnknownProjectsError()
                    } else {
                        getUnknownProjectsError()
                    }
                }

                // Reached for non-200 responses that carry an error body; that body is never read,
                // so every server error collapses to the same fixed message and the NetworkError
                // type.
                it.errorBody() != null -> {
                    Resource.Success.error(
                        "Something went wrong",
                        ProjectsResponse(
                            errorResponse = StateResponse(
                                "Something went wrong",
                                errorResponseType = ErrorResponseType.NetworkError
                            )
                        )
                    ) ?: getUnknownProjectsError()
                }

                else -> getUnknownProjectsError()
            }
        }
    }

    /**
     * Sends all files in one multipart request and maps the outcome to StringResponse in the same
     * way as the other action calls.
     */
    override suspend fun uploadProjectImages(
        companyId: Long,
        serviceId: Long,
        files: List<File>
    ): Flow<Resource<out StringResponse>> {
        // The parts are built as soon as this suspend function is called, before the returned Flow
        // is collected; an empty files list gives an empty parts list, which is still passed to
        // the remote source.
        val imageParts = mutableListOf<MultipartBody.Part>()

        files.forEach { file ->
            val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            // All parts share the form field name "files" and carry each file's own name, so the
            // server receives one repeated field.
            val part = MultipartBody.Part.createFormData("files", file.name, requestBody)
            imageParts.add(part)
        }

        // Same three-way mapping as getProject, except that a 200 body goes through
        // stringDTOMapper.
        return projectRemoteSource.uploadProjectImages(companyId, serviceId, imageParts).map {
            return@map when {
                it.isSuccessful && it.code() == 200 -> {
                    if (it.body() != null) {
                        val response = it.body()!!
                        Resource.Success.success(
                            stringDTOMapper.mapToDomainModel(response)
                        ) ?: getUnknownActionError()
                    } else {
                        getUnknownActionError()
                    }
                }

                it.errorBody() != null -> {
                    Resource.Success.error(
                        "Something went wrong",
                        StringResponse(errorResponse = StateResponse("Something went wrong", errorResponseType = ErrorResponseType.NetworkError))
                    ) ?: getUnknownActionError()
                }

                else -> getUnknownActionError()
            }
        }
    }

    /**
     * The status string is forwarded unchanged, and projectListDTOMapper decides the shape of the
     * list returned on a 200.
     */
    override suspend fun getAllProjects(status: String): Flow<Resource<out ProjectsResponse>> {
        return projectRemoteSource.getAllProjects(status).map {
            return@map when {
                it.isSuccessful && it.code() == 200 -> {
                    if (it.body() != null) {
                        val response = it.body()!!
                        Resource.Success.success(projectListDTOMapper.mapToDomainModel(response))
                            ?: getUnknownProjectsError()
                    } else {
                        getUnknownProjectsError()
                    }
                }

                // Builds a ProjectsResponse with only errorResponse set, so its other fields keep
                // their defaults.
                it.errorBody() != null -> {
                    Resource.Success.error(
                        "Something went wrong",
                        ProjectsResponse(errorResponse = StateResponse("Something went wrong", errorResponseType = ErrorResponseType.NetworkError))
                    ) ?: getUnknownProjectsError()
                }

                else -> {
                    // Covers non-200 responses that have no error body, including successful codes
                    // other than 200.
                    getUnknownProjectsError()
                }
            }
        }
    }

    /**
     * Same handling as getAllProjects, scoped by companyId as well as status; both values are
     * forwarded unchanged.
     */
    override suspend fun getAppointments(
        companyId: Long,
        status: String
    ): Flow<Resource<out ProjectsResponse>> {
        return projectRemoteSource.getAppointments(companyId, status).map {
            return@map when {
                it.isSuccessful && it.code() == 200 -> {
                    if (it.body() != null) {
                        val response = it.body()!!
                        Resource.Success.success(projectListDTOMapper.mapToDomainModel(response))
                            ?: getUnknownProjectsError()
                    } else {
                        getUnknownProjectsError()
                    }
                }

                it.errorBody() != null -> {
                    Resource.Success.error(
                        "Something went wrong",
                        ProjectsResponse(errorResponse = StateResponse("Something went wrong", errorResponseType = ErrorResponseType.NetworkError))
                    ) ?: getUnknownProjectsError()
                }

                else -> {
                    getUnknownProjectsError()
                }
            }
        }
    }

    /**
     * Response handling is the same as in getAppointments and only the remote call differs, so any
     * change to the handling has to be repeated in each of these copies.
     */
    override suspend fun getCompanyProjects(
        companyId: Long,
        status: String
    ): Flow<Resource<out ProjectsResponse>> {
        return projectRemoteSource.getCompanyProjects(companyId, status).map {
            return@map when {
                it.isSuccessful && it.code() == 200 -> {
                    if (it.body() != null) {
                        val response = it.body()!!
                        Resource.Success.success(projectListDTOMapper.mapToDomainModel(response))
                            ?: getUnknownProjectsError()
                    } else {
                        getUnknownProjectsError()
                    }
                }

                it.errorBody() != null -> {
                    Resource.Success.error(
                        "Something went wrong",
                        ProjectsResponse(errorResponse = StateResponse("Something went wrong", errorResponseType = ErrorResponseType.NetworkError))
                    ) ?: getUnknownProjectsError()
                }

                else -> {
                    getUnknownProjectsError()
                }
            }
        }
    }


    /**
     * From here on the action calls share one pattern: a 200 body becomes a StringResponse through
     * stringDTOMapper, and every failure uses getUnknownActionError.
     */
    override suspend fun updateProjectStatus(
        projectId: Long,
        status: String
    ): Flow<Resource<out StringResponse>> {
        // projectId and status are forwarded as given, and neither is checked in this class.
        return projectRemoteSource.updateProjectStatus(projectId, status).map {
            return@map when {
                it.isSuccessful && it.code() == 200 -> {
                    if (it.body() != null) {
                        val response = it.body()!!
                        Resource.Success.success(
                            stringDTOMapper.mapToDomainModel(response)
                        ) ?: getUnknownActionError()
                    } else {
                        getUnknownActionError()
                    }
                }

                it.errorBody() != null -> {
                    Resource.Success.error("Something went wrong", StringResponse(errorResponse = StateResponse("Something went wrong", errorResponseType = ErrorResponseType.NetworkError)))
                        ?: getUnknownActionError()
                }

                else -> {
                    getUnknownActionError()
                }
            }
        }
    }

    /**
     * The report request object is forwarded unchanged, and none of its fields are checked here.
     */
    override suspend fun reportProject(
        projectId: Long,
        companyJobReportRequest: CompanyJobReportRequest
    ): Flow<Resource<out StringResponse>> {
        return projectRemoteSource.reportProject(projectId, companyJobReportRequest).map {
            return@map when {
                it.isSuccessful && it.code() == 200 -> {
                    if (it.body() != null) {
                        val response = it.body()!!
                        Resource.Success.success(
                            stringDTOMapper.mapToDomainModel(response)
                        ) ?: getUnknownActionError()
                    } else {
                        getUnknownActionError()
                    }
                }

                it.errorBody() != null -> {
                    Resource.Success.error("Something went wrong", StringResponse(errorResponse = StateResponse("Something went wrong", errorResponseType = ErrorResponseType.NetworkError)))
                        ?: getUnknownActionError()
                }

                else -> {
                    getUnknownActionError()
                }
            }
        }
    }

    /**
     * Takes only the project id; the outcome is handled as in updateProjectStatus.
     */
    override suspend fun requestReview(projectId: Long): Flow<Resource<out StringResponse>> {
        return projectRemoteSource.requestReview(projectId).map {
            return@map when {
                it.isSuccessful && it.code() == 200 -> {
                    if (it.body() != null) {
                        val response = it.body()!!
                        Resource.Success.success(
                            stringDTOMapper.mapToDomainModel(response)
                        ) ?: getUnknownActionError()
                    } else {
                        getUnknownActionError()
                    }
                }

                it.errorBody() != null -> {
                    Resource.Success.error("Something went wrong", StringResponse(errorResponse = StateResponse("Something went wrong", errorResponseType = ErrorResponseType.NetworkError)))
                        ?: getUnknownActionError()
                }

                else -> {
                    getUnknownActionError()
                }
            }
        }
    }

    /**
     * actionName is passed through as given, with no check on its value here.
     */
    override suspend fun logProjectActions(
        projectId: Long,
        actionName: String
    ): Flow<Resource<out StringResponse>> {
        return projectRemoteSource.logProjectActions(projectId, actionName).map {
            return@map when {
                it.isSuccessful && it.code() == 200 -> {
                    if (it.body() != null) {
                        val response = it.body()!!
                        Resource.Success.success(
                            stringDTOMapper.mapToDomainModel(response)
                        ) ?: getUnknownActionError()
                    } else {
                        getUnknownActionError()
                    }
                }

                it.errorBody() != null -> {
                    Resource.Success.error("Something went wrong", StringResponse(errorResponse = StateResponse("Something went wrong", errorResponseType = ErrorResponseType.NetworkError)))
                        ?: getUnknownActionError()
                }

                else -> {
                    getUnknownActionError()
                }
            }
        }
    }

    /**
     * scheduleDate is forwarded as a plain string, so its format is neither parsed nor validated
     * in this class.
     */
    override suspend fun updateScheduleDate(
        projectId: Long,
        scheduleDate: String
    ): Flow<Resource<out StringResponse>> {
        return projectRemoteSource.updateScheduleDate(projectId, scheduleDate).map {
            return@map when {
                it.isSuccessful && it.code() == 200 -> {
                    if (it.body() != null) {
                        val response = it.body()!!
                        Resource.Success.success(
                            stringDTOMapper.mapToDomainModel(response)
                        ) ?: getUnknownActionError()
                    } else {
                        getUnknownActionError()
                    }
                }

                it.errorBody() != null -> {
                    Resource.Success.error("Something went wrong", StringResponse(errorResponse = StateResponse("Something went wrong", errorResponseType = ErrorResponseType.NetworkError)))
                        ?: getUnknownActionError()
                }

                else -> {
                    getUnknownActionError()
                }
            }
        }
    }

    /**
     * quoteAmount is passed straight through, so negative, zero or non-finite values are not
     * rejected here.
     */
    override suspend fun updateQuote(
        projectId: Long,
        quoteUnit: String,
        quoteAmount: Double
    ): Flow<Resource<out StringResponse>> {
        return projectRemoteSource.updateQuote(projectId, quoteUnit, quoteAmount).map {
            return@map when {
                it.isSuccessful && it.code() == 200 -> {
                    if (it.body() != null) {
                        val response = it.body()!!
                        Resource.Success.success(
                            stringDTOMapper.mapToDomainModel(response)
                        ) ?: getUnknownActionError()
                    } else {
                        getUnknownActionError()
                    }
                }

                it.errorBody() != null -> {
                    Resource.Success.error("Something went wrong", StringResponse(errorResponse = StateResponse("Something went wrong", errorResponseType = ErrorResponseType.NetworkError)))
                        ?: getUnknownActionError()
                }

                else -> {
                    getUnknownActionError()
                }
            }
        }
    }

    /**
     * Fallback for StringResponse flows. The message is "Unknown error" but the type is still
     * NetworkError, so callers cannot use errorResponseType alone to tell this case from a
     * response that had an error body.
     */
    private fun getUnknownActionError(): Resource<StringResponse> {
        return Resource.Success.error("Unknown error", StringResponse(errorResponse = StateResponse("Unknown error", errorResponseType = ErrorResponseType.NetworkError)))
    }

    /**
     * Same fallback for ProjectsResponse flows, with the same message and the same NetworkError
     * type.
     */
    private fun getUnknownProjectsError(): Resource<ProjectsResponse> {
        return Resource.Success.error("Unknown error", ProjectsResponse(errorResponse = StateResponse("Unknown error", errorResponseType = ErrorResponseType.NetworkError)))
    }

}
