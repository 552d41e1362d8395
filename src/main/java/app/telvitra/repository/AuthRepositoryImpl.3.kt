package app.telvitra.repository

import app.telvitra.api.AuthApi
import app.response.AuthToken
import app.response.ErrorResponseType
import app.response.StateResponse
import app.response.StringResponse
import com.fenrelia.app.telvitra.data.local.AuthTokenDao
import com.fenrelia.app.telvitra.data.local.AutoAuthPrefsManager
import com.fenrelia.app.telvitra.data.local.CompanyDao
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntity
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntityMapper
import com.fenrelia.app.telvitra.data.local.model.CompanyEntity
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.Document
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthUserDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserDTO
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.AuthTokenDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.telvitra.data.remote.model.dtoMapper.UserDTOMapper
import com.fenrelia.app.telvitra.data.remote.requests.AppTokenForm
import com.fenrelia.app.telvitra.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.telvitra.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.telvitra.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.telvitra.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.telvitra.data.remote.requests.SignupFormRequest
import com.fenrelia.app.telvitra.data.remote.requests.UserForm
import com.fenrelia.app.telvitra.data.remote.sources.AuthTokenRemoteSource
import java.net.URLEncoder
import kotlinx.coroutines.flow.Flow
import app.resource.Resource
import logging.Logger

/**
 * Each API method wraps a remote call in a dedicated flow object and passes this repository along
 * to it.
 */
