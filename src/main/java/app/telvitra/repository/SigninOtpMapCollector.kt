/*
 * Turns a flow of Retrofit authentication responses into a flow of Resource<AuthToken>, passing
 * each response through toResource and emitting the result to the wrapped collector. On a verified
 * success, the repository stores the user and its companies before the body is mapped to a token.
 * Other outcomes become error resources.
 */
package app.telvitra.repository

import app.response.AuthToken
import app.response.ErrorResponseType
import app.response.StateResponse
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthUserDTO
import kotlinx.coroutines.flow.FlowCollector
import app.resource.Resource
import retrofit2.Response

internal class SigninOtpMapCollector(private val collector: FlowCollector<Resource<AuthToken>>,private val repository: AuthRepositoryImpl): FlowCollector<Response<AuthUserDTO>> {

    override suspend fun emit(value: Response<AuthUserDTO>) {

       val resource= toResource(value)
       // A null result is dropped, so nothing reaches the downstream collector for that response.
       resource?.let {
           collector.emit(it)
       }
    }


    // On success stores the user and its companies before mapping the token
    private suspend fun toResource(t: Response<AuthUserDTO>):Resource<AuthToken>?{
        // All three checks must pass. A null body, a 2xx code other than 200, or any status but
        // exactly "SUCCESS" goes to the error branches.
        return if (t.isSuccessful && t.code() == 200 && t.body()?.status.equals("SUCCESS")) {
            t.body()?.let {authUserDTO ->
                repository.autoAuthPrefsManager.readPreviousAuthUserPhoneNumber().let {
                    // Expects a previously stored phone number, and writes the user before the
                    // companies and the token mapping.
                    repository.insertAuthUser(authUserDTO, it!!)
                }
                // Companies are saved only when both the payload data and its company list are
                // non-null.
                authUserDTO.data?.companies?.let {
                    repository.saveCompanies(it)
                }
                Resource.Success.success(repository.authTokenDTOMapperAfterVerification.mapToDomainModel(authUserDTO))
            } ?: repository.errorResponse(t.body()?.error, null)
        }  else if(t.errorBody() != null){

            val errorMessage = t.body()?.error

            // Uses a fixed message when no error text is available, so the emitted error text is
            // never empty.
            val errorMsg = if (errorMessage.isNullOrEmpty()) "Something went wrong" else t.body()?.error.toString()

            // The message is also placed in the AuthToken's StateResponse, tagged NetworkError, so
            // consumers can read it from the data.
            Resource.Success.error(
                errorMsg,
                AuthToken(
                    errorResponse = StateResponse(
                        errorMsg,
                        ErrorResponseType.NetworkError
                    )
                )
            )
        } else {
            // With no error body, the repository builds the error from the body's error field,
            // which may be null.
            repository.errorResponse(t.body()?.error, null)
        }
    }


}
