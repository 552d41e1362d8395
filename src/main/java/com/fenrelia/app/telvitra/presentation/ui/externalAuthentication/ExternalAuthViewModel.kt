/*
 * Checks a phone number and a verification code, then runs the two-step OTP flow through
 * ExternalOtpApi and publishes each step's outcome as Event-wrapped Resource values in its own
 * LiveData. Validation failures are written into the same LiveData as network results: an error
 * Resource carrying a StateResponse of type ServerError, so one observer sees both kinds. The
 * validators only post an error and return a Boolean and never start a request. Each request first
 * posts a loading state and then forwards every Resource the repository flow emits.
 */
package com.fenrelia.app.telvitra.presentation.ui.externalAuthentication

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.telvitra.api.ExternalOtpApi
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.requests.ExternalOtpRegistrationRequest
import com.fenrelia.app.telvitra.data.remote.requests.ExternalOtpVerificationRequest
import kotlinx.coroutines.launch
import app.response.ErrorResponseType
import app.response.ExternalAuthTokenResponse
import app.response.ExternalAuthUserResponse
import app.response.StateResponse
import common.ContactIntents
import app.resource.Event
import app.resource.Resource

/**
 * The context is used only to resolve the error message strings.
 */
open class ExternalAuthViewModel(
    private val context: Context,
    private val externalAuthRepository: ExternalOtpApi,
) : ViewModel() {

    /**
     * Mutable holders stay private, and observers get them through the LiveData getters below.
     */
    private val _externalInitOtpResult = MutableLiveData<Event<Resource<ExternalAuthTokenResponse>>>()
    private val _externalVerifyOtpResult = MutableLiveData<Event<Resource<ExternalAuthUserResponse>>>()

    // Phone number validation errors are reported through the init-OTP result.
    private fun postErrorValue(message: String) {
        // This assigns value directly, so these helpers must run on the main thread.
        _externalInitOtpResult.value = Event(
            Resource.error(
                message,
                ExternalAuthTokenResponse(
                    errorResponse = StateResponse(
                        message,
                        ErrorResponseType.ServerError
                    )
                )
            )
        )
    }

    // Verification code validation errors are reported through the verify-OTP result.
    private fun postVerifyErrorValue(message: String) {
        _externalVerifyOtpResult.value = Event(
            Resource.error(
                message,
                ExternalAuthUserResponse(
                    errorResponse = StateResponse(
                        message,
                        ErrorResponseType.ServerError
                    )
                )
            )
        )
    }

    /**
     * Null or blank input such as "  " posts empty_phone_number. Any other input goes to
     * ContactIntents for the format check.
     */
    fun isValidForRegistration(phoneNumber: String?): Boolean {
        return when {
            phoneNumber.isNullOrBlank() -> {
                postErrorValue(context.getString(R.string.empty_phone_number))
                false
            }
            // The isNullOrBlank check above smart-casts phoneNumber to non-null here.
            !ContactIntents.isValidPhoneNumber(phoneNumber) -> {
                postErrorValue(context.getString(R.string.valid_phone_number))
                false
            }
            else -> {
                true
            }
        }
    }

    fun isVerificationValid(verificationCode: String?): Boolean {
        return when {
            verificationCode.isNullOrBlank() -> {
                postVerifyErrorValue(context.getString(R.string.empty_otp))
                false
            }
            // Only length is checked, so "12345" fails while "123456" or any longer string passes.
            verificationCode.length < 6 -> {
                postVerifyErrorValue(context.getString(R.string.empty_otp))
                false
            }
            else -> {
                true
            }
        }
    }

    fun externalInitOtp(externalOtpRegistrationRequest: ExternalOtpRegistrationRequest) {
        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Loading is posted before the call so observers can show progress until the flow's
            // first emission.
            _externalInitOtpResult.value = Event(Resource.loading(null))
            externalAuthRepository.externalInitOtp(externalOtpRegistrationRequest)
                .collect { result ->
                    _externalInitOtpResult.value = Event(result)
                }
        }
    }
    /**
     * This follows the same loading-then-forward sequence as externalInitOtp but for the verify
     * step.
     */
    fun externalVerifyOtp(externalOtpVerificationRequest: ExternalOtpVerificationRequest) {
        viewModelScope.launch {
            _externalVerifyOtpResult.value = Event(Resource.loading(null))
            externalAuthRepository.externalVerifyOtp(externalOtpVerificationRequest)
                .collect { result ->
                    _externalVerifyOtpResult.value = Event(result)
                }
        }
    }
    fun getExternalInitOtpResult(): LiveData<Event<Resource<ExternalAuthTokenResponse>>> =
        _externalInitOtpResult

    fun getExternalVerifyOtpResult(): LiveData<Event<Resource<ExternalAuthUserResponse>>> =
        _externalVerifyOtpResult
}
