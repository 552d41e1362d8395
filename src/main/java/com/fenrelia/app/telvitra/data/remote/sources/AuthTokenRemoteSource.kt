/*
 * Declares the remote contract for signing in and onboarding a company: OTP sign-in and sign-up,
 * each with its own verify call, user and company updates, document and service additions, and app
 * token, version and location lookups. The signatures pair the OTP calls: signinOtp and signupOtp
 * return an AuthTokenDTO, while both verify methods take an OtpVerificationRequest and return an
 * AuthUserDTO.
 */
package com.fenrelia.app.telvitra.data.remote.sources

import retrofit2.Response
import com.fenrelia.app.telvitra.data.remote.model.dto.AppVersionDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.AuthUserDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.CompanyDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.HereLocationDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.StringDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.UserDTO
import com.fenrelia.app.telvitra.data.remote.requests.AppTokenForm
import com.fenrelia.app.telvitra.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.telvitra.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.telvitra.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.telvitra.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.telvitra.data.remote.requests.SignupFormRequest
import com.fenrelia.app.telvitra.data.remote.requests.UserForm
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * Remote calls for sign-in, sign-up and onboarding. Each call is a suspend function that returns a
 * Flow of Response, so the caller suspends first and then collects. Success and failure both
 * come back as values in the flow.
 */
interface AuthTokenRemoteSource {
    /**
     * Returns only a StringDTO, the same reply type as hubSpotSignup, rather than a typed model.
     */
    suspend fun registerAppToken(appTokenForm: AppTokenForm): Flow<Response<StringDTO>>

    /**
     * Sign-in and sign-up take the same OtpRegistrationRequest and return the same AuthTokenDTO,
     * so the method chosen is the only thing that separates the two flows.
     */
    suspend fun signinOtp(otpRegistrationRequest: OtpRegistrationRequest): Flow<Response<AuthTokenDTO>>
    suspend fun signupOtp(otpRegistrationRequest: OtpRegistrationRequest): Flow<Response<AuthTokenDTO>>
    /**
     * The verify calls likewise share request and result types, so the caller must pick the one
     * that matches the OTP flow it started.
     */
    suspend fun verifySignupOtpDetails(otpVerificationRequest: OtpVerificationRequest): Flow<Response<AuthUserDTO>>
    suspend fun verifySignInOtpDetails(otpVerificationRequest: OtpVerificationRequest): Flow<Response<AuthUserDTO>>

    suspend fun signup(signupFormRequest: SignupFormRequest): Flow<Response<CompanyDTO>>

    suspend fun updateUser(form: UserForm): Flow<Response<UserDTO>>

    /**
     * Takes a whole URL string rather than query parameters, so the caller builds the address.
     */
    suspend fun getLocationAutoSuggestion(hereUrl : String):Flow<Response<HereLocationDTO>>

    /**
     * All ten document parts are nullable, so one call can carry any subset of them; the reply is
     * a CompanyDTO for companyId.
     */
    suspend fun uploadCompanyDocuments(companyId : Long, adharFront: MultipartBody.Part?, adharBack: MultipartBody.Part?, pan: MultipartBody.Part?, license: MultipartBody.Part?, gst: MultipartBody.Part?,
                                       registration: MultipartBody.Part?, voterId: MultipartBody.Part?, passport: MultipartBody.Part?, photo: MultipartBody.Part?, invoice: MultipartBody.Part?):Flow<Response<CompanyDTO>>

    suspend fun fetchAppVersion():Flow<Response<AppVersionDTO>>

    suspend fun hubSpotSignup(hubSpotSignupFormRequest: HubSpotSignupFormRequest):Flow<Response<StringDTO>>

    /**
     * Services are attached by companyId, and the reply is a CompanyDTO, the same type that signup
     * and document upload return.
     */
    suspend fun addCompanyServices(companyId : Long, companyServiceRequest: CompanyServiceRequest):Flow<Response<CompanyDTO>>
}
