/*
 * Wraps each remote auth, signup, company and lookup call of HtrServices in a cold Flow that
 * yields at most one Retrofit Response each time it is collected. Calling a method sends nothing.
 * The request runs only when the returned flow is collected, and again on every later collection,
 * so collecting twice sends the request twice. Inside the flow, the response's code, message,
 * body, error body, headers and success flag are written to Logger before the value is emitted.
 * The class keeps no state besides the HtrServices instance, and its methods do not depend on one
 * another or need any call order.
 */
package com.fenrelia.app.telvitra.data.remote.sources.implementation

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
import com.fenrelia.app.telvitra.data.remote.services.HtrServices
import com.fenrelia.app.telvitra.data.remote.sources.AuthTokenRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.Logger
import retrofit2.Response
import okhttp3.MultipartBody

/**
 * Every method has the same shape. It makes one HtrServices call inside a cold flow, logs each
 * field of the Response, emits it once and applies the same catch policy. A non-2xx response is
 * still emitted as a value; callers check isSuccessful themselves.
 */
class AuthTokenRemoteSourceImpl(private val htrServicesApi: HtrServices) : AuthTokenRemoteSource {
    /**
     * Sends the sign-in OTP request and yields the AuthTokenDTO response. In the redacted log
     * line, the let block runs only when body, data and registrationToken are all non-null. A
     * response carrying a token therefore logs the placeholder text, while an error response or
     * one without a token logs the word null.
     */
    override suspend fun signinOtp(otpRegistrationRequest: OtpRegistrationRequest): Flow<Response<AuthTokenDTO>> =
        flow {
            // The suspending Retrofit call runs in the collector's coroutine. A failure thrown
            // here skips the logging and emit below and goes straight to catch.
            val authToken = htrServicesApi.signinOtp(otpRegistrationRequest)
            Logger.log("loginAuthToken impl: ${authToken.code()}")
            Logger.log("loginAuthToken impl: ${authToken.message()}")
            // The token itself is not written to the log.
            Logger.log("loginAuthToken impl: ${authToken.body()?.data?.registrationToken?.let { "<redacted>" }}")
            // Interpolating errorBody() only uses its toString form and does not read the stream,
            // so a collector can still read the error body of a non-2xx response.
            Logger.log("loginAuthToken impl: ${authToken.errorBody()}")
            Logger.log("loginAuthToken impl: ${authToken.headers()}")
            Logger.log("loginAuthToken impl: ${authToken.isSuccessful}")
            // Emitting is the last step, so a failure in any log call above also lands in catch
            // and the real response is not emitted.
            emit(authToken)
        }.catch {
            // catch only sees exceptions from the flow block above. An exception thrown by the
            // collector while it handles the emitted value passes through and is not turned into a
            // failed response.
            Logger.log("error loading reserved event")
            // Any other exception thrown by the request or the logging is emitted as an error
            // response, so collectors report it as a network error.
            when (it) {
                is IllegalArgumentException -> {
                    // Only IllegalArgumentException reaches the collector as an exception.
                    throw it
                }
            }
            // After this single emit the flow completes normally. For failures from the request or
            // the logging, the collector gets one value on both paths and no exception, unless the
            // failure is an IllegalArgumentException.
            emit(failedResponse(it))
        }

    /**
     * Verifies the sign-in OTP and yields an AuthUserDTO response. Unlike signinOtp, the whole
     * body is logged and there is no redaction step.
     */
    override suspend fun verifySignInOtpDetails(otpVerificationRequest: OtpVerificationRequest): Flow<Response<AuthUserDTO>> =
        flow {
            val authToken = htrServicesApi.verifySignInOtp(otpVerificationRequest)
            Logger.log("loginAuthToken impl: ${authToken.code()}")
            Logger.log("loginAuthToken impl: ${authToken.message()}")
            Logger.log("loginAuthToken impl: ${authToken.body()}")
            Logger.log("loginAuthToken impl: ${authToken.errorBody()}")
            Logger.log("loginAuthToken impl: ${authToken.headers()}")
            Logger.log("loginAuthToken impl: ${authToken.isSuccessful}")
            emit(authToken)
        }.catch {
            Logger.log("error loading reserved event")
            when (it) {
                is IllegalArgumentException -> {
                    throw it
                }
            }
            emit(failedResponse(it))
        }

    /**
     * Follows the same steps as signinOtp, including the redacted token line, but calls the signup
     * OTP endpoint. Both methods take an OtpRegistrationRequest, so only the method called
     * separates sign-in from sign-up here.
     */
    override suspend fun signupOtp(otpRegistrationRequest: OtpRegistrationRequest): Flow<Response<AuthTokenDTO>> =
        flow {
            val authToken = htrServicesApi.signupOtp(otpRegistrationRequest)
            Logger.log("signupAuthToken impl: ${authToken.code()}")
            Logger.log("signupAuthToken impl: ${authToken.message()}")
            // The token itself is not written to the log.
            Logger.log("signupAuthToken impl: ${authToken.body()?.data?.registrationToken?.let { "<redacted>" }}")
            Logger.log("signupAuthToken impl: ${authToken.errorBody()}")
            Logger.log("signupAuthToken impl: ${authToken.headers()}")
            Logger.log("signupAuthToken impl: ${authToken.isSuccessful}")
            emit(authToken)
        }.catch {
            Logger.log("error loading reserved event")
            when (it) {
                is IllegalArgumentException -> {
                    throw it
                }
            }
            emit(failedResponse(it))
        }

