package app.telvitra.repository

import app.response.AuthToken
import app.response.ErrorResponseType
import com.fenrelia.app.telvitra.data.local.AuthTokenDao
import com.fenrelia.app.telvitra.data.local.CompanyDao
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntity
import com.fenrelia.app.telvitra.data.local.model.CompanyEntity
import com.fenrelia.app.telvitra.data.remote.model.City
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.dto.AppVersionDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.HereLocationDTO
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Implementation of the [AuthRepository] interface. It interacts with the local data source (database)
 * and the remote APIs to manage authentication tokens, user sessions, company data,
 * location suggestions, and app version information.
 * @param authTokenDao Data Access Object for authentication token and user information.
 * @param apiService Service for handling remote API requests.
 * @param companyDao Data Access Object for company-related information.
 * @param authTokenEntityMapper Mapper for converting between [AuthTokenEntity] (database model) and [app.response.AuthToken] (domain model).
 * @param appUpdateInfo Provider for application update information.
 */
class AuthRepositoryImpl @Inject constructor(
    private val authTokenDao: AuthTokenDao,
    private val apiService: ApiService,
    private val companyDao: CompanyDao,
    private val authTokenEntityMapper: AuthTokenEntityMapper,
    private val appUpdateInfo: AppUpdateInfo,
) : AuthRepository {

    // --- Authentication & Login Group ---

    override suspend fun saveAuthUserDataAndCompanies(authTokens: AuthToken?) {
        // A null argument writes nothing, so any row already stored stays as it is.
        if (authTokens == null) {
            Logger.warning("saveAuthUserDataAndCompanies: authTokens is null, skipping save operation")
            return
        }

        val token = authTokens.auth?.token

        // When account is null, every account field is stored as null. The token is still stored
        // on its own if auth is present.
        authTokenDao.insert(
            AuthTokenEntity(
                account_pk = authTokens.account?.pk,
                name = authTokens.account?.name,
                expiresIn = authTokens.account?.expiresIn,
                image = authTokens.account?.image,
                email = authTokens.account?.email,
                phoneNumber = authTokens.account?.phoneNumber,
                emailVerified = authTokens.account?.emailVerified,
                phoneNumberVerified = authTokens.account?.phoneNumberVerified,
                auth_token = token,
                primaryCompanyId = authTokens.account?.primaryCompanyId,
                clusterGroupId = authTokens.account?.clusterGroupId,
                clusterId = authTokens.account?.clusterId,
                accountType = authTokens.account?.accountType,
                state = authTokens.account?.state?.state,
            )
        )
    }

    /**
     * A null or empty list is a no-op. Callers get no signal either way, because a failed insert
     * is only logged.
     */
    private suspend fun saveCompanies(companies: MutableList<Company>?) {
        if (companies.isNullOrEmpty()) {
            Logger.warning("saveCompanies: companies list is null or empty, skipping save operation")
            return
        }

        // Any exception from mapping or inserting is caught here. This keeps the caller's flow
        // emitting a success even when the local save fails.
        try {
            // Map the list of domain companies to the persistence CompanyEntity
            val companyEntities = companies.map { company ->
                CompanyEntity(
                    id = company.id,
                    name = company.name,
                    email = company.email,
                    mobileNumber = company.mobileNumber,
                    phoneNumber = company.phoneNumber,
                    address = company.address,
                    cityId = company.city?.id,
                    cityName = company.city?.name,
                    minLongitude = company.city?.minLongitude,
                    minLatitude = company.city?.minLatitude,
                    maxLongitude = company.city?.maxLongitude,
                    maxLatitude = company.city?.maxLatitude,
                    zipCode = company.zipCode,
                    location = company.location,
                    paused = company.paused,
                    logoUrl = company.logoUrl,
                    walletBalance = company.walletBalance,
                    proSignUpStatus = company.proSignUpStatus,
                    verified = company.verified,
                    status = company.status,
                    isPaidLeadsEnable = company.paidLeadsEnable
                )
            }

            companyDao.insertCompanies(companyEntities)
        } catch (e: Exception) {
            Logger.error("saveCompanies: Error saving companies to database", e)
        }
    }

    /**
     * Builds an error [Resource] from the error text of a response.
     */
    private fun errorResponse(error: String?, message: String?): Resource<AuthToken> =
        Resource.error(message ?: error ?: "Something went wrong", null)


    /**
     * Each emission from the DAO flow re-runs the whole lookup chain: phone number, then account,
     * then primary key, then stored token. The first missing link yields a generic error Resource
     * with null data.
     */
    override fun checkPreviousAuthUser(): Flow<Resource<AuthToken>> =
        authTokenDao.getPreviousLoginPhoneNumber().map { user ->
            // Phone number of the previously logged-in user
            val previousAuthUser = user.phoneNumber!!

            if (previousAuthUser.isBlank()) {
                Logger.info("checkPreviousAuthUser: No previously authenticated user found.")
                errorResponse(null, null)
            }

            // Search for account using phone number
            val accountEntity = authTokenDao.searchByPhoneNumber(user.phoneNumber!!)
            if (accountEntity == null) {
                // errorResponse prefers message over error, then falls back to the generic text.
                // For example, errorResponse("E", null) gives "E", and errorResponse(null, null)
                // gives "Something went wrong".
                return@map errorResponse(null, null)
            }

            val accountPk = accountEntity.account_pk
            // A null key or any value of -1 or below counts as no usable account.
            if (accountPk == null || accountPk <= -1) {
                return@map errorResponse(null, null)
            }

            // Fetch the full auth tokens using the Account PK
            val accountAuthTokens = authTokenDao.searchByPk(accountPk)
            // An account row without a stored auth token is not treated as a restorable session.
            if (accountAuthTokens == null || accountAuthTokens.auth_token == null) {
                return@map errorResponse(null, null)
            }

            // This list is rebuilt on every emission, so companies removed from the database
            // disappear from the next result.
            val companies: MutableList<Company> = mutableListOf()

            // Retrieve all locally stored companies
            val listOfCompanies = companyDao.getAllCompanies()
            // Each stored CompanyEntity is turned back into a domain Company. The flat city
            // columns are regrouped into a City object.
            for (localCompany in listOfCompanies) {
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
                        paidLeadsEnable = localCompany.isPaidLeadsEnable
                    )
                )
            }

            // Map the stored auth data to the domain AuthToken
            if (companies.isNotEmpty()) {
                // The company-aware mapper is used only when at least one company is stored
                // locally. Otherwise the plain mapping is used.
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
     * Parameters are passed to the API provider unchanged, so null values reach the request as
     * they are.
     */
    override fun addCompanyServices(
        companyDTO: CompanyDTO?,
        leadDistance: Long?,
        leadZipCodes: List<LocationDTO?>?,
        accountPk: Int?,
    ): Flow<Resource<AuthToken>> {
        return flow {
            apiService.utils.apiRequestWithFlowOnlySuccess<CompanyDTO, ApiResponse<CompanyDTO>>(
                apiService.companyAuthApiProvider.addCompanyServices(companyDTO, leadDistance, leadZipCodes, accountPk)
            ).map { response ->
                //  Handle successful response (HTTP 200 OK)
                if (response.isSuccessful && response.code == 200 && response.body?.data != null) {
                    // The condition above already requires body.data to be non-null. That means
                    // body is non-null whenever this branch runs.
                    val companySaveResponse = response.body
                    val companiesList = mutableListOf<Company>()

                    if (companySaveResponse != null) {
                        val company = companySaveResponse.data
                        if (company != null) {
                            // The single returned company is wrapped in a list because
                            // saveCompanies takes a list.
                            companiesList.add(company)
                            //  Persist the new/updated company details locally
                            saveCompanies(companiesList)
                        }

                        // The same company object that was persisted is returned to the caller
                        // inside a fresh AuthToken.
                        val companyAuthToken = companySaveResponse.data

                        //  Return a success state, wrapping the relevant updated data (the saved company)
                        return@map Resource.success(
                            AuthToken(company = companyAuthToken)
                        )
                    } else {
                        // Logical failure: Success status, but response body is unexpectedly null
                        return@map errorResponse(
                            response.body?.error,
                            null
                        )
                    }
                } else if (response.exception != null) {
                    //  Handle network/exception error (e.g., connection failed)
                    val msg = response.body?.error
                    // An empty error string is treated the same as null and replaced by the
                    // generic message.
                    val message = when {
                        !msg.isNullOrEmpty() -> msg.toString()
                        else -> "Something went wrong" // Default generic messag
                    }
                    // Network failures carry an AuthToken whose StateResponse is tagged
                    // NetworkError. Other failures carry null data, which lets callers tell the
                    // two apart.
                    return@map Resource.error(
                        message,
                        AuthToken(
                            state = app.response.StateResponse(
                                message,
                                ErrorResponseType.NetworkError
                            )
                        )
                    )
                } else {
                    //  Default Catch-all for other failure cases (e.g., HTTP 4xx/5xx response codes)
                    return@map errorResponse(
                        response.body?.error,
                        null
                    )
                }
            }.collect { emit(it) }
        }
    }

    /**
     * A success needs HTTP 200, a non-null body and a status of "SUCCESS". Anything else falls
     * through to the error branches.
     */
    override fun fetchAppVersion(): Flow<Resource<AuthToken>> {
        return flow {
            apiService.utils.apiRequest<AppVersionDTO, ApiResponse<AppVersionDTO>>(
                apiService.appVersionApiProvider.appVersion()
            ).map { response ->
                val body = response.body
                // Check for explicit success: HTTP 200 and status "SUCCESS"
                if (response.isSuccessful && response.code == 200 && body != null && body.status.equals("SUCCESS", ignoreCase = false)) {
                    // appVersion can still be null here if the body has no data. Callers must
                    // handle a success with a null version.
                    Resource.success(
                        AuthToken(appVersion = body.data?.appVersion)
                    )
                }
                // check network exception
                else if (response.exception != null) {
                    //  Handle network/exception error (e.g., connection failed)

                    //  Return an error state marked as a network error
                    return@map Resource.error(
                        "Something went wrong",
                        AuthToken(
                            state = app.response.StateResponse(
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
     * location must be non-null. A null value throws before any request is made, and the exception
     * escapes the flow instead of becoming an error Resource.
     */
    override fun getAddressAutoSuggestion(location: String?): Flow<Resource<AuthToken>> {
        return flow {
            apiService.utils.apiRequestWithFlow<HereLocationDTO, ApiResponse<HereLocationDTO>>(
                apiService.searchLocationApiProvider.searchLocation(location!!)
            ).map { response ->
                val body = response.body
                // Check for success: HTTP 200
                if (response.isSuccessful && response.code == 200) {
                    // A 200 response with a null body is reported as a generic error rather than
                    // as an empty success.
                    if (body != null) {
                        //  Return a success state, wrapping the relevant updated data
                        return@map Resource.success(
                            AuthToken(
                                hereLocationSearchData = body.items
                            )
                        )
                    }
                    // Success status, but response body is null
                    return@map errorResponse(null, null)
                }

                // check network exception
                else if (response.exception != null) {
                    //  Handle network/exception error (e.g., connection failed)
                    val msg = response.body?.error
                    // The body's error text is used only when it is non-empty, and the generic
                    // message is used otherwise.
                    val message = when {
                        !msg.isNullOrEmpty() -> msg.toString()
                        else -> "Something went wrong" // Default generic messag
                    }
                    //  Return an error state marked as a network error
                    return@map Resource.error(
                        message,
                        AuthToken(
                            state = app.response.StateResponse(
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
}
