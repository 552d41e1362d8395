/*
 * Maps each Retrofit authentication response to a Resource<AuthToken> and emits it to the wrapped
 * collector. A verified success persists the user and companies through the repository, then maps
 * the body to a token. Failures become error resources.
 */
package app.telvitra.repository

import app.response.AuthToken
import app.response.ErrorResponseType
import app.response.StateResponse
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthUserDTO
import kotlinx.coroutines.flow.FlowCollector
import app.resource.Resource
import retrofit2.Response

internal class SignupOtpMapCollector(private val collector: FlowCollector<Resource<AuthToken>>,private val repository: AuthRepositoryImpl) :
    FlowCollector<Response<AuthUserDTO>> {

    override suspend fun emit(value: Response<AuthUserDTO>) {
        val resource = toResource(value)
        resource?.let {
            collector.emit(
                it
            )
        }
    }

    // On success stores the user and its companies before mapping the token
    private suspend fun toResource(t: Response<AuthUserDTO>): Resource<AuthToken>? {
        // Success needs isSuccessful, code exactly 200 and a non-null body whose status equals
        // "SUCCESS"; anything else falls through to the error branches.
        return if (t.isSuccessful && t.code() == 200 && t.body()?.status.equals("SUCCESS")) {
            t.body()?.let {authUserDTO ->
                repository.autoAuthPrefsManager.readPreviousAuthUserPhoneNumber().let {
                    // Requires a stored previous phone number, and inserts the user before the
                    // companies are saved.
                    repository.insertAuthUser(authUserDTO, it!!)
                }
                authUserDTO.data?.companies?.let {
                    repository.saveCompanies(it)
                }
                Resource.Success.success(repository.authTokenDTOMapperAfterVerification.mapToDomainModel(authUserDTO))
            } ?: repository.errorResponse(t.body()?.error, null)
        } else if(t.errorBody() != null){

            // Any error body yields the same fixed message, stored both as the error text and in
            // the token's NetworkError state, and the server's error field is not read.
            Resource.Success.error(
                "Something went wrong",
                AuthToken(
                    errorResponse = StateResponse(
                        "Something went wrong",
                        ErrorResponseType.NetworkError
                    )
                )
            )
        } else {
            // Neither success nor error body: the repository builds the error from the body's
            // error field, possibly null.
            repository.errorResponse(t.body()?.error, null)
        }
    }
}
