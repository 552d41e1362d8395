/*
 * Declares a two-step OTP exchange kept apart from AuthApi. externalInitOtp takes a registration
 * request and yields an ExternalAuthTokenResponse, while externalVerifyOtp takes a verification
 * request and yields an ExternalAuthUserResponse. Both are suspend calls returning a Flow of
 * Resource.
 */
package app.telvitra.api

import app.resource.Resource
import app.response.ExternalAuthTokenResponse
import app.response.ExternalAuthUserResponse
import com.fenrelia.app.telvitra.data.remote.requests.ExternalOtpRegistrationRequest
import com.fenrelia.app.telvitra.data.remote.requests.ExternalOtpVerificationRequest
import kotlinx.coroutines.flow.Flow

interface ExternalOtpApi {
    suspend fun externalInitOtp(
        externalOtpRegistrationRequest: ExternalOtpRegistrationRequest
    ): Flow<Resource<ExternalAuthTokenResponse>>

    suspend fun externalVerifyOtp(
        externalOtpVerificationRequest: ExternalOtpVerificationRequest
    ): Flow<Resource<ExternalAuthUserResponse>>

}
