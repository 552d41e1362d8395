/*
 * Declares a two-step OTP exchange apart from AuthTokenRemoteSource: externalInitOtp returns an
 * ExternalAuthTokenDTO and externalVerifyOtp an ExternalAuthUserDTO, each wrapped in a Flow of a
 * retrofit Response.
 */
package com.fenrelia.app.telvitra.data.remote.sources

import retrofit2.Response
import com.fenrelia.app.telvitra.data.remote.model.dto.ExternalAuthTokenDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ExternalAuthUserDTO
import com.fenrelia.app.telvitra.data.remote.requests.ExternalOtpRegistrationRequest
import com.fenrelia.app.telvitra.data.remote.requests.ExternalOtpVerificationRequest
import kotlinx.coroutines.flow.Flow

interface ExternalAuthTokenRemoteSource {
    suspend fun externalInitOtp(externalOtpRegistrationRequest: ExternalOtpRegistrationRequest): Flow<Response<ExternalAuthTokenDTO>>

    suspend fun externalVerifyOtp(externalOtpVerificationRequest: ExternalOtpVerificationRequest): Flow<Response<ExternalAuthUserDTO>>
}
