/*
 * Converts each Retrofit response of the signup call into an AuthToken Resource for the downstream
 * collector. A successful response must be a 200 with data and status "SUCCESS"; its single
 * company is saved through the repository and returned inside the AuthToken. Failures with an
 * error body become a NetworkError Resource carrying the server's message or a generic one. Other
 * failures become the repository's error result without a type.
 */
package app.telvitra.repository

import app.response.AuthToken
import app.response.ErrorResponseType
import app.response.StateResponse
import retrofit2.Response
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.dto.CompanyDTO
import app.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class SignupCollector constructor(
    private val collector: FlowCollector<Resource<AuthToken>>,
    private val repository: AuthRepositoryImpl
) : FlowCollector<Response<CompanyDTO>> {
    override suspend fun emit(value: Response<CompanyDTO>) {
        val output = if (value!!.isSuccessful && (value!!.code() == 200) && value.body()?.data != null && value.body()?.status == "SUCCESS") {
                if (value.body() != null) {
                    // The repository's save takes a list, so the one returned company is wrapped
                    // in a single-element list.
                    val companyList = ArrayList<Company>()
                    value.body()!!.data?.let {
                        companyList.add(it)
                        repository.saveCompanies(companyList)
                    }
                    // The data is read again from the body here; company is the only field passed
                    // to the returned AuthToken.
                    Resource.success(
                        AuthToken(
                            company = value.body()!!.data
                        )
                    )
                } else
                    repository.errorResponse(value.body()?.error, errorResponseType = null)
        }
        else {
            if (value.errorBody() != null) {
                // Prefer the server's error text, falling back to a generic message
                val errorMsg = if (value.body()?.error.isNullOrEmpty()) "Something went wrong" else value.body()?.error.toString()
                Resource.error(
                    data = AuthToken(
                        errorResponse = StateResponse(
                            message = errorMsg,
                            errorResponseType = ErrorResponseType.NetworkError
                        )
                    ),
                    message = errorMsg
                )
            } else {
                repository.errorResponse(value.body()?.error, errorResponseType = null)
            }
        }
        collector.emit(output)
    }
}
