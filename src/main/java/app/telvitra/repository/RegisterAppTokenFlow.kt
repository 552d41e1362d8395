/*
 * Wraps an upstream flow of raw token-registration responses so that each collection passes every
 * response through a new RegisterAppTokenCollector before it reaches the downstream collector.
 */
package app.telvitra.repository

import app.response.StringResponse
import retrofit2.Response
import com.fenrelia.app.telvitra.data.remote.model.dto.StringDTO
import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterAppTokenFlow constructor(
    private val flow: Flow<Response<StringDTO>>,
    private val repository: AuthRepositoryImpl
) : Flow<Resource<StringResponse>> {
    override suspend fun collect(collector: FlowCollector<Resource<StringResponse>>) {
        flow.collect(RegisterAppTokenCollector(collector, repository))
    }
}
