/*
 * Loads the data for the home screen. Each public method launches a coroutine in viewModelScope
 * that calls one API interface and wraps every emitted Resource in an Event, then publishes it on
 * a matching LiveData that the UI observes. Most loads first publish a success with null data and
 * then each value the repository flow emits. Project-list and single-company loads go through a
 * keyed job map that cancels an unfinished load with the same key, while the other loads run side
 * by side and the latest emission wins. Project and appointment results are routed to separate
 * LiveData by their status string.
 */
package com.fenrelia.app.telvitra.presentation.ui.home

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrelia.app.telvitra.data.remote.requests.AppTokenForm
import com.fenrelia.app.telvitra.data.remote.requests.ExternalProjectForm
import app.telvitra.api.AuthApi
import app.telvitra.api.CompanyApi
import app.telvitra.api.OpportunityApi
import app.telvitra.api.ProjectApi
import app.telvitra.api.WalletApi
import app.response.AuthToken
import app.response.CompanyResponse
import app.response.ProConfigResponse
import app.response.ProjectsResponse
import app.response.StringResponse
import app.response.UserRequestResponse
import app.response.WalletResponse
import app.resource.Event
import app.resource.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Takes a SavedStateHandle, a Context and five API interfaces. Each result below pairs a private
 * MutableLiveData, written only inside this class, with a read-only LiveData view for observers.
 */
class HomeViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val authRepository: AuthApi,
    private val projectRepository: ProjectApi,
    private val requestRepository: OpportunityApi,
    private val companyRepository: CompanyApi,
    private val walletRepository: WalletApi
) : ViewModel(), LifecycleObserver {

    /**
     * Exposed directly as MutableLiveData instead of through a read-only view, so any holder of
     * this ViewModel can set it as well as observe it.
     */
    val sendRazorPaySuccessResponse: MutableLiveData<String> = MutableLiveData()

    //  User login result
    private val _loginResult = MutableLiveData<Event<Resource<AuthToken>>>()
    val loginResult: LiveData<Event<Resource<AuthToken>>>
        get() = _loginResult

    //  App version result
    private val _appVersionResult = MutableLiveData<Event<Resource<AuthToken>>>()
    val appVersionResult: LiveData<Event<Resource<AuthToken>>>
        get() = _appVersionResult

    //  User project list result
    private val _openListResult = MutableLiveData<Event<Resource<ProjectsResponse>>>()
    val openListResult: LiveData<Event<Resource<ProjectsResponse>>>
        get() = _openListResult

    //  User project list result
    private val _closedListResult = MutableLiveData<Event<Resource<ProjectsResponse>>>()
    val closedListResult: LiveData<Event<Resource<ProjectsResponse>>>
        get() = _closedListResult

    //  User project list result
    private val _followupListResult = MutableLiveData<Event<Resource<ProjectsResponse>>>()
    val followupListResult: LiveData<Event<Resource<ProjectsResponse>>>
        get() = _followupListResult

    //  User project list result
    private val _appointmentListResult = MutableLiveData<Event<Resource<ProjectsResponse>>>()
    val appointmentListResult: LiveData<Event<Resource<ProjectsResponse>>>
        get() = _appointmentListResult

    //  Appointment list results
    private val _presentAppointmentsResult = MutableLiveData<Event<Resource<ProjectsResponse>>>()
    /**
     * Upcoming and overdue results keep their own public names, while the Present result is read
     * through appointmentsResult below. All three are written only by the private
     * appointmentsResult(status, resource).
     */
    private val _upcomingAppointmentsResult = MutableLiveData<Event<Resource<ProjectsResponse>>>()
    private val _overdueAppointmentsResult = MutableLiveData<Event<Resource<ProjectsResponse>>>()
    val overdueAppointmentsResult: LiveData<Event<Resource<ProjectsResponse>>>
        get() = _overdueAppointmentsResult

    val upcomingAppointmentsResult: LiveData<Event<Resource<ProjectsResponse>>>
        get() = _upcomingAppointmentsResult

    val appointmentsResult: LiveData<Event<Resource<ProjectsResponse>>>
        get() = _presentAppointmentsResult

    //  User Company List result
    private val _companiesResult = MutableLiveData<Event<Resource<CompanyResponse>>>()
    val companiesResult: LiveData<Event<Resource<CompanyResponse>>>
        get() = _companiesResult

    //  App token registration
    private val _registerAuthTokenResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val registerAuthTokenResult: LiveData<Event<Resource<StringResponse>>>
        get() = _registerAuthTokenResult

    /**
     * The getter reads _walletBalanceResult only when it is called, which is after construction
     * has set the field, so declaring it before the field causes no problem.
     */
    val walletBalanceResult: LiveData<Event<Resource<WalletResponse>>>
        get() = _walletBalanceResult

    private val _walletBalanceResult = MutableLiveData<Event<Resource<WalletResponse>>>()

    /**
     * Shared by getOpportunities and getOpportunity, so a value on this LiveData does not show
     * which of the two calls produced it.
     */
    private val _opportunitiesResult = MutableLiveData<Event<Resource<UserRequestResponse>>>()
    val opportunitiesResult: LiveData<Event<Resource<UserRequestResponse>>>
        get() = _opportunitiesResult

    private val _confirmEnquiryResult = MutableLiveData<Event<Resource<ProjectsResponse>>>()
    val confirmEnquiryResult: LiveData<Event<Resource<ProjectsResponse>>>
        get() = _confirmEnquiryResult


    private val _proConfigResult = MutableLiveData<Event<Resource<ProConfigResponse>>>()
    val proConfigResult: LiveData<Event<Resource<ProConfigResponse>>>
        get() = _proConfigResult

    private val _jobExternalProjectIdResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val jobExternalProjectIdResult: LiveData<Event<Resource<StringResponse>>>
        get() = _jobExternalProjectIdResult

    private val _sendEmailVerificationLinkResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val sendEmailVerificationLinkResult: LiveData<Event<Resource<StringResponse>>>
        get() = _sendEmailVerificationLinkResult


    /**
     * Routes one appointment result by exact, case-sensitive match. For example, status "Upcoming"
     * goes to _upcomingAppointmentsResult, but "upcoming" or any other unlisted value matches no
     * branch and the result is dropped. The checks are separate ifs, but the literals differ, so
     * at most one of them fires.
     */
    private fun appointmentsResult(status: String, resource: Resource<ProjectsResponse>) {
        if (status == "Present") {
            _presentAppointmentsResult.value = Event(
                resource
            )
        }
        if (status == "Upcoming") {
            _upcomingAppointmentsResult.value = Event(
                resource
            )
        }
        if (status == "Overdue") {
            _overdueAppointmentsResult.value = Event(
                resource
            )
        }
    }


    /**
     * Uses the same routing for lead lists: checkAllProjectList("Closed", 7) ends up in
     * closedListResult. A status other than Open, Appointment, Closed or Followup is still loaded,
     * but its result is never published.
     */
    private fun leadsResult(status: String, resource: Resource<ProjectsResponse>) {
        if (status == "Open") {
            _openListResult.value = Event(
                resource
            )
        }
        if (status == "Appointment") {
            _appointmentListResult.value = Event(
                resource
            )
        }
        if (status == "Closed") {
            _closedListResult.value = Event(
                resource
            )

        }
        if (status == "Followup") {
            _followupListResult.value = Event(
                resource
            )
        }
    }

    //  Fetch User authentication details from repository
    fun checkPreviousAuthUser() {
        viewModelScope.launch {
            // Publishing a null-data success first makes observers react to this call before the
            // stored user is read, so they need to handle a success whose data is null.
            _loginResult.value = Event(
                Resource.success(
                    null
                )
            )
            // Each emission replaces the previous value. Collection goes on until the flow
            // completes or viewModelScope is cancelled when the ViewModel is cleared.
            authRepository.getCurrentUser().collect {
                _loginResult.value = Event(
                    it
                )
            }
        }
    }

    fun createExternalProject(companyId: Long, externalProjectForm: ExternalProjectForm) {
        viewModelScope.launch {
            _jobExternalProjectIdResult.value = Event(
                Resource.success(
                    null
                )
            )
            companyRepository.createExternalProject(companyId, externalProjectForm).collect {
                _jobExternalProjectIdResult.value = Event(
                    it
                )
            }
        }
    }

    fun getAllCompanies() {
        viewModelScope.launch {
            // Writes the same LiveData as getCompany, but it runs outside the keyed job map. A
            // load started by getCompany is therefore not cancelled by this one, and the emissions
            // of both can interleave.
            _companiesResult.value = Event(
                Resource.success(
                    null
                )
            )
            companyRepository.getAllCompany().collect {
                _companiesResult.value = Event(
                    it
                )
            }
        }
    }

    fun getAppVersion() {
        viewModelScope.launch {
            _appVersionResult.value = Event(
                Resource.success(
                    null
                )
            )
            authRepository.fetchAppVersion().collect {
                _appVersionResult.value = Event(
                    it
                )
            }
        }
    }


    /**
     * Maps a load key to its most recent Job. Project lists use their status string as the key and
     * getCompany uses "company", so they all share this one map. Entries are replaced but never
     * removed, and cancelling a Job that has already finished has no effect.
     */
    private val loading = HashMap<String, Job>()

    /** Starts a load under its key and cancels the one of that key still loading, so an older request never answers last. */
    private fun latest(key: String, load: suspend () -> Unit) {
        // The earlier job must be cancelled before the new one starts. If a slow earlier "Open"
        // load kept running, its late emissions could overwrite the newer list in openListResult.
        loading[key]?.cancel()
        // The job runs in viewModelScope, so every job in the map is also cancelled when the
        // ViewModel is cleared.
        loading[key] = viewModelScope.launch { load() }
    }

    /**
     * Each status has its own key. Loading "Open" and then "Closed" runs both loads, while loading
     * "Open" twice keeps only the second. Unlike most loaders here, this one publishes no
     * null-data success first.
     */
    fun checkAllProjectList(status: String, companyId: Long) {
        latest(status) {
            // -1 means no company selected: load the projects of all companies
            val projectFlow = when {
                companyId != -1L -> {
                    projectRepository.getCompanyProjects(companyId, status)
                }
                else -> {
                    projectRepository.getAllProjects(status)
                }
            }

            // Collection happens inside the keyed job, so cancelling that job through latest ends
            // this collection, and no further results reach leadsResult.
            projectFlow.collect {
                leadsResult(status, it)
            }

        }
    }

    /**
     * This load is not keyed, so two calls for the same status both run and both publish.
     * companyId is passed to getAppointments unchanged.
     */
    fun getAppointments(status: String, companyId: Long) {
        viewModelScope.launch {
            val appointmentsFlow = projectRepository.getAppointments(companyId, status)
            appointmentsFlow.collect {
                appointmentsResult(status, it)
            }
        }
    }

    fun getCompany(companyId: Long) {
        // Because the key is "company", a second getCompany call cancels the first one, so only
        // the company requested last keeps publishing.
        latest("company") {
            _companiesResult.value = Event(
                Resource.success(
                    null
                )
            )
            companyRepository.getCompany(companyId).collect {
                _companiesResult.value = Event(
                    it
                )
            }
        }
    }

    //  Registers the app token for the user
    fun registerAppToken(appTokenForm: AppTokenForm) {
        viewModelScope.launch {
            _registerAuthTokenResult.value = Event(
                Resource.success(
                    null
                )
            )
            authRepository.registerAppToken(appTokenForm).collect {
                _registerAuthTokenResult.value = Event(
                    it
                )
            }
        }
    }

    fun getOpportunities(companyId: Long) {
        viewModelScope.launch {
            _opportunitiesResult.value = Event(
                Resource.success(
                    null
                )
            )
            requestRepository.getOpportunities(companyId).collect {
                _opportunitiesResult.value = Event(
                    it
                )
            }
        }
    }

    fun getOpportunity(opportunityId: Long) {
        viewModelScope.launch {
            _opportunitiesResult.value = Event(
                Resource.success(
                    null
                )
            )
            requestRepository.getOpportunity(opportunityId).collect {
                _opportunitiesResult.value = Event(
                    it
                )
            }
        }
    }

    fun getConfirmEnquiry(companyId: Long, requestId: Long) {
        viewModelScope.launch {
            _confirmEnquiryResult.value = Event(
                Resource.success(
                    null
                )
            )
            requestRepository.confirmEnquiry(companyId, requestId).collect {
                _confirmEnquiryResult.value = Event(
                    it
                )
            }
        }
    }

    fun getProConfigByProId(companyId: Long) {
        viewModelScope.launch {
            _proConfigResult.value = Event(
                Resource.success(
                    null
                )
            )
            companyRepository.getProConfigByProId(companyId).collect {
                _proConfigResult.value = Event(
                    it
                )
            }
        }
    }


    fun sendEmailVerificationLink(companyId: Long, emailId: String) {
        viewModelScope.launch {
            _sendEmailVerificationLinkResult.value = Event(
                Resource.success(
                    null
                )
            )
            companyRepository.sendEmailVerificationLink(companyId, emailId).collect {
                _sendEmailVerificationLinkResult.value = Event(
                    it
                )
            }
        }
    }

    fun getWalletBalance(companyId: Long) {
        viewModelScope.launch {
            _walletBalanceResult.value = Event(
                Resource.success(
                    null
                )
            )
            walletRepository.getWalletBalance(companyId).collect {
                _walletBalanceResult.value = Event(
                    it
                )
            }
        }

    }

}
