/*
 * Shows the opportunity requests for a company in a swipe-to-refresh list, with an options menu
 * for choosing the company and a path to open a request's detail screen. onCreate picks the
 * company when the session holds exactly one and builds the adapter. onViewCreated binds the
 * views, adds the company menu and starts observing the two view-model results. onResume and a
 * pull-to-refresh both go through opportunities(), which checks the connection and then
 * getOpportunities(), which asks the view model for data only between 09:00 and 20:00. The mutable
 * fields companyId, company and mNavigator are shared by the click handler, the menu and the
 * observers.
 */
package com.fenrelia.app.telvitra.presentation.ui.home.navigation.opportunities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.PageMetaData
import com.fenrelia.app.telvitra.data.remote.model.UserRequest
import com.fenrelia.app.telvitra.presentation.ui.home.HomeActivity
import com.fenrelia.app.telvitra.presentation.ui.opportunity.OpportunityActivity
import com.fenrelia.app.telvitra.presentation.ui.opportunity.OpportunityDetailFragment
import com.fenrelia.app.telvitra.presentation.ui.snackbar.FixedSwipeRefreshLayout
import app.binding.OpportunityListBinding
import app.response.UserRequestResponse
import app.response.WalletResponse
import app.util.LoadingDialog
import logging.Logger
import network.NetworkRetryCallback
import app.resource.Event
import app.resource.Resource
import app.resource.ResourceState
import common.ContactIntents
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Hilt injection is enabled here; the layout is passed to the generated base class, and the
 * fragment itself is the refresh listener for the swipe layout.
 */
@AndroidEntryPoint
class OpportunitiesFragment :Hilt_OpportunitiesFragment(R.layout.fragment_opportnuities), SwipeRefreshLayout.OnRefreshListener {

    var linearLayoutManager: LinearLayoutManager? = null
    private var mSwipeRefreshLayout: FixedSwipeRefreshLayout? = null
    private  lateinit var binding:OpportunityListBinding
        private lateinit var  opportunitiesAdapter: OpportunitiesRecyclerAdapter
    private lateinit var menuHost: MenuHost
    var company: Company? = null
    var walletBalance: Double? = null
    private val companiesList: ArrayList<Company> = ArrayList()
    /**
     * -1 stands for "no company chosen"; it is a non-null value, so the companyId!! calls below
     * still pass with it.
     */
    var companyId: Long? = -1
    /**
     * Set to true by a list click so that the next successful wallet-balance result opens
     * OpportunityActivity; the wallet handler sets it back to false.
     */
    var mNavigator:Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Needs an attached activity, which onCreate already has; the menu itself is added later
        // in setMenu, once the view exists.
        menuHost = activity!!
        val authToken = sessionManager.authValue.value
        // Only a single-company session selects a company on its own; with several companies,
        // companyId stays at its previous value until a menu item or a click sets it.
        if(authToken != null && authToken.companies != null && authToken.companies?.size == 1){
            company = sessionManager.authValue.value?.companies?.get(0)
            companyId = sessionManager.authValue.value?.companies?.get(0)?.id
            (activity as HomeActivity).supportActionBar?.title = company?.name

        }


