/*
 * Shows the appointment projects for one lead status in a pull-to-refresh list, with a banner
 * about the company's pause or balance state above it. The caller sets leadStatus, companyId and
 * company before the view is created. Each load goes through the same path: appointments() checks
 * connectivity, getAppointments() asks homeViewModel to fetch, and then the result observer picked
 * for the status drives the spinner and feeds setData(). onViewCreated, onResume and the swipe
 * gesture all start that same path. The adapter is built once in onCreate and reused each time the
 * view is rebuilt.
 */
package com.fenrelia.app.telvitra.presentation.ui.home.navigation.schedules

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import network.NetworkRetryCallback
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.Project
import com.fenrelia.app.telvitra.presentation.ui.BaseFragment
import com.fenrelia.app.telvitra.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.telvitra.presentation.ui.projects.ProjectDetailFragment
import com.fenrelia.app.telvitra.presentation.ui.snackbar.FixedSwipeRefreshLayout
import common.ContactIntents
import app.resource.ResourceState
import app.binding.SchedulesListBinding
import app.util.LoadingDialog
import logging.Logger

/**
 * Implementing OnRefreshListener lets the swipe layout call onRefresh() on this fragment directly.
 */
class SchedulesListFragment() : BaseFragment(R.layout.fragment_schedules_list), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: SchedulesListBinding

    private var mSwipeRefreshLayout: FixedSwipeRefreshLayout? = null

    private lateinit var schedulesAdapter: SchedulesAdapter
    /**
     * A null status makes getAppointments() do nothing, so no fetch happens and the spinner is
     * never started.
     */
    var leadStatus: String? = null
    /**
     * Read only in onViewCreated, so changing it later does not update the banner until the view
     * is rebuilt.
     */
    var company: Company? = null
    /**
     * It is force-unwrapped in getAppointments() and updateCompanyStatus(), so it must not be
     * null. The default of -1 keeps the banner hidden.
     */
    var companyId: Long? = -1L


    private fun getAppointments() {
        if (leadStatus != null) {
            // The fetch is started before the observer is registered. The observer then handles
            // whatever result the view model publishes.
            homeViewModel.getAppointments(leadStatus!!, companyId!!)
            // The spinner is switched on right away and goes off only when an observer sees
            // SUCCESS or ERROR.
            mSwipeRefreshLayout!!.setRefreshing(true)
            // These are case-sensitive substring checks and are not exclusive. For example,
            // "Overdue" matches only the second check, while a status containing two of the words
            // registers two observers that both write into the same list.
            if (leadStatus!!.contains("Present"))
                observePresentAppointments()
            if (leadStatus!!.contains("Overdue"))
                observeOverdueAppointments()
            if (leadStatus!!.contains("Upcoming"))
                observeUpcomingAppointments()
        }
    }

    private fun navigateToProjectDetailsPage(project: Project) {
        // The project is passed through fields on ProjectDetailFragment, not through the Intent,
        // so both must be set before startActivity.
        ProjectDetailFragment.jobId = project.id
        ProjectDetailFragment.project = project
        startActivity(Intent(getActivity(), ProjectActivity::class.java))
    }

    private fun onBackPressed() {
        // Passing true enables the callback at once. Because it is tied to viewLifecycleOwner, it
        // is dropped when the view is destroyed. Pressing back closes the whole host activity.
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }

        this.activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, onBackPressedCallback
        )


    }

    private fun setData(data: List<Project>?) {
        // Null and empty lists are treated the same way: the placeholder is shown and the list is
        // hidden, but the adapter keeps its old rows.
        val isDataNullOrEmpty = data == null || data.isEmpty()

        if (!isDataNullOrEmpty) {
            binding.schedulesRecyclerview.visibility = View.VISIBLE
            binding.noSchedules.visibility = View.GONE
            // The rows are fully replaced, so items from an earlier status or an earlier refresh
            // never pile up.
            schedulesAdapter.clear()
            schedulesAdapter.addAll(data)
            schedulesAdapter.notifyDataSetChanged()
        } else {
            binding.schedulesRecyclerview.visibility = View.GONE
            binding.noSchedules.visibility = View.VISIBLE
        }
    }

    // Shows a banner when the company is paused or its wallet balance is low
    private fun updateCompanyStatus(company: Company) {

        // The banner is hidden first so that a message from an earlier call does not stay when no
        // condition matches now.
        binding.companyMessage.visibility = View.GONE
        // The banner shows only for a positive company id. A paused value of null or true skips
        // both balance checks.
        if (companyId!! > 0) {
            if (company.paused == true) {
                binding.companyMessage.setText(R.string.company_paused_message)
                binding.companyMessage.visibility = View.VISIBLE
            } else if (company.paused == false && company.walletBalance != null && company.walletBalance!! < 100.0) {
                binding.companyMessage.setText(R.string.company_low_balance_message)
                binding.companyMessage.visibility = View.VISIBLE
            }

            // This is a separate if, but its range starts where the < 100.0 check ends, so at most
            // one message is set. For example, a balance of 50.0 gives the low-balance text, 250.0
            // gives the yellow minimum-balance banner, and 1000.0 gives no banner.
            if (company.paused == false && company.walletBalance != null && company.walletBalance!! >= 100.0 && company.walletBalance!! < 1000.0) {
                binding.companyMessage.setText(R.string.company_minimum_balance_message)
                binding.companyMessage.visibility = View.VISIBLE
                binding.companyMessage.setBackgroundColor(Color.parseColor("#ffff00"))
                binding.companyMessage.setTextColor(Color.parseColor("#000000"))
                binding.companyMessage.textSize = 16f
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created here rather than in onViewCreated, so it outlives view recreation
        // and keeps its rows. A tap on a row opens that project's details.
        schedulesAdapter =
            SchedulesAdapter(ArrayList(), SchedulesAdapter.OnClickListener { project: Project -> navigateToProjectDetailsPage(project) })

    }

    override fun onResume() {
        super.onResume()
        // This reloads whenever the fragment comes back to the foreground. On first display,
        // onViewCreated has also called appointments() just before.
        appointments()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is bound to the view already inflated from the layout passed to
        // BaseFragment.
        binding = SchedulesListBinding.bind(view)
        mSwipeRefreshLayout = binding.schedulesSwipeRefreshLayout
        mSwipeRefreshLayout!!.setOnRefreshListener(this)

        binding.schedulesRecyclerview.setHasFixedSize(true)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(getContext())
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding.schedulesRecyclerview.setLayoutManager(layoutManager)
        binding.schedulesRecyclerview.addItemDecoration(
            DividerItemDecoration(
                getContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // The adapter was built in onCreate, which always runs before this method, so it is
        // already initialised here.
        binding.schedulesRecyclerview.setAdapter(schedulesAdapter)

        // The banner is set only when a company was assigned before the view was created.
        company?.let {
            updateCompanyStatus(it)
        }

        appointments()

        onBackPressed()

    }

    // Loads the appointments only when a network connection is available
    private fun appointments() {
        // The outcome arrives through the callback. onSuccess fetches the data, onRetry starts the
        // whole check again, and onFailure only shows a message, leaving the list as it was.
        ContactIntents.checkConnection(
            requireActivity(),
            object : NetworkRetryCallback {
                override fun onFailure() {
                    // A Snackbar needs a view to attach to, so a Toast on the context is used when
                    // there is no view.
                    if (getView() != null) getView()?.let {
                        Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show()
                    }
                    else Toast.makeText(
                        getContext(),
                        "No internet Connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onRetry() {
                    appointments()
                }

                override fun onSuccess() {
                    getAppointments()
                }
            })
    }

    fun onConnectionEstablished(i: Int) {
    }

    override fun onRefresh() {
        // The pull gesture reruns the connectivity check, not the fetch directly.
        appointments()
    }

    fun onUserCanceled(i: Int) {
    }

    private fun observeOverdueAppointments() {
        // Results whose contentIfNotHandled is null are skipped. LOADING turns the spinner on.
        // SUCCESS turns it off and replaces the list. ERROR turns it off, logs the message, and
        // passes the error body to LoadingDialog only when the data, its errorResponse and a
        // context all exist.
        homeViewModel.overdueAppointmentsResult.observe(getViewLifecycleOwner()) { event ->
            val resource = event.contentIfNotHandled
            if (resource != null) {
                when (resource.state) {
                    ResourceState.LOADING -> {
                        Logger.info("loading...")
                        mSwipeRefreshLayout!!.setRefreshing(true)
                    }

                    ResourceState.SUCCESS -> {
                        mSwipeRefreshLayout!!.setRefreshing(false)
                        val response = resource.data
                        setData(response?.projectList)
                        // Each getAppointments() call adds a new observer. Removing them after a
                        // success stops later results from being handled more than once, until the
                        // next load registers a new observer.
                        homeViewModel.overdueAppointmentsResult.removeObservers(getViewLifecycleOwner())
                        Logger.info("success")
                    }

                    ResourceState.ERROR -> {
                        mSwipeRefreshLayout!!.setRefreshing(false)
                        Logger.error("error...")
                        Logger.error(resource.message)
                        val response = resource.data
                        response?.let {
                            response.errorResponse?.let {
                                context?.let { it1 ->
                                    LoadingDialog.handleErrorResponse(
                                        it,
                                        it1
                                    )
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observePresentAppointments() {
        // This observer follows the same LOADING, SUCCESS and ERROR handling as the overdue
        // observer, but for the result that matches a status containing "Present".
        homeViewModel.appointmentsResult.observe(getViewLifecycleOwner()) { event ->
            val resource = event.contentIfNotHandled
            if (resource != null) {
                when (resource.state) {
                    ResourceState.LOADING -> {
                        Logger.info("loading...")
                        mSwipeRefreshLayout!!.setRefreshing(true)
                    }

                    ResourceState.SUCCESS -> {
                        mSwipeRefreshLayout!!.setRefreshing(false)
                        val response = resource.data
                        setData(response?.projectList)
                        // All observers this view lifecycle owner added to appointmentsResult are
                        // removed after one success, so the next getAppointments() must register
                        // one again.
                        homeViewModel.appointmentsResult.removeObservers(getViewLifecycleOwner())
                        Logger.info("success")
                    }

                    ResourceState.ERROR -> {
                        mSwipeRefreshLayout!!.setRefreshing(false)
                        Logger.error("error...")
                        Logger.error(resource.message)
                        val response = resource.data
                        response?.let {
                            response.errorResponse?.let {
                                context?.let { it1 ->
                                    LoadingDialog.handleErrorResponse(
                                        it,
                                        it1
                                    )
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeUpcomingAppointments() {
        // This observer handles the result for a status containing "Upcoming" in the same way. Its
        // successful rows replace whatever another observer may have shown.
        homeViewModel.upcomingAppointmentsResult.observe(getViewLifecycleOwner()) { event ->
            val resource = event.contentIfNotHandled
            if (resource != null) {
                when (resource.state) {
                    ResourceState.LOADING -> {
                        Logger.info("loading...")
                        mSwipeRefreshLayout!!.setRefreshing(true)
                    }

                    ResourceState.SUCCESS -> {
                        mSwipeRefreshLayout!!.setRefreshing(false)
                        val response = resource.data
                        setData(response?.projectList)
                        // This clears only upcomingAppointmentsResult observers. Observers on the
                        // other two results stay in place until their own success.
                        homeViewModel.upcomingAppointmentsResult.removeObservers(getViewLifecycleOwner())
                        Logger.info("success")
                    }

                    ResourceState.ERROR -> {
                        mSwipeRefreshLayout!!.setRefreshing(false)
                        Logger.error("error...")
                        Logger.error(resource.message)
                        val response = resource.data
                        response?.let {
                            response.errorResponse?.let {
                                context?.let { it1 ->
                                    LoadingDialog.handleErrorResponse(
                                        it,
                                        it1
                                    )
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

}
