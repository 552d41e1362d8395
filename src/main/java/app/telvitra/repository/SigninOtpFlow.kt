/*
 * Wraps an upstream flow of raw OTP sign-in responses. Each collection gets a new
 * SigninOtpCollector built with the same request, so its phone number can be stored and attached
 * to the result.
 */
package app.telvitra.repository

import app.response.AuthToken
import retrofit2.Response
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.app.telvitra.data.remote.requests.OtpRegistrationRequest
import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SigninOtpFlow constructor(
    private val flow: Flow<Response<AuthTokenDTO>>,
    private val repository: AuthRepositoryImpl,
    private val request: OtpRegistrationRequest
) : Flow<Resource<AuthToken>> {
    override suspend fun collect(collector: FlowCollector<Resource<AuthToken>>) {
        flow.collect(SigninOtpCollector(collector, repository, request))
    }
}
