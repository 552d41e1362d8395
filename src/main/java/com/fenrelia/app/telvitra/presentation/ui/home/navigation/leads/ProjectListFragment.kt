/*
 * Shows the projects for one lead status and company, plus a banner about the company's paused
 * state or wallet balance. On resume or pull-to-refresh, it checks connectivity, asks the home
 * view model for the list filtered by leadStatus and companyId, and then observes the matching
 * LiveData result and the company result. Each observer drives the swipe spinner, passes the data
 * to setData or updateCompanyStatus, and detaches itself after its first success. companyId,
 * company and leadStatus are public mutable fields that are read on every load. Tapping a row
 * stores the project in ProjectDetailFragment's static fields before ProjectActivity starts, and
 * Back finishes the host activity.
 */
package com.fenrelia.app.telvitra.presentation.ui.home.navigation.leads

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ProjectListBinding
import common.ContactIntents
import app.util.LoadingDialog
import logging.Logger
import network.NetworkRetryCallback
import app.resource.ResourceState
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.Project
import com.fenrelia.app.telvitra.presentation.ui.BaseFragment
import com.fenrelia.app.telvitra.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.telvitra.presentation.ui.projects.ProjectDetailFragment
import com.fenrelia.app.telvitra.presentation.ui.snackbar.FixedSwipeRefreshLayout

