package com.fenrelia.app.telvitra.data.remote.sources.implementation

import com.fenrelia.app.telvitra.data.remote.model.dto.ExternalAuthTokenDTO
import com.fenrelia.app.telvitra.data.remote.model.dto.ExternalAuthUserDTO
import com.fenrelia.app.telvitra.data.remote.requests.ExternalOtpRegistrationRequest
import com.fenrelia.app.telvitra.data.remote.requests.ExternalOtpVerificationRequest
import com.fenrelia.app.telvitra.data.remote.services.HtrServices
import com.fenrelia.app.telvitra.data.remote.sources.ExternalAuthTokenRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

/**
 * Each method returns a cold flow, so the network request runs once per collection, not when the
 * method is called.
 */
class ExternalAuthTokenRemoteSourceImpl(private val htrServicesApi: HtrServices) :
    ExternalAuthTokenRemoteSource {

    override suspend fun externalInitOtp(externalOtpRegistrationRequest: ExternalOtpRegistrationRequest): Flow<Response<ExternalAuthTokenDTO>> =
        flow {
            // The response object is emitted as is, after each of its six accessors has been
            // passed to Timber.d; an exception thrown by any of them skips the emit.
            htrServicesApi.externalInitOtp(externalOtpRegistrationRequest)
                .run {
                    Timber.d("External Init Otp impl: ${code()}")
                    Timber.d("External Init Otp impl: ${message()}")
                    Timber.d("External Init Otp impl: ${body()}")
                    Timber.d("External Init Otp impl: ${errorBody()}")
                    Timber.d("External Init Otp impl: ${headers()}")
                    Timber.d("External Init Otp impl: ${isSuccessful()}")
                    emit(this)
                }
        }.catch {
            Timber.d("error loading reserved event")
            // Only IllegalArgumentException is rethrown to the collector; any other upstream
            // exception is emitted as an error response.
            when (it) {
                is IllegalArgumentException -> throw it
            }
            emit(failedResponse(it))
        }

    override suspend fun externalVerifyOtp(externalOtpVerificationRequest: ExternalOtpVerificationRequest): Flow<Response<ExternalAuthUserDTO>> =
        flow {
            htrServicesApi.externalVerifyOtp(externalOtpVerificationRequest)
                .run {
                    Timber.d("External Verify Otp impl: ${code()}")
                    Timber.d("External Verify Otp impl: ${message()}")
                    Timber.d("External Verify Otp impl: ${body()}")
                    Timber.d("External Verify Otp impl: ${errorBody()}")
                    Timber.d("External Verify Otp impl: ${headers()}")
                    Timber.d("External Verify Otp impl: ${isSuccessful()}")
                    emit(this)
                }
        }.catch {
            Timber.d("error loading reserved event")
            // Same rule as externalInitOtp: IllegalArgumentException propagates, everything else
            // is emitted as an error response.
            when (it) {
                is IllegalArgumentException -> throw it
            }
            emit(failedResponse(it))
        }

}
