/*
 * Runs project operations for the UI by forwarding each request to the project API and reporting
 * its progress through LiveData. Every public method follows one pattern. It launches a coroutine
 * in viewModelScope, posts a loading Resource with no data, then collects the flow returned by the
 * API and posts each emitted Resource wrapped in a fresh Event. Each operation writes only to its
 * own private MutableLiveData, which is exposed read-only, so observers of one operation never see
 * another's results.
 */
package com.fenrelia.app.telvitra.presentation.ui.projects

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import app.resource.Event
import app.resource.Resource
import app.telvitra.api.ProjectApi
import app.response.ProjectsResponse
import app.response.StringResponse
import com.fenrelia.app.telvitra.data.remote.requests.CompanyJobReportRequest
import kotlinx.coroutines.launch
import java.io.File

class ProjectViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val projectRepository: ProjectApi
) : ViewModel(), LifecycleObserver {
    /**
     * Each private/public pair keeps writes inside this class, while screens can only observe.
     */
    private val _projectResult = MutableLiveData<Event<Resource<ProjectsResponse>>>()
    val projectResult: LiveData<Event<Resource<ProjectsResponse>>> = _projectResult
    private val _updateProjectStatusResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val updateProjectStatusResult: LiveData<Event<Resource<StringResponse>>> =
        _updateProjectStatusResult
    private val _reportProjectResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val reportProjectResult: LiveData<Event<Resource<StringResponse>>> = _reportProjectResult
    private val _logProjectActionsResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val logProjectActionsResult: LiveData<Event<Resource<StringResponse>>> =
        _logProjectActionsResult
    private val _updateQuoteResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val updateQuoteResult: LiveData<Event<Resource<StringResponse>>> = _updateQuoteResult
    private val _updateScheduleDateResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val updateScheduleDateResult: LiveData<Event<Resource<StringResponse>>> =
        _updateScheduleDateResult
    private val _sendReviewRequestResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val sendReviewRequestResult: LiveData<Event<Resource<StringResponse>>> =
        _sendReviewRequestResult
    private val _uploadedProjectImagesResult = MutableLiveData<Event<Resource<StringResponse>>>()
    val uploadedProjectImagesResult: LiveData<Event<Resource<StringResponse>>> =
        _uploadedProjectImagesResult

    /**
     * Setting value directly is valid because viewModelScope dispatches on the main thread.
     */
    fun getProject(jobId: Long) {
        viewModelScope.launch {
            // The loading state is posted before the flow starts, so observers can show progress
            // before the first emission arrives.
            _projectResult.value = Event(Resource.loading(null))
            // collect suspends until the flow completes, and it stops early if viewModelScope is
            // cancelled when the ViewModel is cleared.
            projectRepository.getProject(jobId).collect {
                // Wrapping each emission in a new Event means repeated values of the same Resource
                // still arrive as separate objects.
                _projectResult.value = Event(it)
            }
        }
    }

    /**
     * Calling this again before the previous flow finishes starts a second coroutine, and both
     * coroutines write to the same LiveData. Their emissions can interleave, and the last write
     * wins.
     */
    fun updateProjectStatus(projectId: Long, status: String) {
        viewModelScope.launch {
            _updateProjectStatusResult.value = Event(Resource.loading(null))
            projectRepository.updateProjectStatus(projectId, status).collect {
                _updateProjectStatusResult.value = Event(it)
            }
        }
    }

    fun reportProject(projectId: Long, companyJobReportRequest: CompanyJobReportRequest) {
        viewModelScope.launch {
            _reportProjectResult.value = Event(Resource.loading(null))
            projectRepository.reportProject(projectId, companyJobReportRequest).collect {
                _reportProjectResult.value = Event(it)
            }
        }
    }

    /**
     * The action string is forwarded unchanged, and the result goes to its own LiveData, separate
     * from the status updates.
     */
    fun logProjectActions(projectId: Long, action: String) {
        viewModelScope.launch {
            _logProjectActionsResult.value = Event(Resource.loading(null))
            projectRepository.logProjectActions(
                projectId,
                action,
            ).collect {
                _logProjectActionsResult.value = Event(it)
            }
        }
    }

    /**
     * The unit and amount are forwarded without validation, so a negative or zero amount reaches
     * the API as given.
     */
    fun updateQuote(projectId: Long, quoteUnit:String , quoteAmount: Double) {
        viewModelScope.launch {
            _updateQuoteResult.value = Event(Resource.loading(null))
            projectRepository.updateQuote(projectId,quoteUnit, quoteAmount).collect {
                _updateQuoteResult.value = Event(it)
            }
        }
    }

    /**
     * The schedule date is passed as a raw string, and any formatting is left to the caller and
     * the API.
     */
    fun updateScheduleDate(projectId: Long, scheduleDate: String) {
        viewModelScope.launch {
            _updateScheduleDateResult.value = Event(Resource.loading(null))
            projectRepository.updateScheduleDate(projectId, scheduleDate).collect {
                _updateScheduleDateResult.value = Event(it)
            }
        }
    }

    /**
     * This method forwards only the project id to requestReview.
     */
    fun sendReviewRequest(projectId: Long) {
        viewModelScope.launch {
            _sendReviewRequestResult.value = Event(Resource.loading(null))
            projectRepository.requestReview(projectId).collect {
                _sendReviewRequestResult.value = Event(it)
            }
        }
    }

    /**
     * The file list is passed as is, and an empty list is still sent, preceded by its own loading
     * state.
     */
    fun uploadProjectImages(companyId: Long, serviceId: Long, files: List<File>) {
        viewModelScope.launch {
            _uploadedProjectImagesResult.value = Event(Resource.loading(null))
            projectRepository.uploadProjectImages(companyId, serviceId, files).collect {
                _uploadedProjectImagesResult.value = Event(it)
            }
        }
    }

}
