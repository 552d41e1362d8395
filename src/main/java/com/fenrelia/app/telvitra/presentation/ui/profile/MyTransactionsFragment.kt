/*
 * Shows the signed-in user's payment transactions in a list, reloads them on swipe-to-refresh and
 * lets the options menu narrow them to one company. onViewCreated binds the view, requests all
 * payments for the session user, attaches the result observer and then installs the menu. Every
 * request, whether for all payments or for one company, answers through paymentDetailResult, where
 * the observer shows or dismisses the loading dialog, refills the list or hands the error on. The
 * menu's companies are copied into companiesList so that a picked title can be traced back to a
 * company id.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.MyTransactionsBinding
import app.resource.Event
import app.resource.Resource
import app.resource.ResourceState
import app.response.PaymentResponse
import app.util.LoadingDialog
import logging.Logger
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.UserProPayment
import com.fenrelia.app.telvitra.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyTransactionsFragment :
    Hilt_MyTransactionsFragment(R.layout.fragment_my_transactions),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Overwritten with the picked company's id in onMenuItemSelected and read only right after
     * that assignment.
     */
    private var companyId: Long? = -1L

    private lateinit var binding: MyTransactionsBinding
    private lateinit var menuHost: MenuHost
    private lateinit var transactionsAdapter: TransactionsAdapter

    /**
     * Holds the companies in the same order as the menu items and is rebuilt each time the menu is
     * created.
     */
    private val companiesList = ArrayList<Company>()

    /**
     * Backing list given to the adapter; the observer refills it in place rather than replacing
     * it.
     */
    private val transactionList = ArrayList<UserProPayment>()

    /**
     * Sends no request when the session has no user id.
     */
    private fun getAllTransactions() {
        val userId = sessionManager.authValue.value?.userId
        userId?.let { paymentViewModel.getAllPayments(it) }
    }

    private fun setMenu() {
        // The provider is bound to the view's lifecycle and acts only while it is resumed, so it
        // goes away with the view.
        menuHost.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater,
                ) {
                    // Clearing both together keeps menu titles and companiesList in step, so a
                    // company from an earlier menu can't match.
                    menu.clear()
                    companiesList.clear()
                    sessionManager.companies.value?.let {
                        if (it.isNotEmpty()) {
                            for (company in it) {
                                menu.add(company.name)
                                companiesList.add(company)
                            }
                        }
                    }
                }

                // Every company whose name equals the title sends its own request: with two
                // companies named "A", picking "A" calls getPaymentsForCompany twice and leaves
                // companyId at the second one's id.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    var handled = false
                    for (company in companiesList) {
                        // A company with a null name never matches any item.
                        if (company.name?.equals(menuItem.title) == true) {
                            companyId = company.id

                            companyId?.let {
                                paymentViewModel.getPaymentsForCompany(it)
                            }
                            handled = true
                        }
                    }
                    // Returns true only when a company matches the title, so other selections
                    // reach other menu handlers.
                    return handled
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    /**
     * Always reloads the unfiltered list, so a refresh drops any company filter picked from the
     * menu.
     */
    override fun onRefresh() {
        val userId = sessionManager.authValue.value?.userId
        userId?.let { paymentViewModel.getAllPayments(it) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        menuHost = activity!!
        binding = MyTransactionsBinding.bind(view)
        // The request goes out before the observer is attached, but LiveData gives a new observer
        // the latest value once the view is started, so the result is still received.
        getAllTransactions()
        observeTransactions()
        setMenu()
    }

    private fun observeTransactions() {
        paymentViewModel.paymentDetailResult.observe(
            viewLifecycleOwner,
            Observer { event: Event<Resource<PaymentResponse>> ->
                event.getContentIfNotHandled()?.let { resource ->
                    when (resource.status) {
                        ResourceState.LOADING -> {
                            Logger.info("loading...")
                            LoadingDialog.show(context, "Loading..", false)
                        }
                        // The list is emptied and the existing adapter notified first, so a
                        // missing or empty transactions field leaves a blank list instead of the
                        // previous results.
                        ResourceState.SUCCESS -> {
                            LoadingDialog.dismiss()
                            transactionList.clear()
                            // The adapter only exists after the first non-empty result, so this
                            // guard stops the lateinit access from throwing before then.
                            if (::transactionsAdapter.isInitialized) {
                                transactionsAdapter.notifyDataSetChanged()
                            }
                            resource.data?.transactions?.let { dataList ->
                                if (dataList.isNotEmpty()) {
                                    transactionList.clear()
                                    dataList.forEach {
                                        transactionList.add(it)
                                    }
                                    // A new adapter over the same backing list is built and
                                    // attached on each non-empty result.
                                    transactionsAdapter = TransactionsAdapter(transactionList)
                                    binding.recyclerView.apply {
                                        adapter = transactionsAdapter
                                        addItemDecoration(
                                            DividerItemDecoration(
                                                context,
                                                DividerItemDecoration.VERTICAL,
                                            ),
                                        )
                                    }
                                    transactionsAdapter.notifyDataSetChanged()
                                }
                            }
                            Logger.info("success")
                        }
                        ResourceState.ERROR -> {
                            Logger.error("error...")
                            LoadingDialog.dismiss()
                            Logger.error(resource.message)
                            // The error body comes inside resource.data, and the handler runs only
                            // when both that body and a context are present.
                            val errorResponse = resource.data?.errorResponse
                            if (errorResponse != null) {
                                context?.let { LoadingDialog.handleErrorResponse(errorResponse, it) }
                            }
                        }
                        else -> {}
                    }
                }
            },
        )
    }

    fun onConnectionEstablished(code: Int) {}

    fun onUserCanceled(code: Int) {}
}