    /**
     * Verifies the signup OTP through verifySignUpOtp and yields AuthUserDTO. The full body is
     * logged under the signupAuthToken prefix, the same prefix signupOtp uses.
     */
    override suspend fun verifySignupOtpDetails(otpVerificationRequest: OtpVerificationRequest): Flow<Response<AuthUserDTO>> =
        flow {
            val authToken = htrServicesApi.verifySignUpOtp(otpVerificationRequest)
            Logger.log("signupAuthToken impl: ${authToken.code()}")
            Logger.log("signupAuthToken impl: ${authToken.message()}")
            Logger.log("signupAuthToken impl: ${authToken.body()}")
            Logger.log("signupAuthToken impl: ${authToken.errorBody()}")
            Logger.log("signupAuthToken impl: ${authToken.headers()}")
            Logger.log("signupAuthToken impl: ${authToken.isSuccessful}")
            emit(authToken)
        }.catch {
            Logger.log("error loading reserved event")
            when (it) {
                is IllegalArgumentException -> {
                    throw it
                }
            }
            emit(failedResponse(it))
        }

    /**
     * Submits the signup form and yields a CompanyDTO response. The result, successful or not, is
     * emitted exactly as Retrofit returned it.
     */
    override suspend fun signup(signupFormRequest: SignupFormRequest): Flow<Response<CompanyDTO>> =
        flow {
            val signup = htrServicesApi.signup(signupFormRequest)
            Logger.log("signup impl: ${signup.code()}")
            Logger.log("signup impl: ${signup.message()}")
            Logger.log("signup impl: ${signup.body()}")
            Logger.log("signup impl: ${signup.errorBody()}")
            Logger.log("signup impl: ${signup.headers()}")
            Logger.log("signup impl: ${signup.isSuccessful}")
            emit(signup)
        }.catch {
            Logger.log("error loading reserved event")
            when (it) {
                is IllegalArgumentException -> {
                    throw it
                }
            }
            emit(failedResponse(it))
        }

    /**
     * Takes no input. Each collection asks HtrServices for the app version again, since nothing is
     * cached in this class.
     */
    override suspend fun fetchAppVersion(): Flow<Response<AppVersionDTO>> =
        flow {
            val version = htrServicesApi.getAppVersion()
            Logger.log("app version impl: ${version.code()}")
            Logger.log("app version impl: ${version.message()}")
            Logger.log("app version impl: ${version.body()}")
            Logger.log("app version impl: ${version.errorBody()}")
            Logger.log("app version impl: ${version.headers()}")
            Logger.log("app version impl: ${version.isSuccessful}")
            emit(version)
        }.catch {
            Logger.log("error loading reserved event")
            when (it) {
                is IllegalArgumentException -> {
                    throw it
                }
            }
            emit(failedResponse(it))
        }

    /**
     * companyId and the request are passed through unchanged. This method makes no check on the
     * id, so a zero or negative id reaches the service as it is.
     */
    override suspend fun addCompanyServices(
        companyId: Long,
        companyServiceRequest: CompanyServiceRequest
    ): Flow<Response<CompanyDTO>> =
        flow {
            val version = htrServicesApi.addCompanyServices(companyId, companyServiceRequest)
            Logger.log("add company services impl: ${version.code()}")
            Logger.log("add company services impl: ${version.message()}")
            Logger.log("add company services impl: ${version.body()}")
            Logger.log("add company services impl: ${version.errorBody()}")
            Logger.log("add company services impl: ${version.headers()}")
            Logger.log("add company services impl: ${version.isSuccessful}")
            emit(version)
        }.catch {
            Logger.log("error loading reserved event")
            when (it) {
                is IllegalArgumentException -> {
                    throw it
                }
            }
            emit(failedResponse(it))
        }

