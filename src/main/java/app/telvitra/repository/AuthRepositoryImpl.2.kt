package app.telvitra.repository

import app.response.AuthToken
import app.response.ErrorResponseType
import app.response.StateResponse
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserDTO
import com.fenrelia.app.telvitra.data.remote.requests.OtpRegistrationRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import network.ApiResponse
import app.resource.Resource

class AuthRepositoryImpl
{
    // Adapts a raw OTP signup response stream into domain resources, saving the token and user
    // locally on success; emits one resource per upstream response.
    class SignupOtpFlow(
        private val flow: Flow<ApiResponse<AuthTokenDTO>>,
        private val repository: AuthRepositoryImpl,
        private val request: OtpRegistrationRequest,
        ): Flow<Resource<AuthToken>>
    {
        override suspend fun collect(collector: FlowCollector<Resource<AuthToken>>) =
            flow.collect(SignupOtpFlowCollector(collector, repository, request))

        class SignupOtpFlowCollector(
            private val collector: FlowCollector<Resource<AuthToken>>,
            private val repository: AuthRepositoryImpl,
            private val request: OtpRegistrationRequest,
            ): FlowCollector<ApiResponse<AuthTokenDTO>>
        {
            override suspend fun emit(value: ApiResponse<AuthTokenDTO>)
            {
                val authToken = value.body()
                val response = when
                {

                    // Success needs all four checks: a 2xx other than 200, a null body, or a
                    // status other than "SUCCESS" all fall through to the server-error branch
                    // below.
                    value.isSuccessful && value.code() == 200 && authToken != null && authToken.status == "SUCCESS" ->
                    {
                        // A failed insert (negative result) is only logged; the user is still
                        // saved to prefs and success is still emitted.
                        val inserted = repository.insertAuthToken(authToken, request.phoneNumber)
                        if(inserted < 0)
                        {
                            Logger.log("Couldn't save an auth token into db.")
                        }

                        repository.saveAuthenticatedUserToDataStorePrefs(request.phoneNumber)
                        // The phone number is set on the DTO after the insert, so the stored token
                        // does not carry it from this line, but the mapped domain token does.
                        authToken.data?.phoneNumber = request.phoneNumber

                        val resource = Resource.success(repository.getAuthTokenDTOMapper().mapToDomainModel(authToken))
                        resource
                    }

                    // Checked only after the success branch fails, so a response with an exception
                    // set but a valid 200 body is still treated as success.
                    value.exception() != null ->
                    {
                        // A body error message is used when present; otherwise a fixed fallback
                        // text is shown.
                        val errorMessage = if(authToken?.error.isNullOrEmpty()) "Something went wrong" else authToken?.error.toString()
                        // Returns early to emit a network-error resource directly, skipping the
                        // shared emit at the end.
                        return collector.emit(Resource.error(errorMessage, AuthToken(stateResponse = StateResponse(errorMessage, ErrorResponseType.NetworkError))))
                    }

                    else ->
                    {
                        // Server-side failures carry ServerError, unlike the other two flows,
                        // which pass null as the error type.
                        repository.errorResponse(authToken?.error, ErrorResponseType.ServerError)
                    }
                }

                collector.emit(response)
            }
        }
    }

    // Maps user-update responses to resources, updating the stored email when the server returns
    // one.
    class UpdateUserFlow(
        private val flow: Flow<ApiResponse<UserDTO>>,
        private val repository: AuthRepositoryImpl,
        ): Flow<Resource<AuthToken>>
    {
        override suspend fun collect(collector: FlowCollector<Resource<AuthToken>>) =
            flow.collect(UpdateUserFlowCollector(collector, repository))

        class UpdateUserFlowCollector(
            private val collector: FlowCollector<Resource<AuthToken>>,
            private val repository: AuthRepositoryImpl,
            ): FlowCollector<ApiResponse<UserDTO>>
        {
            override suspend fun emit(value: ApiResponse<UserDTO>)
            {
                val userDTO = value.body()
                val response = when
                {
                    value.isSuccessful && value.code() == 200 && userDTO != null && userDTO.data != null && userDTO.status == "SUCCESS" ->
                    {
                        // The email is updated only when both mobile number and email are present;
                        // the success resource is emitted either way.
                        if(userDTO.data?.mobileNumber != null && userDTO.data?.email != null)
                        {
                            repository.updateUserEmail(userDTO)
                        }

                        val resource = Resource.success(repository.getUserDTOMapper().mapToDomainModel(userDTO))
                        resource
                    }
                    value.exception() != null ->
                    {
                        val errorMessage = if(userDTO?.error.isNullOrEmpty()) "Something went wrong" else userDTO?.error.toString()
                        return collector.emit(Resource.error(errorMessage, AuthToken(stateResponse = StateResponse(errorMessage, ErrorResponseType.NetworkError))))
                    }
                    else ->
                    {
                        repository.errorResponse(userDTO?.error, null)
                    }
                }

                collector.emit(response)
            }
        }
    }

    // Maps company-document upload responses to resources, saving the returned company on success.
    class UploadCompanyDocumentsFlow(
        private val flow: Flow<ApiResponse<CompanyDTO>>,
        private val repository: AuthRepositoryImpl,
        ): Flow<Resource<AuthToken>>
    {
        override suspend fun collect(collector: FlowCollector<Resource<AuthToken>>) =
            flow.collect(UploadCompanyDocumentsFlowCollector(collector, repository))

        class UploadCompanyDocumentsFlowCollector(
            private val collector: FlowCollector<Resource<AuthToken>>,
            private val repository: AuthRepositoryImpl,
            ): FlowCollector<ApiResponse<CompanyDTO>>
        {
            override suspend fun emit(value: ApiResponse<CompanyDTO>)
            {
                val companyDTO = value.body()
                val companyData = companyDTO?.data
                val response = when
                {
                    // companyData is read once before the when, so the smart-cast value saved is
                    // the same one wrapped in the result.
                    value.isSuccessful && value.code() == 200 && companyDTO != null && companyData != null && companyDTO.status == "SUCCESS" ->
                    {
                        val companies = ArrayList<Company>()
                        companies.add(companyData)
                        // The single returned company is saved through the list-taking repository
                        // method.
                        repository.saveCompanies(companies)
                        // Only the company field of the returned token is filled; the others keep
                        // their defaults.
                        val resource = Resource.success(AuthToken(company = companyData))
                        resource
                    }
                    value.exception() != null ->
                    {
                        // Unlike the other flows, any error text in the body is ignored here and
                        // the fixed message is always used.
                        return collector.emit(Resource.error("Something went wrong", AuthToken(stateResponse = StateResponse("Something went wrong", ErrorResponseType.NetworkError))))
                    }
                    else ->
                    {
                        repository.errorResponse(companyDTO?.error, null)
                    }
                }

                collector.emit(response)
            }
        }
    }
}
