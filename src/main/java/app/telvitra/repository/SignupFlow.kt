/*
 * Wraps an upstream flow of raw signup responses so that each collection feeds every response
 * through a new SignupCollector, which saves the company and emits an AuthToken Resource.
 */
package app.telvitra.repository

import app.response.AuthToken
import retrofit2.Response
import com.fenrelia.app.telvitra.data.remote.model.dto.CompanyDTO
import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignupFlow constructor(
    private val flow: Flow<Response<CompanyDTO>>,
    private val repository: AuthRepositoryImpl
) : Flow<Resource<AuthToken>> {
    override suspend fun collect(collector: FlowCollector<Resource<AuthToken>>) {
        flow.collect(SignupCollector(collector, repository))
    }
}