    /**
     * All ten document parts share the type MultipartBody.Part? and are forwarded by position. The
     * order here must match HtrServices.uploadCompanyDocuments, because a swapped pair would still
     * compile and send a file under the wrong part. Null parts are passed on as null rather than
     * skipped here.
     */
    override suspend fun uploadCompanyDocuments(
        companyId: Long,
        adharFront: MultipartBody.Part?,
        adharBack: MultipartBody.Part?,
        pan: MultipartBody.Part?,
        license: MultipartBody.Part?,
        gst: MultipartBody.Part?,
        registration: MultipartBody.Part?,
        voterId: MultipartBody.Part?,
        passport: MultipartBody.Part?,
        photo: MultipartBody.Part?,
        invoice: MultipartBody.Part?
    ): Flow<Response<CompanyDTO>> =
        flow {
            val version = htrServicesApi.uploadCompanyDocuments(
                companyId,
                adharFront,
                adharBack,
                pan,
                license,
                gst,
                registration,
                voterId,
                passport,
                photo,
                invoice
            )
            // These lines reuse the add company services prefix. In the log, an upload and an
            // addCompanyServices call can only be told apart by their other output.
            Logger.log("add company services impl: ${version.code()}")
            Logger.log("add company services impl: ${version.message()}")
            Logger.log("add company services impl: ${version.body()}")
            Logger.log("add company services impl: ${version.errorBody()}")
            Logger.log("add company services impl: ${version.headers()}")
            Logger.log("add company services impl: ${version.isSuccessful}")
            emit(version)
        }.catch {
            Logger.log("error loading reserved event")
            when (it) {
                is IllegalArgumentException -> {
                    throw it
                }
            }
            emit(failedResponse(it))
        }

    /**
     * Sends the user form to HtrServices.editUser and yields a UserDTO response with the same
     * logging and catch handling as the other methods.
     */
    override suspend fun updateUser(form: UserForm): Flow<Response<UserDTO>> =
        flow {
            val version = htrServicesApi.editUser(form)
            Logger.log("edit user impl: ${version.code()}")
            Logger.log("edit user impl: ${version.message()}")
            Logger.log("edit user impl: ${version.body()}")
            Logger.log("edit user impl: ${version.errorBody()}")
            Logger.log("edit user impl: ${version.headers()}")
            Logger.log("edit user impl: ${version.isSuccessful}")
            emit(version)
        }.catch {
            Logger.log("error loading reserved event")
            when (it) {
                is IllegalArgumentException -> {
                    throw it
                }
            }
            emit(failedResponse(it))
        }

    /**
     * Registers the app token form and yields a StringDTO response. Its log lines use the signup
     * impl prefix, which signup and hubSpotSignup also use.
     */
    override suspend fun registerAppToken(appTokenForm: AppTokenForm): Flow<Response<StringDTO>> =
        flow {
            val version = htrServicesApi.registerAppToken(appTokenForm)
            Logger.log("signup impl: ${version.code()}")
            Logger.log("signup impl: ${version.message()}")
            Logger.log("signup impl: ${version.body()}")
            Logger.log("signup impl: ${version.errorBody()}")
            Logger.log("signup impl: ${version.headers()}")
            Logger.log("signup impl: ${version.isSuccessful}")
            emit(version)
        }.catch {
            Logger.log("error loading reserved event")
            when (it) {
                is IllegalArgumentException -> {
                    throw it
                }
            }
            emit(failedResponse(it))
        }

    /**
     * hereUrl is forwarded unchanged, with no encoding or validation in this method. An empty
     * string is passed on as it is.
     */
    override suspend fun getLocationAutoSuggestion(hereUrl: String): Flow<Response<HereLocationDTO>> =
        flow {
            val version = htrServicesApi.getLocationAutoSuggestion(hereUrl)
            Logger.log("address auto suggestion impl: ${version.code()}")
            Logger.log("address auto suggestion impl: ${version.message()}")
            Logger.log("address auto suggestion impl: ${version.body()}")
            Logger.log("address auto suggestion impl: ${version.errorBody()}")
            Logger.log("address auto suggestion impl: ${version.headers()}")
            Logger.log("address auto suggestion impl: ${version.isSuccessful}")
            emit(version)
        }.catch {
            Logger.log("error loading reserved event")
            when (it) {
                is IllegalArgumentException -> {
                    throw it
                }
            }
            emit(failedResponse(it))
        }

    /**
     * This posts the HubSpot sign-up form. Like the other methods, an exception other than
     * IllegalArgumentException is emitted as an error response.
     */
    override suspend fun hubSpotSignup(hubSpotSignupFormRequest: HubSpotSignupFormRequest): Flow<Response<StringDTO>> =
        flow {
            // The request object goes to HtrServices.hubSpotSignup unchanged, and the StringDTO
            // response is emitted after the same six log lines.
            val signup = htrServicesApi.hubSpotSignup(hubSpotSignupFormRequest)
            Logger.log("signup impl: ${signup.code()}")
            Logger.log("signup impl: ${signup.message()}")
            Logger.log("signup impl: ${signup.body()}")
            Logger.log("signup impl: ${signup.errorBody()}")
            Logger.log("signup impl: ${signup.headers()}")
            Logger.log("signup impl: ${signup.isSuccessful}")
            emit(signup)
        }.catch {
            Logger.log("error loading reserved event")
            when (it) {
                is IllegalArgumentException -> {
                    throw it
                }
            }
            emit(failedResponse(it))
        }
}
