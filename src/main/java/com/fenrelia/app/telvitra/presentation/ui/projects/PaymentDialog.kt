/*
 * A non-cancelable dialog where the user enters an amount for a project and then either creates a
 * payment order or sends a payment link. setData stores the project in the arguments, and
 * onCreateDialog restores it, inflates the view, wires the listeners and starts observing results.
 * A click validates the amount, checks the connection, builds a UserProPaymentRequest from the
 * project and calls the view model method that matches the platform type. The observer shows a
 * loading dialog, and on success sets the fragment's payment menu flag and closes; on error it
 * passes the error response to LoadingDialog.
 */
package com.fenrelia.app.telvitra.presentation.ui.projects

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Project
import com.fenrelia.app.telvitra.data.remote.requests.UserProPaymentRequest
import com.fenrelia.app.telvitra.presentation.ui.payment.PaymentViewModel
import common.ContactIntents
import app.resource.ResourceState
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PaymentDialogBinding
import logging.Logger
import network.NetworkRetryCallback
import app.util.LoadingDialog

@AndroidEntryPoint
class PaymentDialog : Hilt_PaymentDialog() {

    /**
     * Assigned in onCreateDialog, so the click and observer setup must run only after it.
     */
    private lateinit var binding: PaymentDialogBinding
    private val paymentViewModel: PaymentViewModel by viewModels()
    /**
     * Stays null until onCreateDialog reads the arguments; the request's ids and companyId are
     * then null as well.
     */
    private var project: Project? = null
    /**
     * Returns a new, empty instance rather than this, so callers chain setData on the result.
     */
    fun create(): PaymentDialog {
        return PaymentDialog()
    }

    /**
     * Keeps the project in the arguments, where onCreateDialog reads it, so a dialog re-created by
     * the system has it too.
     */
    fun setData(project: Project): PaymentDialog {
        arguments = bundleOf("project" to project)
        return this
    }

    /**
     * platformType is "PAYMENT_ORDER" or "PAYMENT_LINK" and decides which view model call
     * startPaymentRequest makes.
     */
    private fun initialisePayment(amount: String, platformType: String) {
        val initialisePaymentRequest = UserProPaymentRequest().apply {
            userRequestId = project?.request?.id
            proJobId = project?.id
            // The listeners reject blank and non-numeric input before this is reached.
            this.amount = amount.toDouble()
            companyId = project?.companyId
        }
        // The request is built before the connection check, and a retry calls this function again,
        // which rebuilds it and checks the connection anew.
        ContactIntents.checkConnection(activity!!, object : NetworkRetryCallback {
            override fun onSuccess() {
                startPaymentRequest(initialisePaymentRequest, platformType)
            }

            override fun onFailure() {
                // Shows a snackbar on the fragment's view when there is one, and otherwise falls
                // back to a toast on the context.
                view?.let { it1 ->
                    Snackbar.make(it1, "No internet Connection", Snackbar.LENGTH_SHORT)
                        .show()
                } ?: run {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onRetry() {
                initialisePayment(amount, platformType)
            }

        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Restores the project on every creation, so a recreated dialog gets it back from the
        // arguments.
        arguments?.getParcelable<Project>("project")?.let { project = it }
        val builder = MaterialDialog(activity!!)
        binding = PaymentDialogBinding.inflate(layoutInflater)
        // cancelable(false) means only the close icon or a successful result dismisses the dialog;
        // show() is called here, so the dialog returned is already visible.
        builder.customView(R.layout.dialog_payment, binding.root)
            .cancelable(false)
            .show()
        onClickRecharge()
        onClickClose()
        observeTransactionDetails()
        return builder
    }

    private fun onClickRecharge() {
        binding.createOrderButton.setOnClickListener {
            val amount = binding.paymentAmountInput.text
            if (amount.isNullOrBlank() || amount.toString().toDoubleOrNull() == null) {
                binding.paymentAmountInput.error = "please enter valid amount"
            } else {
                val platformType = "PAYMENT_ORDER"
                initialisePayment(amount.toString(), platformType)
            }
        }
        binding.sendPaymentLinkButton.setOnClickListener {
            val amount = binding.paymentAmountInput.text
            if (amount.isNullOrBlank() || amount.toString().toDoubleOrNull() == null) {
                binding.paymentAmountInput.error = "please enter valid amount"
            } else {
                val platformType = "PAYMENT_LINK"
                initialisePayment(amount.toString(), platformType)
            }
        }
    }

    private fun startPaymentRequest(
        initialisePaymentRequest: UserProPaymentRequest,
        platformType: String
    ) {
        // An unrecognised type makes no request but still re-registers the observer.
        if ("PAYMENT_ORDER" == platformType) {
            paymentViewModel.initialiseSubMerchantPayment(initialisePaymentRequest)
        } else if ("PAYMENT_LINK" == platformType) {
            paymentViewModel.initialiseSubMerchantPaymentLink(
                initialisePaymentRequest,
                "PAYMENT_LINK"
            )
        }
        // Re-registers the single observer for this request, replacing any earlier one.
        observeTransactionDetails()
    }

    private fun observeTransactionDetails() {
        // Observes with this dialog as owner and replaces any earlier observer, so only one is
        // active and it is released when the dialog is destroyed.
        paymentViewModel.initPaymentResult.removeObservers(this)
        paymentViewModel.initPaymentResult.observe(this) {
            it.contentIfNotHandled?.let { paymentResponse ->
                when (paymentResponse.state) {
                    ResourceState.LOADING -> {
                        Logger.debug("loading...")
                        LoadingDialog.show(context = context, "Loading", true)
                    }

                    ResourceState.SUCCESS -> {
                        LoadingDialog.dismiss()
                        Toast.makeText(
                            context,
                            "Payment request has been initialised",
                            Toast.LENGTH_LONG
                        ).show()
                        // Sets both flags before the dialog is dismissed, so they are in place
                        // when the dialog closes.
                        paymentViewModel.getInitiatedTransactions.value = true
                        ProjectDetailFragment.isPaymentMenuVisible = true
                        dialog?.dismiss()
                    }

                    ResourceState.ERROR -> {
                        Logger.error("error...")
                        Logger.error(paymentResponse.message)
                        LoadingDialog.dismiss()
                        // Errors that carry no errorResponse are only logged.
                        paymentResponse.data?.errorResponse?.let { errorResponse ->
                            context?.let { LoadingDialog.handleErrorResponse(errorResponse, it) }
                        }
                    }

                    else -> {}
                }
            }
        }
    }


    private fun onClickClose() {
        binding.closeIcon.setOnClickListener {
            // Closing sets the same flag as a successful payment, so the menu is shown again on
            // either path.
            ProjectDetailFragment.isPaymentMenuVisible = true
            dialog?.dismiss()
        }
    }
}