       // The adapter is built in onCreate, not onViewCreated, so the same instance is reattached
       // whenever the view is recreated.
       opportunitiesAdapter = OpportunitiesRecyclerAdapter(ArrayList(), OpportunitiesRecyclerAdapter.OnClickListener {
           // Hands the clicked request to the detail screen through a static field, because the
           // detail screen is opened later in the wallet observer, not here.
           OpportunityDetailFragment.userRequest = it
           val list =
               sessionManager.authValue.value?.companies!!

           // For the company whose id matches the request, companyId is set just long enough for
           // fetchWalletBalance to read it, then reset. Example: the request has companyId 7 and
           // the companies are [3, 7], so the balance is asked for 7 and companyId ends as -1.
           for (companies in list) {
               if (companies.id == it.companyId) {
                   mNavigator = true
                   companyId = companies.id
                   OpportunityDetailFragment.company = companies
                   fetchWalletBalance()
                   companyId = -1
               }

           }


       })

    }

    override fun onResume() {
        super.onResume()

        val authToken = sessionManager.authValue.value
        // Same single-company check as onCreate, run again because the session may have changed
        // while the fragment was paused; in any other case the title falls back to a fixed label.
        if(authToken != null && authToken.companies != null && authToken.companies?.size == 1){
            company = sessionManager.authValue.value?.companies?.get(0)
            companyId = sessionManager.authValue.value?.companies?.get(0)?.id
            (activity as HomeActivity).supportActionBar?.title = company?.name

        }else{
            (activity as HomeActivity).supportActionBar?.title = "Opportunities"
        }

        // The list is reloaded on every resume, not just the first time.
        opportunities()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = OpportunityListBinding.bind(view)
        setMenu()

        mSwipeRefreshLayout = binding.projectSwipeRefreshLayout
        // Pull-to-refresh calls onRefresh, which takes the same path as onResume.
        mSwipeRefreshLayout!!.setOnRefreshListener(this)

        binding.projectRecyclerView.setHasFixedSize(true)
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        binding.projectRecyclerView.layoutManager = linearLayoutManager
        binding.projectRecyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.projectRecyclerView.adapter = opportunitiesAdapter

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again when onViewCreated next runs.
        observeWalletBalance()
        observeOpportunities()

    }

    private fun setMenu(){
        // Registered with the view lifecycle and RESUMED, so the company items appear only while
        // the view is resumed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.project_detail_menu, menu)
                // The inflated menu is cleared right away, leaving only the company names added
                // below.
                menu.clear()
                // companiesList is rebuilt in the same order as the menu items so that
                // onMenuItemSelected can map a title back to a Company.
                companiesList.clear()

                if (sessionManager.companies.value != null && sessionManager.companies.value!!.isNotEmpty()) {
                    for (companies in sessionManager.companies.value!!) {
                        menu.add(companies.name)
                        companiesList.add(companies)
                    }
                }
            }

            // Items are matched by name, not by id: if two companies share a name, the block runs
            // for each of them and the last one decides companyId, company and the title.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                var handled = false
                for(companies in  companiesList){
                    if(companies.name?.equals(menuItem.title) == true){
                        companyId = companies.id
                        company = companies
                        fetchWalletBalance()
                        (activity as HomeActivity).supportActionBar?.title = companies.name
                        getOpportunities()
                        handled = true
                    }
                }

                // Only an item whose title matched a company is consumed.
                return handled
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }


    private fun updateCompanyStatus(company: Company) {
        binding.companyMessage.visibility = View.GONE

        if (companyId!! > 0) {
            if (company.paused == true) {//If company is paused
                binding.companyMessage.setText(R.string.company_paused_message)
                binding.companyMessage.visibility = View.VISIBLE

            } else if (company.paused == false) {
                if (company.walletBalance != null && company.walletBalance!! < 100.0) {// wallet balance is less than 100

                    binding.companyMessage.setText(R.string.company_low_balance_message)
                    binding.companyMessage.visibility = View.VISIBLE
                }
                if (company.walletBalance != null && company.walletBalance!! >= 100.0 && company.walletBalance!! < 1000) {// wallet balance is less than 1000

                    binding.companyMessage.setText(R.string.company_minimum_balance_message)
                    binding.companyMessage.visibility = View.VISIBLE
                    binding.companyMessage.setBackgroundColor(Color.parseColor("#ffff00"))
                    binding.companyMessage.setTextColor(Color.parseColor("#000000"))
                    binding.companyMessage.textSize = 16f

                }
            }
        }

    }

    /**
     * Requires companyId to be non-null; the result comes back through walletBalanceResult, which
     * handleWalletBalanceResult handles.
     */
    private fun fetchWalletBalance() {
                homeViewModel.getWalletBalance(companyId!!)
    }


    override fun onRefresh() {
        opportunities()
    }


    private fun getOpportunities() {

        // Formatting the current time and parsing it back with "HH:mm:ss" throws away the date, so
        // all three values fall on the same day and only the time of day is compared.
        val dateFormat = SimpleDateFormat("HH:mm:ss")

        val currentTime = dateFormat.parse(dateFormat.format(Date()))
        val openingTime = dateFormat.parse("09:00:00")
        val closingTime = dateFormat.parse("20:00:00")

        // Opportunities are only requested between 09:00 and 20:00
        if (currentTime != null) {
            // Both ends of the window count. Example: 09:00:00, 14:30:00 and 20:00:00 all send the
            // request, while 20:00:01 shows the after-hours message and stops the refresh spinner
            // instead.
            if (currentTime == openingTime ||
                (currentTime.after(openingTime) && currentTime.before(closingTime)) ||
                currentTime == closingTime
            ) {
                homeViewModel.getOpportunities(companyId!!)
            } else {

                // This message is hidden again only by a successful result that has at least one
                // opportunity.
                binding.noOpportunitiesAfterTime.visibility = View.VISIBLE
                mSwipeRefreshLayout?.isRefreshing = false


            }
        }
    }


    fun onConnectionEstablished(code: Int) {
    }

    fun onUserCanceled(code: Int) {
    }

    private fun observeOpportunities(){
        homeViewModel.opportunitiesResult.observe(viewLifecycleOwner){ event ->
            handleOpportunitiesResult(this,event)
        }
    }

    private fun observeWalletBalance(){
        homeViewModel.walletBalanceResult.observe(viewLifecycleOwner){ event ->
            handleWalletBalanceResult(this,event)
        }
    }

    /**
     * A null value from getContentIfNotHandled skips all handling.
     */
    private fun handleWalletBalanceResult(fragment: OpportunitiesFragment, event: Event<out Resource<Any>>) {

        val resource = event.getContentIfNotHandled()

        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> {
                    Logger.debug("loading...")
                }

                ResourceState.SUCCESS -> {
                    fragment.authViewModel.checkPreviousAuthUser()

                    val data = it.data as WalletResponse?
                    val companyWallet =data?.walletBalance
                    fragment.walletBalance = companyWallet?.walletAmt
                    // Navigation happens only after a list click and only when a response body
                    // came back; the flag is cleared first, so balance results that a menu
                    // selection starts do not open the detail screen.
                    if(fragment.mNavigator == true && data != null){
                        fragment. mNavigator = false
                    // Copies the fetched balance onto the company that the click handler stored
                    // for the detail screen.
                    OpportunityDetailFragment.company?.walletBalance = fragment.walletBalance
                    startActivity(Intent(activity, OpportunityActivity::class.java))
                    }

                }
                ResourceState.ERROR -> {
                    Logger.error("error...")
                    Logger.error(it.message)
                    val data = it.data as WalletResponse?
                    if (it.data != null) {
                        val workerResponse = data?.errorResponse
                        if (workerResponse != null) {
                            LoadingDialog.handleErrorResponse(workerResponse, fragment.requireContext())
                        }
                    }
                }
                else -> {

                }

            }

        }

    }

    /**
     * Runs the spinner on loading and ends it on success; on success it either fills the list or
     * shows the empty state.
     */
    private fun handleOpportunitiesResult(
        fragment: OpportunitiesFragment,
        event: Event<out Resource<Any>>
    ) {
        val resource = event.getContentIfNotHandled()

        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> {
                    Logger.debug("loading...")
                    // The spinner is turned on here for every load, including loads that the swipe
                    // gesture did not start.
                    fragment.mSwipeRefreshLayout!!.isRefreshing = true
                }

                ResourceState.SUCCESS -> {
                    fragment.mSwipeRefreshLayout!!.isRefreshing = false
                    val userRequestResponse = it.data as UserRequestResponse?
                    val pageMetaDataPage: PageMetaData<UserRequest>? = userRequestResponse?.userRequestPage

                    // A non-empty page replaces the whole adapter contents, so earlier items are
                    // never kept or merged.
                    if(pageMetaDataPage != null && pageMetaDataPage.content?.isNotEmpty() == true){
                        fragment.binding.noOpportunitiesAfterTime.visibility = View.GONE
                        fragment.binding.noOpportunities.visibility = View.GONE
                        fragment.opportunitiesAdapter.clear()
                        fragment.opportunitiesAdapter.addAll(pageMetaDataPage.content!!)
                        fragment.opportunitiesAdapter.notifyDataSetChanged()

                    }else{

                        // A null page, null content or empty content all lead here: the list is
                        // emptied and the "no opportunities" text is shown.
                        fragment.binding.noOpportunities.visibility = View.VISIBLE
                            fragment.opportunitiesAdapter.clear()
                        fragment.opportunitiesAdapter.notifyDataSetChanged()
                    }



                    Logger.debug("success")
                }

                ResourceState.ERROR -> {
                    Logger.error("error...")
                    Logger.error(it.message)
                    if (it.data != null) {
                        val userRequestResponse = it.data as UserRequestResponse?
                        val workerResponse = userRequestResponse?.errorResponse
                        if (workerResponse != null) {
                            // Skips the dialog when the fragment has no context, for example after
                            // it has been detached.
                            fragment.context?.let { it1 ->
                                LoadingDialog.handleErrorResponse(
                                    workerResponse,
                                    it1
                                )
                            }
                        }
                    }
                }
                else -> {

                }

            }

        }
    }

    /**
     * The network check controls the flow: on success the data is loaded, on retry the check runs
     * again through this same method, and on failure a message is shown.
     */
    private fun opportunities() {

        ContactIntents.checkConnection(requireActivity(),object : NetworkRetryCallback {

            override fun onFailure() {
                // A Snackbar needs a view to attach to; when there is none yet, a Toast on the
                // context is used instead.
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
                opportunities()
            }

            override fun onSuccess() {
                getOpportunities()
            }

        } )

    }

}
