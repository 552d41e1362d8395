/*
 * Handles each Retrofit response of the OTP sign-in call. On success it stores the token and the
 * user's phone number, then maps the body to an AuthToken Resource for the downstream collector.
 * The phone number is taken from the request and, when data is present, copied into the response
 * data before mapping. Failures become a NetworkError Resource when an error body exists;
 * otherwise they become the repository's error result typed ServerError.
 */
package app.telvitra.repository

import app.response.AuthToken
import app.response.ErrorResponseType
import app.response.StateResponse
import retrofit2.Response
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.app.telvitra.data.remote.requests.OtpRegistrationRequest
import logging.Logger
import app.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class SigninOtpCollector constructor(
    private val collector: FlowCollector<Resource<AuthToken>>,
    private val repository: AuthRepositoryImpl,
    private val request: OtpRegistrationRequest
) : FlowCollector<Response<AuthTokenDTO>> {
    override suspend fun emit(value: Response<AuthTokenDTO>) {
        // Success here needs only code 200 and status "SUCCESS", not non-null data.
        val output = if (value!!.isSuccessful && (value!!.code() == 200) && value.body()?.status == "SUCCESS") {
                if (value.body() != null) {
                    // Persist the token and the signed-in user before mapping the result
                    val savedId = repository.insertAuthToken(value.body()!!, request.phoneNumber)
                    // A negative id from the insert is only logged; the sign-in still saves the
                    // user and emits success.
                    if(savedId < 0) {
                        Logger.error("Couldn't save an auth token into db.")
                    }
                    repository.saveAuthenticatedUserToDataStorePrefs(request.phoneNumber)
                    value.body()!!.data?.phoneNumber = request.phoneNumber
                    val result = repository.authTokenDTOMapper
                        .mapToDomainModel(value.body()!!)
                    Resource.success(result)
                } else
                    repository.errorResponse(value.body()?.error, errorResponseType = null)
        }
        else {
            if (value.errorBody() != null) {
                Resource.error(
                    data = AuthToken(
                        errorResponse = StateResponse(
                            message = "Something went wrong",
                            errorResponseType = ErrorResponseType.NetworkError
                        )
                    ),
                    message = "Something went wrong"
                )
            } else {
                repository.errorResponse(value.body()?.error, errorResponseType = ErrorResponseType.ServerError)
            }
        }
        collector.emit(output)
    }
}
