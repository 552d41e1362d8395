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
import sf.t_2
import vf.a_2

/**
 * Each method returns a cold flow, so the network request runs once per collection, not when the
 * method is called.
 */
class ExternalAuthTokenRemoteSourceImpl(private val htrServicesApi: HtrServices) :
    ExternalAuthTokenRemoteSource {

    override suspend fun externalInitOtp(externalOtpRegistrationRequest: ExternalOtpRegistrationRequest): Flow<t_2<ExternalAuthTokenDTO>> =
        flow {
            // The response object is emitted as is, after each of its six accessors has been
            // passed to a_2.a; an exception thrown by any of them skips the emit.
            htrServicesApi.externalInitOtp(externalOtpRegistrationRequest)
                .run {
                    a_2.a("External Init Otp impl: ${b()}")
                    a_2.a("External Init Otp impl: ${f()}")
                    a_2.a("External Init Otp impl: ${a()}")
                    a_2.a("External Init Otp impl: ${g()}")
                    a_2.a("External Init Otp impl: ${e()}")
                    a_2.a("External Init Otp impl: ${d()}")
                    emit(this)
                }
        }.catch {
            a_2.a("error loading reserved event")
            // Only IllegalArgumentException is rethrown to the collector; any other upstream
            // exception ends the flow quietly with no value emitted.
            when (it) {
                is IllegalArgumentException -> throw it
            }
        }

    override suspend fun externalVerifyOtp(externalOtpVerificationRequest: ExternalOtpVerificationRequest): Flow<t_2<ExternalAuthUserDTO>> =
        flow {
            htrServicesApi.externalVerifyOtp(externalOtpVerificationRequest)
                .run {
                    a_2.a("External Verify Otp impl: ${b()}")
                    a_2.a("External Verify Otp impl: ${f()}")
                    a_2.a("External Verify Otp impl: ${a()}")
                    a_2.a("External Verify Otp impl: ${g()}")
                    a_2.a("External Verify Otp impl: ${e()}")
                    a_2.a("External Verify Otp impl: ${d()}")
                    emit(this)
                }
        }.catch {
            a_2.a("error loading reserved event")
            // Same rule as externalInitOtp: IllegalArgumentException propagates, everything else
            // yields an empty completed flow.
            when (it) {
                is IllegalArgumentException -> throw it
            }
        }

}
