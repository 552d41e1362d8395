/*
 * Maps each Retrofit response of the app token registration call to a Resource and emits it
 * downstream, one output per response. Unlike the HubSpot signup mapping, success also needs the
 * body's status to equal "SUCCESS". A network error carries the server's error text when present.
 */
package app.telvitra.repository

import app.response.ErrorResponseType
import app.response.StateResponse
import app.response.StringResponse
import retrofit2.Response
import com.fenrelia.app.telvitra.data.remote.model.dto.StringDTO
import app.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class RegisterAppTokenCollector constructor(
    private val collector: FlowCollector<Resource<StringResponse>>,
    private val repository: AuthRepositoryImpl
) : FlowCollector<Response<StringDTO>> {
    override suspend fun emit(value: Response<StringDTO>) {
        // Example: a 200 whose body has data but status "FAILED" is treated as a failure. With no
        // error body, it yields the repository's unknown-error result.
        val output = if (value!!.isSuccessful && (value!!.code() == 200) && value.body()?.data != null && value.body()?.status == "SUCCESS") {
                if (value.body() != null) {
                    val result = repository.stringDTOMapper
                        .mapToDomainModel(value.body()!!)
                    Resource.success(result)
                } else
                    repository.unknownErrorResponse()
            }
        else {
            // Retrofit sets an error body only for non-2xx responses, so this branch covers HTTP
            // error statuses.
            if (value.errorBody() != null) {
                // Prefer the server's error text, falling back to a generic message
                val errorMsg = if (value.body()?.error.isNullOrEmpty()) "Something went wrong" else value.body()?.error.toString()
                Resource.error(
                    data = StringResponse(
                        errorResponse = StateResponse(
                            message = errorMsg,
                            errorResponseType = ErrorResponseType.NetworkError
                        )
                    ),
                    message = errorMsg
                )
            } else {
                repository.unknownErrorResponse()
            }
        }
        collector.emit(output)
    }
}
