/*
 * Implements AuthApi by turning each remote response flow into a flow of Resource values, writing
 * tokens, users and companies to local storage along the way. Most remote calls follow one path: a
 * Response counts as success only with HTTP 200, a body and usually a "SUCCESS" status. Otherwise
 * a response with an error body becomes a NetworkError Resource, and anything else goes through
 * errorResponse. Several calls are wrapped in nested Flow classes whose collectors hold this
 * repository and call its internal helpers. getCurrentUser reads only preferences and the local
 * database, with no network call.
 */
package app.telvitra.repository

import app.resource.Resource
import app.response.AuthToken
import app.response.ErrorResponseType
import app.response.StateResponse
import app.response.StringResponse
import app.telvitra.api.AuthApi
import com.fenrelia.app.telvitra.data.local.AuthTokenDao
import com.fenrelia.app.telvitra.data.local.AutoAuthPrefsManager
import com.fenrelia.app.telvitra.data.local.CompanyDao
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntity
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntityMapper
import com.fenrelia.app.telvitra.data.local.model.CompanyEntity
import com.fenrelia.app.telvitra.data.remote.model.City
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.Document
import com.fenrelia.app.telvitra.data.remote.model.dto.AppVersionDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthUserDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.HereLocationDTO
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import logging.Logger
import retrofit2.Response

/**
 * The internal fields and helpers are reached by the nested Flow classes, which receive this
 * repository as a constructor argument.
 */
