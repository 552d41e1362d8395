/*
 * Holds sign-in and registration state for the authentication screens. Validation helpers check
 * phone numbers, city and address, and one-time codes. Each network action launches a coroutine on
 * viewModelScope, posts a loading Resource and then relays every value emitted by an AuthApi or
 * CompanyApi flow. Results reach the UI through five LiveData streams, each value wrapped in an
 * Event. Several calls share one stream: sign-in, session checks and validation errors share the
 * login stream, and all signup steps share the signup stream. An observer therefore cannot tell
 * from the value alone which call produced it.
 */
package com.fenrelia.app.telvitra.presentation.ui.authentication

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.telvitra.api.AuthApi
import app.telvitra.api.CompanyApi
import app.response.AuthToken
import app.response.CompanyResponse
import app.response.ErrorResponseType
import app.response.StateResponse
import app.response.StringResponse
import common.ContactIntents
import app.resource.Event
import app.resource.Resource
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Document
import com.fenrelia.app.telvitra.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.telvitra.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.telvitra.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.telvitra.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.telvitra.data.remote.requests.SignupFormRequest
import kotlinx.coroutines.launch

/**
 * The Context is used only to resolve validation messages from string resources.
 */
class AuthViewModel(private val savedStateHandle: SavedStateHandle,
                    private val context: Context,
                    private val authRepository: AuthApi,
                    private val companyRepository: CompanyApi) : ViewModel() {


    /**
     * Receives sign-in OTP requests, sign-in verification, current-user checks and every
     * validation error posted by postErrorValue.
     */
    private val _loginResult = MutableLiveData<Event<Resource<AuthToken?>>>()
    /**
     * Shared by signup OTP requests, the signup form, company services, document uploads and
     * signup verification.
     */
    private val _signupResult = MutableLiveData<Event<Resource<AuthToken?>>>()
    private val _hubSpotSignupResult = MutableLiveData<Event<Resource<StringResponse?>>>()
    /**
     * Location search results use the same AuthToken type as the login stream.
     */
    private val _locationResult = MutableLiveData<Event<Resource<AuthToken?>>>()
    private val _companiesResult = MutableLiveData<Event<Resource<CompanyResponse?>>>()

    /**
     * Returns true only when a non-blank number passes ContactIntents.isValidPhoneNumber. On false
     * the error is already posted, so callers only need to stop.
     */
    fun isValidForRegistration(phoneNumber: String?): Boolean {
        // The null-or-empty check smart-casts phoneNumber to non-null for the rest of the method;
        // the blank check also rejects whitespace-only input before ContactIntents.isValidPhoneNumber sees it.
        return if(phoneNumber.isNullOrEmpty() || phoneNumber.isBlank()){
            postErrorValue(context.getString(R.string.empty_phone_number))
            false
        }else{
            val valid = ContactIntents.isValidPhoneNumber(phoneNumber)
            // A non-blank number that fails the format check gets a different message from a
            // missing one.
            if(!valid){
                postErrorValue(context.getString(R.string.valid_phone_number))
                false
            }else{
                true
            }
        }
    }

    /**
     * Both fields must contain a non-whitespace character. For example, city "  " with any address
     * fails, and the single empty_city_address message covers either field.
     */
    fun isValidToContinue(city: String, address: String): Boolean {
        if(city.isEmpty() || city.isBlank() || address.isEmpty() || address.isBlank()){
            postErrorValue(context.getString(R.string.empty_city_address))
            return false
        }

        return true
    }


    /**
     * Accepts any non-blank code of six or more characters, with no digit or upper-length check,
     * so "12345" fails and "1234567" passes. Both failure paths post the same empty_otp message.
     */
    fun isVerificationValid(verificationCode: String?): Boolean {
        return if(verificationCode.isNullOrEmpty() || verificationCode.isBlank()){
            postErrorValue(context.getString(R.string.empty_otp))
            false
        }else{
            // Length counts every character, including spaces, so "  1234" passes here.
            if(verificationCode.length < 6){
                postErrorValue(context.getString(R.string.empty_otp))
                false
            }else{
                true
            }
        }
    }


    /**
     * Every validation error goes to _loginResult, even when it comes from a signup or address
     * check, so screens that only observe getSignupResult() never see these messages. The error
     * carries an AuthToken whose errorResponse holds the message as a ServerError.
     */
    private fun postErrorValue(errorMessage: String) {
        val errorResponse = StateResponse(errorMessage, ErrorResponseType.ServerError)
        val error = Resource.error(errorMessage, AuthToken(errorResponse = errorResponse))
        _loginResult.postValue(Event(error))
    }




    /**
     * The loading value is posted before the request is built so observers can show progress at
     * once. collect suspends until the flow completes, and the coroutine is cancelled with the
     * ViewModel.
     */
    fun sendSigninOtpParams(phoneNumber: String, schoolId: String? = null){
        viewModelScope.launch {
            // postValue hands values to the main thread, and if several are posted before it runs,
            // only the latest is delivered, so a quick loading-then-result pair may show only the
            // result.
            _loginResult.postValue(Event(Resource.loading(data = null)))
            val otpRegistrationRequest = OtpRegistrationRequest(phoneNumber)
            authRepository.signinOtp(otpRegistrationRequest).collect{
                _loginResult.postValue(Event(it))
            }
        }
    }

    /**
     * Mirrors sendSigninOtpParams but reports through the signup stream.
     */
    fun sendSignupOtpParams(phoneNumber: String, schoolId: String? = null){
        viewModelScope.launch {
            _signupResult.postValue(Event(Resource.loading(data = null)))
            val otpRegistrationRequest = OtpRegistrationRequest(phoneNumber)
            authRepository.signupOtp(otpRegistrationRequest).collect{
                _signupResult.postValue(Event(it))
            }
        }
    }

    /**
     * Its results land in the signup stream with the same type as a signup response.
     */
    fun addCompanyServices(companyId: Long, companyServiceRequest: CompanyServiceRequest) {
        viewModelScope.launch {
            _signupResult.postValue(Event(Resource.loading(data = null)))
            authRepository.addCompanyServices(companyId, companyServiceRequest).collect{
                _signupResult.postValue(Event(it))
            }
        }
    }

    /**
     * Each call starts a new coroutine without cancelling earlier ones, so results of an older
     * search can arrive after a newer one.
     */
    fun addressAutoSuggestion(boundingBox: String, searchTerm: String) {
        viewModelScope.launch {
            _locationResult.postValue(Event(Resource.loading(data = null)))
            authRepository.searchLocations(boundingBox, searchTerm).collect{
                _locationResult.postValue(Event(it))
            }
        }
    }

    /**
     * Shares the login stream, so a stored user arrives the same way as a completed sign-in.
     */
    fun checkPreviousAuthUser() {
        viewModelScope.launch {
            _loginResult.postValue(Event(Resource.loading(data = null)))
            authRepository.getCurrentUser().collect{
                _loginResult.postValue(Event(it))
            }
        }
    }

    fun getCompaniesResult(): LiveData<Event<Resource<CompanyResponse?>>> {
        return _companiesResult
    }

    /**
     * Company details go only to _companiesResult, which no other method writes.
     */
    fun getCompany(companyId: Long) {
        viewModelScope.launch {
            _companiesResult.postValue(Event(Resource.loading(data = null)))
            companyRepository.getCompany(companyId).collect{
                _companiesResult.postValue(Event(it))
            }
        }
    }

    fun getHubspotSignupResult(): LiveData<Event<Resource<StringResponse?>>> {
        return _hubSpotSignupResult
    }

    fun getLocationResult(): LiveData<Event<Resource<AuthToken?>>> {
        return _locationResult
    }

    fun getLoginResult(): LiveData<Event<Resource<AuthToken?>>> {
        return _loginResult
    }

    fun getSignupResult(): LiveData<Event<Resource<AuthToken?>>> {
        return _signupResult
    }

    /**
     * This call has its own stream, typed as StringResponse rather than AuthToken.
     */
    fun hubSpotSignup(hubSpotSignupFormRequest: HubSpotSignupFormRequest) {
        viewModelScope.launch {
            _hubSpotSignupResult.postValue(Event(Resource.loading(data = null)))
            authRepository.hubSpotSignup(hubSpotSignupFormRequest).collect{
                _hubSpotSignupResult.postValue(Event(it))
            }
        }
    }

    fun signup(signupFormRequest: SignupFormRequest) {
        viewModelScope.launch {
            _signupResult.postValue(Event(Resource.loading(data = null)))
            authRepository.signup(signupFormRequest).collect{
                _signupResult.postValue(Event(it))
            }
        }
    }

    /**
     * The upload result reaches observers of the signup stream.
     */
    fun uploadDocuments(companyId: Long, document: Document) {
        viewModelScope.launch {
            _signupResult.postValue(Event(Resource.loading(data = null)))
            authRepository.uploadCompanyDocument(companyId, document).collect{
                _signupResult.postValue(Event(it))
            }
        }
    }

    /**
     * registrationToken and otp go straight into OtpVerificationRequest; results go to _loginResult,
     * while verifySignupOtp posts to _signupResult.
     */
    fun verifySigninOtp(registrationToken: String, otp: String) {
        viewModelScope.launch {
            _loginResult.postValue(Event(Resource.loading(data = null)))
            val otpVerificationRequest = OtpVerificationRequest(registrationToken, otp)
            authRepository.verifySigninOtp(otpVerificationRequest).collect{
                _loginResult.postValue(Event(it))
            }
        }
    }

    /**
     * Counterpart of verifySigninOtp that reports through the signup stream.
     */
    fun verifySignupOtp(registrationToken: String, otp: String) {
        viewModelScope.launch {
            _signupResult.postValue(Event(Resource.loading(data = null)))
            val otpVerificationRequest = OtpVerificationRequest(registrationToken, otp)
            authRepository.verifySignupOtp(otpVerificationRequest).collect{
                _signupResult.postValue(Event(it))
            }
        }
    }


}
