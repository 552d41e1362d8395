/*
 * Runs profile and company actions for a screen: each action method launches a coroutine in
 * viewModelScope, posts a loading Resource, then forwards every Resource emitted by a repository
 * flow into its own MutableLiveData. Callers observe the matching read-only LiveData getter, so
 * one call and one getter form a pair, such as updateCompany with getUpdatedCompanyResult. Every
 * value is wrapped in Event before posting. The coroutines are cancelled when the view model is
 * cleared, which stops collection.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrelia.app.telvitra.data.remote.requests.CompanyRequest
import com.fenrelia.app.telvitra.data.remote.requests.UserForm
import java.io.File
import kotlinx.coroutines.launch
import app.telvitra.api.AuthApi
import app.telvitra.api.CompanyApi
import app.telvitra.api.WalletApi
import app.response.AuthToken
import app.response.CompanyResponse
import app.response.ServiceResponse
import app.response.WalletResponse
import app.resource.Event
import app.resource.Resource

class ProfileViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val walletRepository: WalletApi,
    private val companyRepository: CompanyApi,
    private val authRepository: AuthApi,
) : ViewModel(), LifecycleObserver {

    /**
     * Each backing field is written only inside this class and exposed through a getter typed as
     * LiveData, so observers cannot post to it.
     */
    private val _profileDetailsResult =
        MutableLiveData<Event<Resource<WalletResponse>>>()
    private val _updatedCompanyResult =
        MutableLiveData<Event<Resource<CompanyResponse>>>()
    private val _getCompanyServiceResult =
        MutableLiveData<Event<Resource<ServiceResponse>>>()
    private val _getCompanyReviewsResult =
        MutableLiveData<Event<Resource<CompanyResponse>>>()
    private val _uploadedLogoResult =
        MutableLiveData<Event<Resource<CompanyResponse>>>()
    private val _editUserResult =
        MutableLiveData<Event<Resource<AuthToken>>>()


    /**
     * Sends the form through authRepository.updateUser; observers of getEditUserResult see loading
     * first, then each emitted Resource.
     */
    fun editUser(form: UserForm) {
        viewModelScope.launch {
            // postValue hands the value to the main thread, so if the flow emits before that
            // happens, observers may receive only the later value and miss the loading state.
            _editUserResult.postValue(Event(Resource.loading(null)))
            authRepository.updateUser(form)
                .collect {
                    _editUserResult.postValue(Event(it))
                }
        }
    }

    /**
     * Calling this again while a previous call is still collecting starts a second coroutine; both
     * post into the same LiveData, so emissions from the two can interleave.
     */
    fun getCompanyReviews(companyId: Long) {
        viewModelScope.launch {
            _getCompanyReviewsResult.postValue(Event(Resource.loading(null)))
            companyRepository.getCompanyReviews(companyId)
                .collect {
                    _getCompanyReviewsResult.postValue(Event(it))
                }
        }
    }

    fun getCompanyReviewsResult(): LiveData<Event<Resource<CompanyResponse>>> =
        _getCompanyReviewsResult

    fun getCompanyServiceResult(): LiveData<Event<Resource<ServiceResponse>>> =
        _getCompanyServiceResult

    fun getCompanyServices(companyId: Long) {
        viewModelScope.launch {
            _getCompanyServiceResult.postValue(Event(Resource.loading(null)))
            companyRepository.getCompanyServices(companyId)
                .collect {
                    _getCompanyServiceResult.postValue(Event(it))
                }
        }
    }

    fun getEditUserResult(): LiveData<Event<Resource<AuthToken>>> =
        _editUserResult

    /**
     * Fills getProfileDetailsResult from the wallet repository rather than the company repository,
     * keyed by the same company id.
     */
    fun getProfileDetails(companyId: Long) {
        viewModelScope.launch {
            _profileDetailsResult.postValue(Event(Resource.loading(null)))
            walletRepository.getCompanyEssentialDetails(companyId)
                .collect {
                    _profileDetailsResult.postValue(Event(it))
                }
        }
    }

    fun getProfileDetailsResult(): LiveData<Event<Resource<WalletResponse>>> =
        _profileDetailsResult

    fun getUpdatedCompanyResult(): LiveData<Event<Resource<CompanyResponse>>> =
        _updatedCompanyResult

    fun getUploadedLogoResult(): LiveData<Event<Resource<CompanyResponse>>> =
        _uploadedLogoResult

    fun updateCompany(companyId: Long, companyRequest: CompanyRequest) {
        viewModelScope.launch {
            _updatedCompanyResult.postValue(Event(Resource.loading(null)))
            companyRepository.updateCompany(companyId, companyRequest)
                .collect {
                    _updatedCompanyResult.postValue(Event(it))
                }
        }
    }

    /**
     * The file is passed unchanged to uploadCompanyImage; the resulting CompanyResponse arrives on
     * getUploadedLogoResult, separate from updateCompany's results.
     */
    fun uploadCompanyLogo(companyId: Long, file: File) {
        viewModelScope.launch {
            _uploadedLogoResult.postValue(Event(Resource.loading(null)))
            companyRepository.uploadCompanyImage(companyId, file)
                .collect {
                    _uploadedLogoResult.postValue(Event(it))
                }
        }
    }
}