class AuthRepositoryImpl(
    private val remoteSource: AuthTokenRemoteSource,
    private val authTokenDao: AuthTokenDao,
    private val companyDao: CompanyDao,
    private val authTokenDTOMapper: AuthTokenDTOMapper,
    private val authTokenDTOMapperAfterVerification: AuthTokenDTOMapperAfterVerification,
    private val authTokenEntityMapper: AuthTokenEntityMapper,
    private val stringDTOMapper: StringDTOMapper,
    private val userDTOMapper: UserDTOMapper,
    private val autoAuthPrefsManager: AutoAuthPrefsManager
): AuthApi {

    override suspend fun signup(
        signupFormRequest: SignupFormRequest
    ): Flow<Resource<AuthToken>> =
        SignupFlow(remoteSource.signup(signupFormRequest), this)

    /**
     * The original request is handed to the flow along with the remote result. Verification below
     * passes only the result.
     */
    override suspend fun signupOtp(otpRegistrationRequest: OtpRegistrationRequest): Flow<Resource<AuthToken>> =
        SignupOtpFlow(remoteSource.signupOtp(otpRegistrationRequest),this, otpRegistrationRequest)

    override suspend fun signinOtp(otpRegistrationRequest: OtpRegistrationRequest): Flow<Resource<AuthToken>> =
        SigninOtpFlow(remoteSource.signinOtp(otpRegistrationRequest),this, otpRegistrationRequest)

    override suspend fun verifyOtp(otpVerificationRequest: OtpVerificationRequest): Flow<Resource<AuthToken>> =
        SignupOtpFlow2(remoteSource.verifySignupOtpDetails(otpVerificationRequest),this)

    override suspend fun verifySigninOtp(
        otpVerificationRequest: OtpVerificationRequest
    ): Flow<Resource<AuthToken>> =
        SigninOtpFlow2(remoteSource.verifySignInOtpDetails(otpVerificationRequest),this)

    override suspend fun fetchAppVersion(): Flow<Resource<AuthToken>> =
        FetchAppVersionFlow(remoteSource.fetchAppVersion(),this)

    override suspend fun updateUser(form: UserForm): Flow<Resource<AuthToken>> =
        UpdateUserFlow(remoteSource.updateUser(form),this)

    override suspend fun addCompanyServices(
        companyId: Long,
        companyServiceRequest: CompanyServiceRequest
    ): Flow<Resource<AuthToken>> =
        AddCompanyServicesFlow(remoteSource.addCompanyServices(
            companyId,
            companyServiceRequest
        ),this)

    override suspend fun uploadCompanyDocument(
        companyId: Long,
        document: Document
    ): Flow<Resource<AuthToken>> {
        return UploadCompanyDocumentsFlow(
            remoteSource.uploadCompanyDocuments(
                companyId,
                adharFront = document.adharFront,
                adharBack = document.adharBack,
                pan = document.pan,
                license = document.license,
                gst = document.gst,
                registration = document.registration,
                voterId = document.voterId,
                passport = document.passport,
                photo = document.photo,
                invoice = document.invoice
            ),this
        )
    }

    /**
     * This reads only the stored preferences and makes no network call.
     */
    override suspend fun getCurrentUser(): Flow<Resource<AuthToken>> =
        CheckPreviousAuthUserFlow(autoAuthPrefsManager.preferencesFlow, this)

    override suspend fun searchLocations(boundingBox:String, searchTerm: String): Flow<Resource<AuthToken>> =
        AddressAutoSuggestionFlow(remoteSource.getLocationAutoSuggestion(
            "https://autosuggest.search.hereapi.com/v1/autosuggest?apiKey=YOUR_HERE_API_KEY&in=${boundingBox}&limit=5&q=${URLEncoder.encode(searchTerm, "UTF-8")}"
        ),this)

    override suspend fun registerAppToken(appTokenForm: AppTokenForm): Flow<Resource<StringResponse>> =
        RegisterAppTokenFlow(remoteSource.registerAppToken(appTokenForm), this)

    override suspend fun hubSpotSignup(hubSpotSignupFormRequest: HubSpotSignupFormRequest): Flow<Resource<StringResponse>> =
        HubSpotSignupFlow(remoteSource.hubSpotSignup(hubSpotSignupFormRequest), this)

    /**
     * Errors are delivered as a Success resource, so the failure travels inside AuthToken.error
     * rather than as an error state. Callers must inspect that field to spot it.
     */
    private fun buildErrorResponse(error: String?, errorResponseType: ErrorResponseType?): Resource<AuthToken> {
        // The given type is only used when an error message is present
        val responseType =
            if (error != null && errorResponseType != null) errorResponseType else ErrorResponseType.NetworkError
        val response=  AuthToken(
            error = StateResponse(
                error ?: "Something went wrong",
                responseType
            )
        )
        // The same message is used both as the resource message and inside the StateResponse. A
        // null error becomes "Something went wrong" in both places.
        return Resource.Success.success(
            error ?: "Something went wrong",
            response
        )
    }

    /**
     * Like buildErrorResponse, this reports failure through a Success resource, always with the
     * UnknownError type.
     */
    private fun unknownErrorResponse(): Resource<StringResponse> {
        val response = StringResponse(
            error = StateResponse(
                "Unknown error",
                ErrorResponseType.UnknownError
            )
        )
        return Resource.Success.success(
            "Unknown error",
            response
        )
    }

    private suspend fun insertAuthToken(
        authTokenDTO: AuthTokenDTO,
        phoneNumber: String
    ): Long {
        // The token comes from data.t and is null when the response has no data. The row is still
        // inserted with the phone number. The returned Long is whatever the DAO insert yields.
        return authTokenDao.insert(
            AuthTokenEntity(
                token = authTokenDTO.data?.t,
                phoneNumber = phoneNumber
            )
        )
    }

    private suspend fun saveAuthenticatedUserToDataStorePrefs(phoneNumber: String) {
        autoAuthPrefsManager.saveAuthenticatedUserToDataStore(phoneNumber)
        // The number is read back after saving, so the log shows what the store actually holds
        // rather than the argument.
        Logger.log("PHONENUMBER IN DATA_STORE: ${autoAuthPrefsManager.readPreviousAuthUserPhoneNumber()}")
    }

    private suspend fun saveCompanies(companies: List<Company>) {
        // Each company is inserted separately, so an empty list writes nothing. When a company has
        // no city, all six city-derived columns are stored as null.
        companies.forEach { com ->
            companyDao.insert(
                CompanyEntity(
                    com.id,
                    com.name,
                    com.email,
                    com.mobileNumber,
                    com.phoneNumber,
                    com.address,
                    com.city?.id,
                    com.city?.name,
                    com.zipCode,
                    com.city?.minLongitude,
                    com.city?.minLatitude,
                    com.city?.maxLongitude,
                    com.city?.maxLatitude,
                    com.paused,
                    com.logoUrl,
                    com.walletBalance,
                    com.proSignUpStatus,
                    com.verified,
                    com.status,
                    com.isPaidLeadsEnable
                )
            )
        }
    }

    private suspend fun insertAuthUser(
        authUserDTO: AuthUserDTO,
        phoneNumber: String
    ): Long {
        // Every user field is read through safe calls, so a response without data or user still
        // produces a row holding only the phone number and nulls.
        return authTokenDao.insert(
            AuthTokenEntity(
                user = authUserDTO.data?.user?.id,
                authToken = authUserDTO.data?.authToken,
                phoneNumber = phoneNumber,
                firstName = authUserDTO.data?.user?.firstName,
                email = authUserDTO.data?.user?.email
            )
        )
    }

    /**
     * Both data and email must be non-null, or the !! operators throw a NullPointerException. The
     * row to update is matched by mobileNumber converted with toString().
     */
    private suspend fun updateUserEmail(userDTO: UserDTO): Int {
        return authTokenDao.updateEmail(
            userDTO.data!!.email!!,
            userDTO.data!!.mobileNumber.toString()
        )
    }
}
