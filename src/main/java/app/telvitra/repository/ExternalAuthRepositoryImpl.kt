/*
 * Turns the remote source's OTP start and verify response flows into Resource values for callers.
 * Each emitted HTTP response is mapped on its own: a 200 with a body becomes data through the
 * matching DTO mapper, and every other case becomes an error result whose response object holds a
 * NetworkError state. Both methods share the same three-way branch and each has its own fallback
 * builder.
 */
package app.telvitra.repository

import app.telvitra.api.ExternalOtpApi
import app.resource.Resource
import app.response.ErrorResponseType
import app.response.ExternalAuthTokenResponse
import app.response.ExternalAuthUserResponse
import app.response.StateResponse
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ExternalAuthTokenDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.ExternalAuthUserDTOMapper
import com.fenrelia.app.telvitra.data.remote.requests.ExternalOtpRegistrationRequest
import com.fenrelia.app.telvitra.data.remote.requests.ExternalOtpVerificationRequest
import com.fenrelia.app.telvitra.data.remote.sources.ExternalAuthTokenRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ExternalAuthRepositoryImpl(
    private val externalAuthTokenRemoteSource: ExternalAuthTokenRemoteSource,
    private val externalAuthTokenDTOMapper: ExternalAuthTokenDTOMapper,
    private val externalAuthUserDTOMapper: ExternalAuthUserDTOMapper,
) : ExternalOtpApi {

    /**
     * Fallback for the token flow, used when a 200 has no body and when a non-200 response has no
     * error body.
     */
    private fun unknownTokenError(): Resource<ExternalAuthTokenResponse> =
        Resource.Success.error(
            "Unknown error", ExternalAuthTokenResponse(
                errorResponse = StateResponse("Unknown error", ErrorResponseType.NetworkError)
            )
        )

    private fun unknownUserError(): Resource<ExternalAuthUserResponse> =
        Resource.Success.error(
            "Unknown error", ExternalAuthUserResponse(
                errorResponse = StateResponse("Unknown error", ErrorResponseType.NetworkError)
            )
        )

    override suspend fun externalInitOtp(externalOtpRegistrationRequest: ExternalOtpRegistrationRequest)
    : Flow<Resource<ExternalAuthTokenResponse>> {
        // map is applied per emission, so nothing is converted until the returned flow is
        // collected.
        return externalAuthTokenRemoteSource.externalInitOtp(externalOtpRegistrationRequest).map { response ->
            if (response.isSuccessful() && response.code() == 200) {
                // A 200 with a null body falls to the unknown error instead of data; a 2xx other
                // than 200, such as 204, never enters this branch.
                response.body()?.let {
                    Resource.Success.data(
                        externalAuthTokenDTOMapper.mapToDomainModel(it)
                    )
                } ?: unknownTokenError()
            } else if (response.errorBody() != null) {
                // The error body is only checked for presence; its content is not read, so every
                // server error gets the same message.
                Resource.Success.error(
                    "Something went wrong", ExternalAuthTokenResponse(
                        errorResponse = StateResponse("Something went wrong", ErrorResponseType.NetworkError)
                    )
                )
            } else {
                // Reached for non-200 responses without an error body, including a 201 success.
                unknownTokenError()
            }
        }
    }

    override suspend fun externalVerifyOtp(externalOtpVerificationRequest: ExternalOtpVerificationRequest)
    : Flow<Resource<ExternalAuthUserResponse>> {
        // Same branching as externalInitOtp, but it maps bodies with the user mapper and falls
        // back to the user-typed unknown error.
        return externalAuthTokenRemoteSource.externalVerifyOtp(externalOtpVerificationRequest).map { response ->
            if (response.isSuccessful() && response.code() == 200) {
                response.body()?.let {
                    Resource.Success.data(
                        externalAuthUserDTOMapper.mapToDomainModel(it)
                    )
                } ?: unknownUserError()
            } else if (response.errorBody() != null) {
                // Like the token case, only the presence of the error body matters here.
                Resource.Success.error(
                    "Something went wrong", ExternalAuthUserResponse(
                        errorResponse = StateResponse("Something went wrong", ErrorResponseType.NetworkError)
                    )
                )
            } else {
                unknownUserError()
            }
        }
    }

}