class ProjectListFragment : BaseFragment(R.layout.fragment_project_list),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * -1 means no company: loadCompany skips the request for null or -1, and updateCompanyStatus
     * shows a banner only for ids above 0. getProjects and updateCompanyStatus dereference this
     * with !!, so it must not be null when they run.
     */
    var companyId: Long? = -1
    var company: Company? = null
    /**
     * getProjects matches this with contains(), not equality, so "Open" selects the open list. A
     * value holding two keywords would attach two list observers. A null value makes getProjects
     * do nothing.
     */
    var leadStatus: String? = "Open"

    private lateinit var projectRecyclerAdapter: ProjectRecyclerAdapter
    /**
     * Nullable, but it is assigned in onViewCreated, and every later access uses !!, so it must
     * not be touched before the view exists.
     */
    private var mSwipeRefreshLayout: FixedSwipeRefreshLayout? = null
    private lateinit var binding: ProjectListBinding

    /**
     * Pull-to-refresh repeats the full load: the project list first, then the company banner.
     */
    override fun onRefresh() {
        projects()
        loadCompany()
    }

    /**
     * Runs after onViewCreated, so binding and the adapter are ready. The data also reloads each
     * time the fragment returns to the foreground, for example after ProjectActivity closes.
     */
    override fun onResume() {
        super.onResume()
        projects()
        loadCompany()
    }

    /**
     * A non-empty list replaces the adapter contents and shows the RecyclerView. A null or empty
     * list clears the adapter and shows the noProjects text that getProjects chose.
     * notifyDataSetChanged rebinds every row because the whole list is swapped.
     */
    private fun setData(projects: List<Project>?) {
        if (!projects.isNullOrEmpty()) {
            projectRecyclerAdapter.clear()
            projects.let { projectRecyclerAdapter.addAll(it) }
            projectRecyclerAdapter.notifyDataSetChanged()

            binding.projectRecyclerview.visibility = View.VISIBLE
            binding.noProjects.visibility = View.GONE
        } else {
            projectRecyclerAdapter.clear()
            projectRecyclerAdapter.notifyDataSetChanged()

            binding.projectRecyclerview.visibility = View.GONE
            binding.noProjects.visibility = View.VISIBLE
        }
    }

    /**
     * The project goes to the detail screen through static fields on ProjectDetailFragment rather
     * than intent extras, so the detail screen sees whatever was stored last.
     */
    private fun navigateToProjectDetailsPage(project: Project) {
        ProjectDetailFragment.jobId = project.id
        ProjectDetailFragment.project = project
        val intent = Intent(activity, ProjectActivity::class.java)
        startActivity(intent)
    }

    /**
     * The banner is hidden first so a message from an earlier call does not linger; it is shown
     * again only when a branch below matches and companyId is above 0. With paused = false, a
     * balance of 50 gives the low-balance text, 500 gives the yellow minimum-balance text, and
     * 1500 or a null balance leaves it hidden. paused = null also leaves it hidden.
     */
    private fun updateCompanyStatus(company: Company) {
        binding.companyMessage.visibility = View.GONE
        if (companyId!! > 0) {
            // A paused company always gets the red banner, whatever its wallet balance.
            if (company.paused == true) {
                binding.companyMessage.setText(R.string.company_paused_message)
                binding.companyMessage.setBackgroundColor(Color.parseColor("#BA1A1A"))
                binding.companyMessage.setTextColor(Color.parseColor("#FFFFFF"))
                binding.companyMessage.visibility = View.VISIBLE
            } else if (company.paused == false) {
                // This branch sets only the text, so the background and text colours stay whatever
                // the view already has from the layout or an earlier call.
                if (company.walletBalance != null && company.walletBalance!! < 100.0) {
                    binding.companyMessage.setText(R.string.company_low_balance_message)
                    binding.companyMessage.visibility = View.VISIBLE
                }
                // The range is half-open: exactly 100.0 lands here, exactly 1000.0 does not.
                if (company.walletBalance != null && company.walletBalance!! >= 100.0 && company.walletBalance!! < 1000.0) {
                    binding.companyMessage.setText(R.string.company_minimum_balance_message)
                    binding.companyMessage.visibility = View.VISIBLE
                    binding.companyMessage.setBackgroundColor(Color.parseColor("#ffff00"))
                    binding.companyMessage.setTextColor(Color.parseColor("#000000"))
                    binding.companyMessage.textSize = 16f
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ProjectListBinding.bind(view)
        mSwipeRefreshLayout = binding.projectSwiperefreshlayout
        // The adapter starts empty and is filled by setData when a list result arrives. Each row
        // click is routed to navigateToProjectDetailsPage.
        projectRecyclerAdapter =
            ProjectRecyclerAdapter(ArrayList(), ProjectRecyclerAdapter.OnClickListener {
                navigateToProjectDetailsPage(it)
            })
        mSwipeRefreshLayout!!.setOnRefreshListener(this)
        binding.projectRecyclerview.apply {
            // The RecyclerView's own size does not depend on its content, so adapter updates need
            // not re-measure it.
            this.setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ProjectListFragment.context).apply {
                orientation = RecyclerView.VERTICAL
            }
            addItemDecoration(
                DividerItemDecoration(
                    this@ProjectListFragment.context,
                    RecyclerView.VERTICAL
                )
            )
            adapter = projectRecyclerAdapter
        }

        // When a caller set company before the view was created, the banner appears at once
        // instead of waiting for the network result.
        if (company != null) {
            updateCompanyStatus(company!!)
        }


        onBackPressed()
    }

    private fun onBackPressed() {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // While active, Back closes the whole activity instead of popping a fragment.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
    }

    private fun loadCompany() {
        // Runs onSuccess only when a connection is available. onRetry calls loadCompany again,
        // which repeats the same connectivity check.
        ContactIntents.checkConnection(
            requireActivity(),
            object : NetworkRetryCallback {
                override fun onSuccess() {
                    // The company is requested before its observer is attached. LiveData still
                    // delivers the latest value to a newly active observer.
                    if (companyId != null && companyId != -1L) {
                        homeViewModel.getCompany(companyId!!)
                        observeCompany()
                    }
                }

                override fun onFailure() {
                    // A Snackbar needs an anchor view, so the message falls back to a Toast when
                    // the fragment's view is already gone.
                    if (view != null) {
                        view?.let {
                            Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onRetry() {
                    loadCompany()
                }
            })
    }


    private fun observeOpenProjects() {
        // contentIfNotHandled returns each event's content once, so a replayed value already
        // consumed elsewhere is ignored. getProjects adds a new observer on every load, and
        // removing observers after success stops them from piling up across refreshes. After an
        // error the observer stays attached.
        homeViewModel.openListResult.observe(viewLifecycleOwner) { it ->
            val stateResource = it.contentIfNotHandled
            stateResource?.let { resource ->
                when (resource.state) {
                    ResourceState.LOADING -> {
                        Logger.debug("loading...")
                        // Every state change updates the shared spinner, so the company and list
                        // observers can switch it on and off in either order.
                        mSwipeRefreshLayout!!.isRefreshing = true
                    }

                    ResourceState.SUCCESS -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        val projectsResponse = stateResource.data
                        setData(projectsResponse?.projectList)
                        // Removes every observer this view owner registered on openListResult, not
                        // just this one.
                        homeViewModel.openListResult.removeObservers(viewLifecycleOwner)
                        Logger.debug("success")
                    }

                    ResourceState.ERROR -> {
                        Logger.error("error...")
                        Logger.error(stateResource.message)
                        val projectsResponse = stateResource.data
                        // A server error body is passed to LoadingDialog when it exists. The
                        // spinner is not turned off here, so it keeps spinning after an error.
                        projectsResponse?.errorResponse?.let { errorResponse ->
                            context?.let { context ->
                                LoadingDialog.handleErrorResponse(errorResponse, context)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeFollowupProjects() {
        // Same flow as observeOpenProjects, but for the followup list result.
        homeViewModel.followupListResult.observe(viewLifecycleOwner) { it ->
            val stateResource = it.contentIfNotHandled
            stateResource?.let { resource ->
                when (resource.state) {
                    ResourceState.LOADING -> {
                        Logger.debug("loading...")
                        mSwipeRefreshLayout!!.isRefreshing = true
                    }

                    ResourceState.SUCCESS -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        val projectsResponse = stateResource.data
                        setData(projectsResponse?.projectList)
                        homeViewModel.followupListResult.removeObservers(viewLifecycleOwner)
                        Logger.debug("success")
                    }

                    ResourceState.ERROR -> {
                        Logger.error("error...")
                        Logger.error(stateResource.message)
                        val projectsResponse = stateResource.data

                        projectsResponse?.errorResponse?.let { errorResponse ->
                            context?.let { context ->
                                LoadingDialog.handleErrorResponse(errorResponse, context)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }


    private fun observeClosedProjects() {
        // Same flow as observeOpenProjects, but for the closed list result.
        homeViewModel.closedListResult.observe(viewLifecycleOwner) { it ->
            val stateResource = it.contentIfNotHandled
            stateResource?.let { resource ->
                when (resource.state) {
                    ResourceState.LOADING -> {
                        Logger.debug("loading...")
                        mSwipeRefreshLayout!!.isRefreshing = true
                    }

                    ResourceState.SUCCESS -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        val projectsResponse = stateResource.data
                        setData(projectsResponse?.projectList)
                        homeViewModel.closedListResult.removeObservers(viewLifecycleOwner)
                        Logger.debug("success")
                    }

                    ResourceState.ERROR -> {
                        Logger.error("error...")
                        Logger.error(stateResource.message)
                        val projectsResponse = stateResource.data
                        projectsResponse?.errorResponse?.let { errorResponse ->
                            context?.let { context ->
                                LoadingDialog.handleErrorResponse(errorResponse, context)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeAppointmentProjects() {
        // Same flow as observeOpenProjects, but for the appointment list result.
        homeViewModel.appointmentListResult.observe(viewLifecycleOwner) { it ->
            val stateResource = it.contentIfNotHandled
            stateResource?.let { resource ->
                when (resource.state) {
                    ResourceState.LOADING -> {
                        Logger.debug("loading...")
                        mSwipeRefreshLayout!!.isRefreshing = true
                    }

                    ResourceState.SUCCESS -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        val projectsResponse = stateResource.data
                        setData(projectsResponse?.projectList)
                        homeViewModel.appointmentListResult.removeObservers(viewLifecycleOwner)
                        Logger.debug("success")
                    }

                    ResourceState.ERROR -> {
                        Logger.error("error...")
                        Logger.error(stateResource.message)
                        val projectsResponse = stateResource.data
                        projectsResponse?.errorResponse?.let { errorResponse ->
                            context?.let { context ->
                                LoadingDialog.handleErrorResponse(errorResponse, context)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeCompany() {
        // Attached from both getProjects and loadCompany, so one load can register it twice.
        // contentIfNotHandled lets only one of them handle each event.
        homeViewModel.companiesResult.observe(viewLifecycleOwner) {
            val stateResource = it.contentIfNotHandled
            stateResource?.let { resource ->
                when (resource.state) {
                    ResourceState.LOADING -> {
                        Logger.debug("loading...")
                        mSwipeRefreshLayout!!.isRefreshing = true
                    }

                    ResourceState.SUCCESS -> {
                        mSwipeRefreshLayout!!.isRefreshing = false
                        val companyResponse = stateResource.data
                        companyResponse?.company?.let { company ->
                            updateCompanyStatus(company)
                        }
                        // checkPreviousAuthUser runs only after a successful company response,
                        // whether or not it contained a company.
                        homeViewModel.checkPreviousAuthUser()
                        homeViewModel.companiesResult.removeObservers(viewLifecycleOwner)
                        Logger.debug("success")
                    }

                    ResourceState.ERROR -> {
                        Logger.error("error...")
                        Logger.error(stateResource.message)
                        val companyResponse = stateResource.data
                        companyResponse?.errorResponse?.let { errorResponse ->
                            context?.let { context ->
                                LoadingDialog.handleErrorResponse(errorResponse, context)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun getProjects() {
        leadStatus?.let {
            // The request goes out before the observers below are attached. Each later observer
            // then receives the latest result when the view is active.
            homeViewModel.checkAllProjectList(leadStatus!!, companyId!!)
            mSwipeRefreshLayout!!.isRefreshing = true
            // For example, "Followup" sets the empty-list text to "No projects in followup" and
            // attaches the company and followup observers.
            if (leadStatus!!.contains("Open")) {
                binding.noProjects.text = "No new projects"
                observeCompany()
                observeOpenProjects()
            }
            if (leadStatus!!.contains("Followup")) {
                binding.noProjects.text = "No projects in followup"
                observeCompany()
                observeFollowupProjects()
            }
            if (leadStatus!!.contains("Closed")) {
                binding.noProjects.text = "No closed projects found"
                observeCompany()
                observeClosedProjects()
            }
            if (leadStatus!!.contains("Appointment")) {
                binding.noProjects.text = "No appointments found"
                observeCompany()
                observeAppointmentProjects()
            }
        }
    }


    private fun projects() {
        // Like loadCompany, this is gated on connectivity, and onRetry calls projects again. A
        // failure here always uses a Toast, even when the view exists.
        ContactIntents.checkConnection(
            requireActivity(), object : NetworkRetryCallback {
                override fun onSuccess() {
                    getProjects()
                }

                override fun onFailure() {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }

                override fun onRetry() {
                    projects()
                }
            },
        )
    }

    fun onUserCanceled(requestCode: Int) {
    }

    fun onConnectionEstablished(requestCode: Int) {
    }

}
