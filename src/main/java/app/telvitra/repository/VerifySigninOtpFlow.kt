/*
 * Turns a flow of Retrofit responses carrying AuthUserDTO into a flow of Resource values for
 * AuthToken. Each response is handed to SigninOtpMapCollector along with the AuthRepositoryImpl
 * passed in.
 */
package app.telvitra.repository

import app.response.AuthToken
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthUserDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.resource.Resource
import retrofit2.Response

/**
 * Cold flow: each collect runs the source again and maps every Response through a fresh
 * SigninOtpMapCollector bound to the downstream collector.
 */
internal class VerifySigninOtpFlow(private val source: Flow<Response<AuthUserDTO>>,private val repository: AuthRepositoryImpl): Flow<Resource<AuthToken>> {
    /**
     * Suspends until the source completes; an exception from the source or from the downstream
     * collector ends the call and propagates to whoever collected.
     */
    override suspend fun collect(collector: FlowCollector<Resource<AuthToken>>) {
        source.collect(SigninOtpMapCollector(collector,repository))
    }
}
