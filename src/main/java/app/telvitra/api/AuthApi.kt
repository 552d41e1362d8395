/*
 * Declares the account and onboarding calls: reading and updating the current user, OTP signup and
 * signin, app token registration, an app version check, a HubSpot signup form, and company service
 * and document uploads. Every call is a suspend function that returns a Flow of Resource, so a
 * caller must run inside a coroutine and collect the flow to get the outcome. Most calls share the
 * AuthToken response type, even ones unrelated to login; only registerAppToken and hubSpotSignup
 * return StringResponse.
 */
package app.telvitra.api

import app.resource.Resource
import app.response.AuthToken
import app.response.StringResponse
import com.fenrelia.app.telvitra.data.remote.model.Document
import com.fenrelia.app.telvitra.data.remote.requests.AppTokenForm
import com.fenrelia.app.telvitra.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.telvitra.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.telvitra.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.telvitra.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.telvitra.data.remote.requests.SignupFormRequest
import com.fenrelia.app.telvitra.data.remote.requests.UserForm
import kotlinx.coroutines.flow.Flow

interface AuthApi {

    suspend fun getCurrentUser(): Flow<Resource<AuthToken>>

    suspend fun updateUser(
        form: UserForm
    ): Flow<Resource<AuthToken>>

    /**
     * The bounding box is a single String rather than separate coordinates, so the caller encodes
     * the box itself, and the result arrives as AuthToken, not as a location type.
     */
    suspend fun searchLocations(
        boundingBox: String,
        searchTerm: String
    ): Flow<Resource<AuthToken>>

    /**
     * Signup and signin use separate OTP calls even though both take the same request type, so an
     * OTP started with signupOtp must be checked with verifySignupOtp, not verifySigninOtp.
     */
    suspend fun signupOtp(
        otpRegistrationRequest: OtpRegistrationRequest
    ): Flow<Resource<AuthToken>>

    suspend fun verifySignupOtp(
        otpVerificationRequest: OtpVerificationRequest
    ): Flow<Resource<AuthToken>>

    /**
     * The signup form is sent on its own call, and nothing in this interface links it to an
     * earlier verifySignupOtp result, so the caller has to keep that order.
     */
    suspend fun signup(
        signupFormRequest: SignupFormRequest
    ): Flow<Resource<AuthToken>>

    suspend fun registerAppToken(
        appTokenForm: AppTokenForm
    ): Flow<Resource<StringResponse>>

    suspend fun fetchAppVersion(): Flow<Resource<AuthToken>>

    suspend fun signinOtp(
        otpRegistrationRequest: OtpRegistrationRequest
    ): Flow<Resource<AuthToken>>

    suspend fun verifySigninOtp(
        otpVerificationRequest: OtpVerificationRequest
    ): Flow<Resource<AuthToken>>

    suspend fun hubSpotSignup(
        hubSpotSignupFormRequest: HubSpotSignupFormRequest
    ): Flow<Resource<StringResponse>>

    suspend fun addCompanyServices(
        companyId: Long,
        companyServiceRequest: CompanyServiceRequest
    ): Flow<Resource<AuthToken>>

    suspend fun uploadCompanyDocument(
        companyId: Long,
        document: Document
    ): Flow<Resource<AuthToken>>
}
