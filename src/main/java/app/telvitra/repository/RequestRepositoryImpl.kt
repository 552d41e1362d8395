/*
 * Turns each response emitted by the remote source into a Resource for the caller. Only a 200
 * response with a body is passed through the DTO mappers; every other case gets a fixed error
 * payload. Each public method wraps the source's flow in map, so each upstream emission yields
 * exactly one Resource. Error results carry a StateResponse tagged NetworkError inside the data as
 * well as in the message, so consumers can read the failure from either place. The two private
 * helpers supply the "Unknown error" fallback, one for user-request results and one for project
 * results.
 */
package app.telvitra.repository

import app.telvitra.api.OpportunityApi
import app.response.ErrorResponseType
import app.response.ProjectsResponse
import app.response.StateResponse
import app.response.UserRequestResponse
import app.resource.Resource
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ProjectDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.UserRequestDTOMapper
import com.fenrelia.app.telvitra.data.remote.sources.RequestRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Concrete implementation of [OpportunityApi] backed by [RequestRemoteSource].
 */
class RequestRepositoryImpl(
    private val requestRemoteSource: RequestRemoteSource,
    private val userRequestDTOMapper: UserRequestDTOMapper,
    private val projectDTOMapper: ProjectDTOMapper
) : OpportunityApi {

    /**
     * Maps a single request with mapRequestToDomainModel, while getOpportunities uses
     * mapToDomainModel on the same mapper.
     */
    override suspend fun getOpportunity(
        opportunityId: Long
    ): Flow<Resource<UserRequestResponse>> = requestRemoteSource
        .getOpportunity(opportunityId)
        .map { response ->
            when {
                // Requires the exact code 200, so a 201 or 204 that reports isSuccessful still
                // falls to the else branch and is reported as an error.
                response.isSuccessful && response.code() == 200 -> {
                    // A 200 whose body is null yields the unknown-error Resource instead of a
                    // success.
                    response.body()?.let { dto ->
                        Resource.success(userRequestDTOMapper.mapRequestToDomainModel(dto))
                            ?: unknownUserRequestResult()
                    } ?: unknownUserRequestResult()
                }
                else -> {
                    // The error body's content is never read. Its presence only decides between
                    // the generic "Something went wrong" result and the "Unknown error" fallback.
                    response.errorBody()?.let {
                        Resource.error(
                            data = UserRequestResponse(
                                errorResponse = StateResponse(
                                    message = "Something went wrong",
                                    errorResponseType = ErrorResponseType.NetworkError
                                )
                            ),
                            message = "Something went wrong"
                        ) ?: unknownUserRequestResult()
                    } ?: unknownUserRequestResult()
                }
            }
        }

    /**
     * Follows the same branch rules as getOpportunity, but is keyed by company id and maps the
     * body as a collection.
     */
    override suspend fun getOpportunities(
        companyId: Long
    ): Flow<Resource<UserRequestResponse>> = requestRemoteSource
        .getOpportunities(companyId)
        .map { response ->
            when {
                response.isSuccessful && response.code() == 200 -> {
                    response.body()?.let { dto ->
                        Resource.success(userRequestDTOMapper.mapToDomainModel(dto))
                            ?: unknownUserRequestResult()
                    } ?: unknownUserRequestResult()
                }
                else -> {
                    // With a 404 carrying an error body the result says "Something went wrong";
                    // with no error body it says "Unknown error".
                    response.errorBody()?.let {
                        Resource.error(
                            data = UserRequestResponse(
                                errorResponse = StateResponse(
                                    message = "Something went wrong",
                                    errorResponseType = ErrorResponseType.NetworkError
                                )
                            ),
                            message = "Something went wrong"
                        ) ?: unknownUserRequestResult()
                    } ?: unknownUserRequestResult()
                }
            }
        }

    /**
     * Works like the opportunity methods but yields ProjectsResponse through projectDTOMapper and
     * has its own error text.
     */
    override suspend fun confirmEnquiry(
        companyId: Long,
        requestId: Long
    ): Flow<Resource<ProjectsResponse>> = requestRemoteSource
        .confirmEnquiry(companyId, requestId)
        .map { response ->
            when {
                response.isSuccessful && response.code() == 200 -> {
                    response.body()?.let { dto ->
                        Resource.success(projectDTOMapper.mapToDomainModel(dto))
                            ?: unknownProjectResult()
                    } ?: unknownProjectResult()
                }
                else -> {
                    // Every non-200 response with an error body is reported as "Request has
                    // already been taken.", whatever its status. For example, a 500 with an error
                    // body gets that same message.
                    response.errorBody()?.let {
                        Resource.error(
                            data = ProjectsResponse(
                                errorResponse = StateResponse(
                                    message = "Request has already been taken.",
                                    errorResponseType = ErrorResponseType.NetworkError
                                )
                            ),
                            message = "Request has already been taken."
                        ) ?: unknownProjectResult()
                    } ?: unknownProjectResult()
                }
            }
        }

    // ── Private helpers ───────────────────────────────────────────────────────

    private fun unknownUserRequestResult() = Resource.error(
        data = UserRequestResponse(
            errorResponse = StateResponse(
                message = "Unknown error",
                errorResponseType = ErrorResponseType.NetworkError
            )
        ),
        message = "Unknown error"
    )

    /**
     * Project-typed counterpart of unknownUserRequestResult, which builds a new error Resource on
     * every call.
     */
    private fun unknownProjectResult() = Resource.error(
        data = ProjectsResponse(
            errorResponse = StateResponse(
                message = "Unknown error",
                errorResponseType = ErrorResponseType.NetworkError
            )
        ),
        message = "Unknown error"
    )
}
