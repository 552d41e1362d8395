/*
 * Shows the payment requests for one job as a list, using companion state that callers set before
 * navigating here. Each view creation binds the layout, builds the adapter and starts observing
 * the view model's payment result. Each resume then either refills the adapter from the cached
 * list or, if the cache is empty, checks connectivity and asks the view model for the payments of
 * jobId. The observer drives the loading dialog and, on success, copies the transactions into the
 * cache and the adapter, or else shows the empty label. The cache is dropped with the view, while
 * jobId and project survive configuration changes.
 */
package com.fenrelia.app.telvitra.presentation.ui.projects

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Project
import com.fenrelia.app.telvitra.data.remote.model.UserProPayment
import com.fenrelia.app.telvitra.presentation.ui.BaseFragment
import common.ContactIntents
import app.resource.ResourceState
import dagger.hilt.android.AndroidEntryPoint
import app.binding.VendorPaymentsBinding
import logging.Logger
import network.NetworkRetryCallback
import app.util.LoadingDialog

@AndroidEntryPoint
class RequestedPaymentFragment : Hilt_RequestedPaymentFragment(R.layout.fragment_requested_payment_list) {

    /**
     * Assigned in onViewCreated; reading it before then throws, so only view-lifecycle code should
     * use it.
     */
    private lateinit var binding: VendorPaymentsBinding
    /**
     * Rebuilt on every view creation, so it holds whatever project was set at that moment.
     */
    private lateinit var requestedPaymentRecyclerAdapter: RequestedPaymentRecyclerAdapter

    /**
     * The cached list outlives this view, so it is reset here; leaving the list filled
     * would make the next visit show these rows without a fresh request.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        userProPaymentList.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the recreated fragment still needs jobId and project to
        // request again, so they are kept.
        if (activity?.isChangingConfigurations == true) return
        jobId = null
        project = null
    }

    fun onConnectionEstablished(code: Int) {}

    fun onUserCanceled(code: Int) {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume. For example, coming back from another activity keeps the cached
        // list, so the rows are redrawn without a new request.
        fillData()
    }

    private fun fillData() {

        // The cache is only filled by a successful response, so an empty cache means nothing has
        // loaded in this view's lifetime.
        if (userProPaymentList.isNotEmpty()) {
            requestedPaymentRecyclerAdapter.clear()
            requestedPaymentRecyclerAdapter.addAll(userProPaymentList)
            requestedPaymentRecyclerAdapter.notifyDataSetChanged()
        } else
            paymentRequests()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VendorPaymentsBinding.bind(view)
        initiateRequestedPaymentAdapter()
        observePaymentRequestData()
    }



    private fun initiateRequestedPaymentAdapter() {
        // The project is captured here, so later changes to the companion project do not reach
        // this adapter.
        requestedPaymentRecyclerAdapter = RequestedPaymentRecyclerAdapter(ArrayList(), project,
            RequestedPaymentRecyclerAdapter.OnClickListener { userProPayment, _ ->
                }
            )

        binding.rvRequestedPayments.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvRequestedPayments.layoutManager = linearLayoutManager
        binding.rvRequestedPayments.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.rvRequestedPayments.adapter = requestedPaymentRecyclerAdapter
    }


    private fun observePaymentRequestData() {
        // Tied to viewLifecycleOwner so the observer is removed with the view. A null from
        // getContentIfNotHandled skips the update.
        paymentViewModel.paymentDetailResult.observe(viewLifecycleOwner) { it ->
            val paymentResponse = it.getContentIfNotHandled()
            paymentResponse?.let {
                when (paymentResponse.state) {
                    ResourceState.SUCCESS -> {
                        LoadingDialog.dismiss()
                        val paymentData = paymentResponse.data
                        val paymentList = paymentData?.transactions

                        // On a null or empty list, only the visibilities change; the cache and
                        // adapter keep their rows.
                        if (!paymentList.isNullOrEmpty()) {
                            binding.tvNoPayments.visibility = View.GONE
                            binding.rvRequestedPayments.visibility = View.VISIBLE
                            // The cache is refilled first and the adapter is copied from it, so a
                            // later resume can show the same rows without a request.
                            userProPaymentList.clear()
                            userProPaymentList.addAll(paymentList)
                            requestedPaymentRecyclerAdapter.clear()
                            requestedPaymentRecyclerAdapter.addAll(userProPaymentList)
                            requestedPaymentRecyclerAdapter.notifyDataSetChanged()
                        } else {
                            binding.tvNoPayments.visibility = View.VISIBLE
                            binding.rvRequestedPayments.visibility = View.GONE
                        }
                    }
                    ResourceState.LOADING -> {
                        // Dismissed again in the SUCCESS and ERROR branches.
                        LoadingDialog.show(context, "Loading..", true)
                        Logger.info("loading...")
                    }
                    ResourceState.ERROR -> {
                        LoadingDialog.dismiss()
                        Logger.error("error...")
                        val paymentData = paymentResponse.data
                        // A message is shown only when the error data carries an errorResponse and
                        // the fragment still has a context.
                        paymentData?.let {
                            val errorResponse = it.errorResponse
                            errorResponse?.let { er ->
                                context?.let { cn ->
                                    LoadingDialog.handleErrorResponse(er, cn)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Shared across all instances of this fragment and set from outside before navigating here; the
     * list is cleared in onDestroyView, the job and project in onDestroy.
     */
    companion object{
        var project: Project? = null
        var userProPaymentList: MutableList<UserProPayment> = mutableListOf()
        var jobId: Long? = null
    }

    private fun paymentRequests() {
        // onRetry calls this method again, so each retry repeats the connectivity check.
        ContactIntents.checkConnection(requireActivity(), object : NetworkRetryCallback {
            override fun onRetry() {
                paymentRequests()
            }

            override fun onSuccess() {
                // If jobId is null, nothing is requested and the screen stays as it is.
                jobId?.let {
                    paymentViewModel.getPaymentsForJob(it)
                }
            }

            override fun onFailure() {
                // A Snackbar needs a view to attach to; without one, a Toast is shown instead.
                if (view != null) {
                    Snackbar
                        .make(view!!, "No internet Connection", Snackbar.LENGTH_SHORT)
                        .show()
                } else
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
            }
        })
    }



}