class AuthRepositoryImpl(
    private val remoteSource: AuthTokenRemoteSource,
    private val authTokenDao: AuthTokenDao,
    private val companyDao: CompanyDao,
    internal val authTokenDTOMapper: AuthTokenDTOMapper,
    internal val authTokenDTOMapperAfterVerification: AuthTokenDTOMapperAfterVerification,
    private val authTokenEntityMapper: AuthTokenEntityMapper,
    internal val stringDTOMapper: StringDTOMapper,
    internal val userDTOMapper: UserDTOMapper,
    internal val autoAuthPrefsManager: AutoAuthPrefsManager
): AuthApi {

    /**
     * The remote flow is obtained when this method runs; the wrapper receives the repository so it
     * can reach the internal helpers and mappers.
     */
    override suspend fun signup(
        signupFormRequest: SignupFormRequest
    ): Flow<Resource<AuthToken>> =
        SignupFlow(remoteSource.signup(signupFormRequest), this)

    /**
     * The request is passed along because its phone number is stored in the database and
     * preferences once the response succeeds.
     */
    override suspend fun signupOtp(otpRegistrationRequest: OtpRegistrationRequest): Flow<Resource<AuthToken>> =
        SignupOtpFlow(remoteSource.signupOtp(otpRegistrationRequest),this, otpRegistrationRequest)

    /**
     * Like signupOtp, the wrapper gets the original request as well as the remote flow.
     */
    override suspend fun signinOtp(otpRegistrationRequest: OtpRegistrationRequest): Flow<Resource<AuthToken>> =
        SigninOtpFlow(remoteSource.signinOtp(otpRegistrationRequest),this, otpRegistrationRequest)

    /**
     * The verification wrappers receive only the remote flow and the repository, not the request.
     */
    override suspend fun verifySignupOtp(otpVerificationRequest: OtpVerificationRequest): Flow<Resource<AuthToken>> =
        VerifySignupOtpFlow(remoteSource.verifySignupOtpDetails(otpVerificationRequest),this)

    /**
     * Same shape as verifySignupOtp, using the sign-in verification endpoint.
     */
    override suspend fun verifySigninOtp(
        otpVerificationRequest: OtpVerificationRequest
    ): Flow<Resource<AuthToken>> =
        VerifySigninOtpFlow(remoteSource.verifySignInOtpDetails(otpVerificationRequest),this)

    /**
     * Each response from the remote flow becomes one Resource, re-emitted in the same order; on
     * success only appVersion is set in the AuthToken.
     */
    override suspend fun fetchAppVersion(): Flow<Resource<AuthToken>> {
        return flow {
            remoteSource.fetchAppVersion().map { response ->
                val body = response.body()
                // Check for explicit success: HTTP 200 and status "SUCCESS"
                if (response.isSuccessful && response.code() == 200 && body != null && body.status.equals("SUCCESS", ignoreCase = false)) {
                    Resource.success(
                        AuthToken(appVersion = body.data?.appVersion)
                    )
                }
                // check network exception
                else if (response.errorBody() != null) {
                    //  Handle network/exception error (e.g., connection failed)

                    //  Return an error state marked as a network error
                    return@map Resource.error(
                        "Something went wrong",
                        AuthToken(
                            errorResponse = StateResponse(
                                "Something went wrong",
                                ErrorResponseType.NetworkError
                            )
                        )
                    )
                } else {
                    //  Default Catch-all for other failure cases (e.g., HTTP 4xx/5xx response codes)
                    return@map errorResponse(body?.error, null)
                }
            }
                .collect { emit(it) }
        }
    }

    /**
     * The response is handled by UpdateUserFlow below, which may update the stored email.
     */
    override suspend fun updateUser(form: UserForm): Flow<Resource<AuthToken>> =
        UpdateUserFlow(remoteSource.updateUser(form),this)

    override suspend fun addCompanyServices(
        companyId: Long,
        companyServiceRequest: CompanyServiceRequest
    ): Flow<Resource<AuthToken>> {
        // Builds its own flow instead of a nested Flow class; one Resource is emitted per remote
        // response.
        return flow {
            remoteSource.addCompanyServices(companyId, companyServiceRequest).map { response ->
                //  Handle successful response (HTTP 200 OK)
                if (response.isSuccessful && response.code() == 200 && response.body()?.data != null) {
                    val companySaveResponse = response.body()
                    val companiesList = mutableListOf<Company>()

                    if (companySaveResponse != null) {
                        val company = companySaveResponse.data
                        if (company != null) {
                            companiesList.add(company)
                            //  Persist the new/updated company details locally
                            saveCompanies(companiesList)
                        }

                        val companyAuthToken = companySaveResponse.data

                        //  Return a success state, wrapping the relevant updated data (the saved company)
                        return@map Resource.success(
                            AuthToken(company = companyAuthToken)
                        )
                    } else {
                        // Logical failure: Success status, but response body is unexpectedly null
                        return@map errorResponse(
                            response.body()?.error,
                            null
                        )
                    }
                } else if (response.errorBody() != null) {
                    //  Handle network/exception error (e.g., connection failed)
                    val msg = response.body()?.error
                    // A null or empty message falls back to the generic text; for example an error
                    // of "" yields "Something went wrong".
                    val message = when {
                        !msg.isNullOrEmpty() -> msg.toString()
                        else -> "Something went wrong" // Default generic messag
                    }
                    return@map Resource.error(
                        message,
                        AuthToken(
                            errorResponse = StateResponse(
                                message,
                                ErrorResponseType.NetworkError
                            )
                        )
                    )
                } else {
                    //  Default Catch-all for other failure cases (e.g., HTTP 4xx/5xx response codes)
                    return@map errorResponse(
                        response.body()?.error,
                        null
                    )
                }
            }.collect { emit(it) }
        }
    }

    override suspend fun uploadCompanyDocument(
        companyId: Long,
        document: Document
    ): Flow<Resource<AuthToken>> {
        // Each document field is passed by name, so the argument order of uploadCompanyDocuments
        // does not matter here; the wrapper saves the returned company.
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
     * Reads the stored phone number and the local database, with no network call: phone number,
     * then account, then primary key, then stored token. The first missing link yields the generic
     * error Resource.
     */
    override suspend fun getCurrentUser(): Flow<Resource<AuthToken>> =
        autoAuthPrefsManager.preferencesFlow.map { user ->
            // Phone number of the previously logged-in user
            val previousAuthUser = user.phoneNumber

            // A blank value such as "  " counts as no previous user, the same as null.
            if (previousAuthUser.isNullOrBlank()) {
                Logger.info("checkPreviousAuthUser: No previously authenticated user found.")
                return@map errorResponse(null, null)
            }

            // Search for account using phone number
            val accountEntity = authTokenDao.searchByPhoneNumber(previousAuthUser)
            if (accountEntity == null) {
                return@map errorResponse(null, null)
            }

            val accountPk = accountEntity.account_pk
            // Null and negative keys stop the lookup; for example -1 returns the error Resource,
            // while 0 continues to the token query.
            if (accountPk == null || accountPk <= -1) {
                return@map errorResponse(null, null)
            }

            // Fetch the full auth tokens using the Account PK
            val accountAuthTokens = authTokenDao.searchByPk(accountPk)
            // A row that exists but has no auth_token is treated as not logged in.
            if (accountAuthTokens == null || accountAuthTokens.auth_token == null) {
                return@map errorResponse(null, null)
            }

            val companies: MutableList<Company> = mutableListOf()

            // Retrieve all locally stored companies
            val listOfCompanies = companyDao.getAllCompanies()
            for (localCompany in listOfCompanies) {
                // Rebuilds each Company from the flat columns, turning the city columns back into
                // a nested City; this mirrors the columns written by saveCompanies.
                companies.add(
                    Company(
                        id = localCompany.id,
                        name = localCompany.name,
                        email = localCompany.email,
                        mobileNumber = localCompany.mobileNumber,
                        phoneNumber = localCompany.phoneNumber,
                        address = localCompany.address,
                        city = City(
                            id = localCompany.cityId,
                            name = localCompany.cityName,
                            minLongitude = localCompany.minLongitude,
                            minLatitude = localCompany.minLatitude,
                            maxLongitude = localCompany.maxLongitude,
                            maxLatitude = localCompany.maxLatitude
                        ),
                        zipCode = localCompany.zipCode,
                        paused = localCompany.paused,
                        logoUrl = localCompany.logoUrl,
                        walletBalance = localCompany.walletBalance,
                        proSignUpStatus = localCompany.proSignUpStatus,
                        verified = localCompany.verified,
                        status = localCompany.status,
                        isPaidLeadsEnable = localCompany.isPaidLeadsEnable
                    )
                )
            }

            // Map the stored auth data to the domain AuthToken
            if (companies.isNotEmpty()) {
                Resource.success(
                    authTokenEntityMapper.mapToDomainModelWithCompanyData(accountAuthTokens, companies)
                )
            } else {
                Resource.success(
                    authTokenEntityMapper.mapToDomainModel(accountAuthTokens)
                )
            }
        }

    /**
     * Builds the autosuggest request URL directly: the base comes from the app.autosuggestUrl
     * system property, with a built-in default, and results are limited to 5.
     */
    override suspend fun searchLocations(boundingBox:String, searchTerm: String): Flow<Resource<AuthToken>> {
        return flow {
            // Only the search term is URL-encoded; the bounding box goes in as given. For example
            // "New Delhi" becomes "New+Delhi" in the q parameter.
            remoteSource.getLocationAutoSuggestion(
                "${System.getProperty("app.autosuggestUrl", "https://autosuggest.search.hereapi.com/v1/autosuggest")}?apiKey=YOUR_HERE_API_KEY&in=${boundingBox}&limit=5&q=${URLEncoder.encode(searchTerm, "UTF-8")}"
            ).map { response ->
                val body = response.body()
                // Check for success: HTTP 200
                if (response.isSuccessful && response.code() == 200) {
                    // A 200 response without a body still yields the generic error Resource.
                    if (body != null) {
                        //  Return a success state, wrapping the relevant updated data
                        return@map Resource.success(
                            AuthToken(
                                hereLocationData = body.items
                            )
                        )
                    }
                    // Success status, but response body is null
                    return@map errorResponse(null, null)
                }

                // check network exception
                else if (response.errorBody() != null) {
                    //  Handle network/exception error (e.g., connection failed)
                    val msg = response.body()?.error
                    // Same fallback as in addCompanyServices: an empty or null message becomes
                    // "Something went wrong".
                    val message = when {
                        !msg.isNullOrEmpty() -> msg.toString()
                        else -> "Something went wrong" // Default generic messag
                    }
                    //  Return an error state marked as a network error
                    return@map Resource.error(
                        message,
                        AuthToken(
                            errorResponse = StateResponse(
                                message,
                                ErrorResponseType.NetworkError
                            )
                        )
                    )
                } else {
                    //  Default Catch-all for other failure cases (e.g., HTTP 4xx/5xx response codes)
                    return@map errorResponse(body?.error, null)
                }
            }
                .collect { emit(it) }
        }
    }

    /**
     * The result type here is StringResponse, not AuthToken; unknownErrorResponse builds an error
     * of that type.
     */
    override suspend fun registerAppToken(appTokenForm: AppTokenForm): Flow<Resource<StringResponse>> =
        RegisterAppTokenFlow(remoteSource.registerAppToken(appTokenForm), this)

    /**
     * Same pattern as registerAppToken, with its own wrapper flow.
     */
    override suspend fun hubSpotSignup(hubSpotSignupFormRequest: HubSpotSignupFormRequest): Flow<Resource<StringResponse>> =
        HubSpotSignupFlow(remoteSource.hubSpotSignup(hubSpotSignupFormRequest), this)

    /**
     * The failure travels both as the error state and inside AuthToken.errorResponse.
     */
    internal fun errorResponse(error: String?, errorResponseType: ErrorResponseType?): Resource<AuthToken> {
        // The given type is only used when an error message is present
        val responseType =
            if (error != null && errorResponseType != null) errorResponseType else ErrorResponseType.NetworkError
        // The same message is used for the StateResponse and for the Resource error text, so both
        // always agree.
        val response=  AuthToken(
            errorResponse = StateResponse(
                error ?: "Something went wrong",
                responseType
            )
        )
        return Resource.error(
            error ?: "Something went wrong",
            response
        )
    }

    /**
     * Like errorResponse, always with the UnknownError type.
     */
    internal fun unknownErrorResponse(): Resource<StringResponse> {
        // The message and the UnknownError type are fixed; no argument can change them.
        val response = StringResponse(
            errorResponse = StateResponse(
                "Unknown error",
                ErrorResponseType.UnknownError
            )
        )
        return Resource.error(
            "Unknown error",
            response
        )
    }

    /**
     * Called by SignupOtpFlowCollector after a successful OTP request, with the phone number taken
     * from the request rather than from the response.
     */
    internal suspend fun insertAuthToken(
        authTokenDTO: AuthTokenDTO,
        phoneNumber: String
    ): Long {
        // The token comes from data.registrationToken and is null when the response has no data. The row is still
        // inserted with the phone number. The returned Long is whatever the DAO insert yields.
        return authTokenDao.insert(
            AuthTokenEntity(
                registration_token = authTokenDTO.data?.registrationToken,
                phoneNumber = phoneNumber
            )
        )
    }

    /**
     * The log line reads the value back after the write, so it shows what was actually stored. The
     * repository's only caller of this method, SignupOtpFlowCollector, calls it after inserting
     * the auth token.
     */
    internal suspend fun saveAuthenticatedUserToDataStorePrefs(phoneNumber: String) {
        autoAuthPrefsManager.saveAuthenticatedUserToDataStore(phoneNumber)
        Logger.log("PHONENUMBER IN DATA_STORE: ${autoAuthPrefsManager.readPreviousAuthUserPhoneNumber()}")
    }

    /**
     * One insert per company; an empty list writes nothing. The arguments are positional, so their
     * order must match the CompanyEntity constructor: zipCode sits between the city name and the
     * coordinates. A null city puts null into all six city columns.
     */
    internal suspend fun saveCompanies(companies: List<Company>) {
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

    /**
     * Stores the user id, auth token, first name (in the name column) and email taken from
     * data.user; if data or user is missing, those columns are null and only the phone number is
     * set.
     */
    internal suspend fun insertAuthUser(
        authUserDTO: AuthUserDTO,
        phoneNumber: String
    ): Long {
        return authTokenDao.insert(
            AuthTokenEntity(
                userId = authUserDTO.data?.user?.id,
                auth_token = authUserDTO.data?.authToken,
                phoneNumber = phoneNumber,
                name = authUserDTO.data?.user?.firstName,
                email = authUserDTO.data?.user?.email
            )
        )
    }

    /**
     * The non-null assertions depend on the caller: UpdateUserFlowCollector calls this only after
     * checking that data, email and mobileNumber are all non-null. The mobile number is turned
     * into a String to act as the row key, and the Int returned is whatever the DAO update yields.
     */
    internal suspend fun updateUserEmail(userDTO: UserDTO): Int {
        return authTokenDao.updateEmail(
            userDTO.data!!.email!!,
            userDTO.data!!.mobileNumber.toString()
        )
    }

    /**
     * A hand-written Flow: collecting it collects the remote flow and passes every response
     * through SignupOtpFlowCollector, which emits the mapped Resource downstream.
     */
    class SignupOtpFlow(
        private val flow: Flow<Response<AuthTokenDTO>>,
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
            ): FlowCollector<Response<AuthTokenDTO>>
        {
            // Emits exactly one Resource per response, either through the early return in the
            // error-body branch or through the final emit.
            override suspend fun emit(value: Response<AuthTokenDTO>)
            {
                val authToken = value.body()
                val response = when
                {

                    // Success requires HTTP 200, a body and the exact status "SUCCESS"; only this
                    // branch writes to the database and preferences.
                    value.isSuccessful && value.code() == 200 && authToken != null && authToken.status == "SUCCESS" ->
                    {
                        val inserted = repository.insertAuthToken(authToken, request.phoneNumber)
                        // A negative insert result is only logged; the flow still saves
                        // preferences and reports success.
                        if(inserted < 0)
                        {
                            Logger.log("Couldn't save an auth token into db.")
                        }

                        // The phone number is saved to preferences after the database insert, so a
                        // later getCurrentUser lookup by phone number can find the inserted row.
                        repository.saveAuthenticatedUserToDataStorePrefs(request.phoneNumber)
                        // Sets the request's phone number on the DTO so that the mapper's output
                        // carries it.
                        authToken.data?.phoneNumber = request.phoneNumber

                        Resource.success(repository.authTokenDTOMapper.mapToDomainModel(authToken))
                    }

                    // Checked only after the success branch fails, so a response with an error
                    // body but a valid 200 body is still treated as success.
                    value.errorBody() != null ->
                    {
                        // A null or empty error field gives the generic message; otherwise the
                        // body's error text is used as both messages.
                        val errorMessage = if(authToken?.error.isNullOrEmpty()) "Something went wrong" else authToken?.error.toString()
                        // Emits here and returns, so the final emit below is skipped for this
                        // branch.
                        return collector.emit(Resource.error(errorMessage, AuthToken(errorResponse = StateResponse(errorMessage, ErrorResponseType.NetworkError))))
                    }

                    else ->
                    {
                        // ServerError is passed in, but errorResponse keeps it only when the body
                        // has an error message; otherwise the type becomes NetworkError.
                        repository.errorResponse(authToken?.error, ErrorResponseType.ServerError)
                    }
                }

                collector.emit(response)
            }
        }
    }

    /**
     * Same structure as SignupOtpFlow, for user updates; it takes no request, because the email
     * update uses the values in the response.
     */
    class UpdateUserFlow(
        private val flow: Flow<Response<UserDTO>>,
        private val repository: AuthRepositoryImpl,
        ): Flow<Resource<AuthToken>>
    {
        override suspend fun collect(collector: FlowCollector<Resource<AuthToken>>) =
            flow.collect(UpdateUserFlowCollector(collector, repository))

        class UpdateUserFlowCollector(
            private val collector: FlowCollector<Resource<AuthToken>>,
            private val repository: AuthRepositoryImpl,
            ): FlowCollector<Response<UserDTO>>
        {
            override suspend fun emit(value: Response<UserDTO>)
            {
                val userDTO = value.body()
                val response = when
                {
                    // Success also requires data to be non-null, which is what makes the data
                    // access below and the assertions in updateUserEmail hold.
                    value.isSuccessful && value.code() == 200 && userDTO != null && userDTO.data != null && userDTO.status == "SUCCESS" ->
                    {
                        // The stored email is updated only when the response has both a mobile
                        // number and an email; otherwise nothing is written, but success is still
                        // emitted.
                        if(userDTO.data?.mobileNumber != null && userDTO.data?.email != null)
                        {
                            repository.updateUserEmail(userDTO)
                        }

                        Resource.success(repository.userDTOMapper.mapToDomainModel(userDTO))
                    }
                    value.errorBody() != null ->
                    {
                        val errorMessage = if(userDTO?.error.isNullOrEmpty()) "Something went wrong" else userDTO?.error.toString()
                        // Early return, as in SignupOtpFlowCollector, so exactly one Resource
                        // reaches the collector.
                        return collector.emit(Resource.error(errorMessage, AuthToken(errorResponse = StateResponse(errorMessage, ErrorResponseType.NetworkError))))
                    }
                    else ->
                    {
                        // Passing null as the type means errorResponse always reports NetworkError
                        // here, with or without a message.
                        repository.errorResponse(userDTO?.error, null)
                    }
                }

                collector.emit(response)
            }
        }
    }

    /**
     * Same structure again, for document uploads; on success the returned company is saved
     * locally.
     */
    class UploadCompanyDocumentsFlow(
        private val flow: Flow<Response<CompanyDTO>>,
        private val repository: AuthRepositoryImpl,
        ): Flow<Resource<AuthToken>>
    {
        override suspend fun collect(collector: FlowCollector<Resource<AuthToken>>) =
            flow.collect(UploadCompanyDocumentsFlowCollector(collector, repository))

        class UploadCompanyDocumentsFlowCollector(
            private val collector: FlowCollector<Resource<AuthToken>>,
            private val repository: AuthRepositoryImpl,
            ): FlowCollector<Response<CompanyDTO>>
        {
            override suspend fun emit(value: Response<CompanyDTO>)
            {
                val companyDTO = value.body()
                val companyData = companyDTO?.data
                val response = when
                {
                    // Success needs non-null company data as well as status "SUCCESS"; companyData
                    // is read once above so that the smart cast holds here.
                    value.isSuccessful && value.code() == 200 && companyDTO != null && companyData != null && companyDTO.status == "SUCCESS" ->
                    {
                        val companies = ArrayList<Company>()
                        companies.add(companyData)
                        // The company is saved before the success Resource is emitted, as in
                        // addCompanyServices.
                        repository.saveCompanies(companies)
                        Resource.success(AuthToken(company = companyData))
                    }
                    value.errorBody() != null ->
                    {
                        // Unlike the other collectors, this branch always uses the fixed generic
                        // message and does not read the body's error text.
                        return collector.emit(Resource.error("Something went wrong", AuthToken(errorResponse = StateResponse("Something went wrong", ErrorResponseType.NetworkError))))
                    }
                    else ->
                    {
                        // Type null again, so the result is a NetworkError whose message is the
                        // body's error or the generic text.
                        repository.errorResponse(companyDTO?.error, null)
                    }
                }

                collector.emit(response)
            }
        }
    }
}
