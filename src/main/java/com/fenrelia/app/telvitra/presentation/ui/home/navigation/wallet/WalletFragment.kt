/*
 * Lists companies with their wallet balances and refreshes that list when the view is created,
 * when the fragment resumes and on a swipe. onCreate builds the adapter with a tap handler that
 * either opens payments or offers a support call. onViewCreated wires up the RecyclerView and the
 * refresh layout, then checks connectivity before requesting companies from homeViewModel and
 * subscribing to companiesResult. Later requests from onResume and onRefresh only call
 * getAllCompanies and rely on that subscription, whose LOADING, SUCCESS and ERROR states drive the
 * spinner, the adapter contents and error handling.
 */
package com.fenrelia.app.telvitra.presentation.ui.home.navigation.wallet

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.WalletBinding
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.presentation.ui.payment.PaymentActivity
import com.fenrelia.app.telvitra.presentation.ui.payment.PaymentDetailFragment
import com.fenrelia.app.telvitra.presentation.ui.snackbar.FixedSwipeRefreshLayout
import common.ContactIntents
import app.resource.ResourceState
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.app.AlertDialog
import logging.Logger
import network.NetworkRetryCallback
import app.util.LoadingDialog

@AndroidEntryPoint
class WalletFragment : Hilt_WalletFragment(R.layout.fragment_wallet),
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: WalletBinding
    private var mSwipeRefreshLayout: FixedSwipeRefreshLayout? = null
    private lateinit var walletAdapter: WalletAdapter
    /**
     * The fragment keeps its own list, and the adapter receives a copy of its contents through
     * addAll, so the two are separate list objects that are both cleared on each success.
     */
    private val companiesList = ArrayList<Company>()

    fun onConnectionEstablished(requestCode: Int) {
    }

    fun onUserCanceled(requestCode: Int) {
    }

    /**
     * The dialog has only a positive button. Call opens a call to the support_mobile string
     * resource through ContactIntents and then dismisses the dialog.
     */
    private fun dialogContactCustomerCare() {
        AlertDialog.Builder(activity!!, R.style.AlertDialogTheme)
            .setTitle(
                "Recharge"
            )
            .setMessage("To recharge please contact customer care team.")
            .setPositiveButton("Call") { dialog: DialogInterface, arg1: Int ->
            ContactIntents.call(
                requireActivity(),
                getActivity()!!.resources.getString(R.string.support_mobile)
            )
            dialog.dismiss()
        }.show()
    }
    private fun navigateToPayments(companyId: Long)
    {
        // The company id reaches the payment screen through PaymentDetailFragment.setCompanyId
        // rather than the Intent, so it must be set before startActivity.
        PaymentDetailFragment.setCompanyId(companyId)
        startActivity(Intent(activity, PaymentActivity::class.java))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    // The adapter is built once in onCreate and reattached in onViewCreated, so a recreated view
    // reuses the same adapter and its handler.
    walletAdapter = WalletAdapter(ArrayList(),WalletAdapter.OnClickListener { company ->
            //Recharge Click Handler Function
            //First check company accepts direct payments
            //if true, navigate to new page Go to Payment
            if(company.isPaidLeadsEnable == true) {
                // When isPaidLeadsEnable is true but the id is null, the tap does nothing. When it
                // is false or null, the support dialog opens instead.
                company.id?.let { navigateToPayments(it) }
            } else dialogContactCustomerCare()
    })
    }

    override fun onResume() {
        super.onResume()

        // Each resume issues a new request. The result arrives through the observer that
        // fetchCompanies registered.
        getCompanies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = WalletBinding.bind(view)

        mSwipeRefreshLayout = binding.walletRefreshLayout
        mSwipeRefreshLayout!!.setOnRefreshListener(this)
        binding.walletRecyclerview.setHasFixedSize(true)
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        binding.walletRecyclerview.layoutManager = manager
        binding.walletRecyclerview.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.walletRecyclerview.adapter = walletAdapter

        fetchCompanies()

    }

    private fun fetchCompanies() {
        // A successful check both requests the data and registers the observer. onRetry restarts
        // the whole connectivity check.
        ContactIntents.checkConnection(requireActivity(), object : NetworkRetryCallback {
            override fun onFailure() {
                // A Snackbar needs an attached view. Without one, a Toast shown on the context is
                // used instead.
                if (view != null) {
                    if (view != null) {
                        Snackbar.make(view!!, "No internet Connection", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess() {
                getCompanies()
                observeCompanies()
            }

            override fun onRetry() {
                fetchCompanies()
            }
        })
    }


    private fun getCompanies() {
        homeViewModel.getAllCompanies();

    }

    private fun observeCompanies() {
        // Make sure previous result was processed and not rotated
        homeViewModel.companiesResult.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { resource ->
                when (resource.state) {

                    ResourceState.LOADING -> {
                        Logger.d("loading...")

                        mSwipeRefreshLayout?.isRefreshing  = true
                    }
                    ResourceState.SUCCESS -> {
                        // When the list comes back empty or null, companiesList and the adapter
                        // are cleared and the refresh spinner stops.
                        companiesList.clear()
                        mSwipeRefreshLayout?.isRefreshing = false
                        walletAdapter.clear()
                        walletAdapter.notifyDataSetChanged()

                        resource.data?.companies?.let {
                            // The list is refilled only when it is non-empty, and
                            // checkPreviousAuthUser runs only in that case.
                            if(it.isNotEmpty()) {
                                companiesList.addAll(it)
                                walletAdapter.addAll(companiesList)
                                walletAdapter.notifyDataSetChanged()
                                homeViewModel.checkPreviousAuthUser()
                            }

                        }


                        Logger.d("success")
                    }
                    ResourceState.ERROR -> {
                        mSwipeRefreshLayout?.isRefreshing = false
                        Logger.e("error...")
                        Logger.e(resource.message)

                        // The error response is handed to LoadingDialog only while the fragment
                        // still has a context.
                        resource.data?.errorResponse?.let {
                            context?.let { it1 -> LoadingDialog.handleErrorResponse(it, it1) }
                        }
                    }
                    else -> {}
                }



            }
        }
    }

    /**
     * A swipe only triggers the request. The spinner is stopped by the observer on SUCCESS or
     * ERROR.
     */
    override fun onRefresh() {
        getCompanies()

    }
}
