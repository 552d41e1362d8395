/*
 * Turns each Retrofit response of the HubSpot signup call into a Resource and emits it to the
 * downstream collector, one output per upstream value. Successful 200 responses with data are
 * mapped through the repository's string mapper. Other responses become either a NetworkError
 * result or the repository's unknown-error result.
 */
package app.telvitra.repository

import app.response.ErrorResponseType
import app.response.StateResponse
import app.response.StringResponse
import retrofit2.Response
import com.fenrelia.app.telvitra.data.remote.model.dto.StringDTO
import app.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class HubSpotSignupCollector constructor(
    private val collector: FlowCollector<Resource<StringResponse>>,
    private val repository: AuthRepositoryImpl
) : FlowCollector<Response<StringDTO>> {
    override suspend fun emit(value: Response<StringDTO>) {
        // All three checks must pass: a 2xx status, exactly 200, and a non-null data field. A 201,
        // or a 200 whose body has null data, falls to the else branch, and with no error body it
        // yields the unknown-error result.
        val output = if (value!!.isSuccessful && (value!!.code() == 200) && value.body()?.data != null) {
                if (value.body() != null) {
                    val result = repository.stringDTOMapper
                        .mapToDomainModel(value.body()!!)
                    Resource.success(result)
                } else
                    repository.unknownErrorResponse()
        }
        else {
            // A response carrying an error body is reported as a network error
            if (value.errorBody() != null) {
                Resource.error(
                    data = StringResponse(
                        errorResponse = StateResponse(
                            message = "Something went wrong",
                            errorResponseType = ErrorResponseType.NetworkError
                        )
                    ),
                    message = "Something went wrong"
                )
            } else {
                repository.unknownErrorResponse()
            }
        }
        collector.emit(output)
    }
}
