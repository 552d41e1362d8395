/*
 * Shows a recharge dialog that cannot be cancelled, asks the backend for a payment order and hands
 * the result to each gateway whose fields the response carries. An access token starts Paytm, an
 * order token starts Cashfree drop checkout, and a receipt id with a key starts Razorpay checkout;
 * for UPI without a token, a payment link opens in another app. A top-up click sets amount and
 * paymentMode, checks the network, builds orderId and calls initPayment, and observePayment reacts
 * to the result. Gateway results come back through checkPaymentStatus, and
 * observeTransactionDetails turns the backend status into a toast or a wallet balance update.
 * transactionId, orderId, amount and paymentMode are shared state, so an init must succeed before
 * any status check.
 */
package com.fenrelia.app.telvitra.presentation.ui.opportunity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.cashfree.pg.ui.api.CFPaymentComponent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.Payment
import com.fenrelia.app.telvitra.presentation.ui.payment.PaymentFragment
import com.fenrelia.app.telvitra.presentation.ui.payment.PaymentViewModel
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.paytm.pgsdk.TransactionManager
import com.razorpay.Checkout
import com.razorpay.PayloadHelper
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RechargeDialogBinding
import java.util.Date
import com.cashfree.pg.api.CFPaymentGatewayService
import common.ContactIntents
import util.DateFormatter
import app.resource.ResourceState
import app.util.LoadingDialog
import network.NetworkRetryCallback
import logging.Logger

/**
 * Acts as a dialog fragment and as the Cashfree checkout callback that onCreateDialog registers,
 * so Cashfree results arrive in onPaymentVerify and onPaymentFailure.
 */
@AndroidEntryPoint
class RechargeDialog : Hilt_RechargeDialog(), CFCheckoutResponseCallback {
    /**
     * Obtained with viewModels() and so scoped to this fragment; initPaymentResult and
     * paymentDetailResult are read from this instance.
     */
    private val paymentViewModel: PaymentViewModel by viewModels()
    private val opportunityViewModel: OpportunityViewModel by viewModels()
    /**
     * Assigned in onCreateDialog before any listener is set, so no handler can reach it
     * uninitialised.
     */
    private lateinit var binding: RechargeDialogBinding

    private var name: String? = null
    /**
     * Set by a top-up click. startPaymentRequest and startPayment unwrap it with !!, and
     * startPaytmPayment returns early when it is null.
     */
    private var amount: Double? = null
    /**
     * Either "UPI" or "CARD". It is sent to the backend both when creating the order and when
     * checking its status, and "UPI" also allows the payment-link branch in observePayment.
     */
    private var paymentMode: String? = null
    private var company: Company? = null
    /**
     * Copied from the init response; every status check unwraps it, so it needs a successful init
     * first.
     */
    private var transactionId: Long? = null
    /**
     * Request code handed to Paytm's startTransaction.
     */
    private val dialogRequestCode = 2
    /**
     * Environment used for every Cashfree session built in doDropCheckoutPayment.
     */
    private var cfEnvironment: CFSession.Environment =
        CFSession.Environment.PRODUCTION

    /**
     * Replaced on each startPaymentRequest and read again when the init result arrives, so the
     * Paytm and Cashfree starters use the same id that was sent to the backend.
     */
    private var orderId: String = ""
    /**
     * Builds and shows the dialog, then wires the click listeners and both observers before
     * returning. The Cashfree callback is registered again on each creation, so a re-created
     * dialog still gets the result.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no arguments, company stays null and the top-up buttons start no request, because
        // initPaytmPayment only proceeds with a company id.
        arguments?.let { company = it.getParcelable("company"); name = it.getString("name") }
        binding = RechargeDialogBinding.inflate(layoutInflater)
        binding.topUpDescText.text =
            String.format(getString(R.string.topup_with_name), name)
        val dialog = MaterialDialog(activity!!)
        dialog.customView(R.layout.dialog_recharge, binding.root)
        // Back presses and outside taps do not close it; only closeIcon or a successful
        // transaction dismisses the dialog.
        dialog.cancelable(false).show()
        onClickRecharge()
        onClickClose()
        observePayment()
        observeTransactionDetails()
        CFPaymentGatewayService.getInstance().setCheckoutCallback(this@RechargeDialog)
        return dialog
    }

    /**
     * To set data from the calling fragment. It is kept in the arguments, where onCreateDialog
     * reads it, so a dialog re-created by the system has it too.
     */
    fun setData(company: Company, name: String): RechargeDialog {
        arguments = bundleOf("company" to company, "name" to name)
        return this
    }

    /**
     * Returns a new instance with no arguments that does not depend on the receiver; setData is
     * chained on the result.
     */
    fun create(): RechargeDialog {
        return RechargeDialog()
    }

    /**
     * This method is used to handle the click event on recharge button
     */
    private fun onClickRecharge() {
        binding.topUpUpiButton.setOnClickListener {
            // Both buttons charge a fixed 5000.00 and differ only in the mode string. The backend
            // response, not this handler, decides which gateway actually runs.
            amount = 5000.00
            paymentMode = "UPI"
            initPaytmPayment()
        }
        binding.topUpCardButton.setOnClickListener {
            amount = 5000.00
            paymentMode = "CARD"
            initPaytmPayment()
        }
    }

    /**
     * This method is used to initiate the paytm payment
     * Once the network is ready it starts the transaction request for the company,
     * when a retry is requested it starts over
     */
    private fun initPaytmPayment() {
        ContactIntents.checkConnection(activity!!, object : NetworkRetryCallback {
            override fun onSuccess() {
                // A null company or id ends the flow here with no request.
                company?.id?.let {
                    startPaymentRequest(it)
                }
            }
            // A retry runs the whole connection check again through recursion.
            override fun onRetry() {
                initPaytmPayment()
            }

            override fun onFailure() {
            }
        })
    }

    /**
     * This method is used to start the process for making payment request to the backend,
     * an order id is generated for the request
     */
    private fun startPaymentRequest(companyId: Long) {
        // The prefix plus the current time as formatted by DateFormatter forms the id. It is kept
        // in the field because the init result handler passes it on to the gateway.
        orderId = "HTR" + DateFormatter.dateFormat.format(Date())
        // The !! unwraps rely on a click handler having set amount and paymentMode before the
        // network check succeeded.
        paymentViewModel.initPayment(companyId, orderId, amount!!, paymentMode!!, "ANDROID")
    }

    /**
     * This method is used to start the Paytm Payment
     * @param payment
     * The Payment data to identify all payment details
     * @param orderId
     * The Order id for the payment
     */
    private fun startPaytmPayment(payment: Payment, orderId: String) {
        // A blank token or a missing amount stops here with a toast, before any Paytm order
        // exists.
        if (payment.accessToken == null || payment.accessToken == "" || amount == null) {
            Toast.makeText(activity, "Payment not initialised!! Please try again", Toast.LENGTH_LONG).show()
            return
        }
        // Appending orderId gives each order its own callback URL.
        val CALLBACK_URL = resources.getString(R.string.callback_url) + orderId
        // amount.toString() renders 5000.00 as "5000.0", and that string is the amount Paytm
        // receives.
        val order = PaytmOrder(
            orderId, resources.getString(R.string.test_merchant_id), payment.accessToken!!,
            amount.toString(), CALLBACK_URL
        )
        // Every callback except onTransactionResponse only logs, so cancels and errors leave the
        // dialog open for another try.
        val pgService = TransactionManager(order, object : PaytmPaymentTransactionCallback {
            override fun networkNotAvailable() {
                Logger.info("network not available ")
            }

            override fun onTransactionCancel(s: String, bundle: Bundle?) {
                Logger.info(" transaction cancel $s")
            }

            override fun onErrorLoadingWebPage(i: Int, s: String, s1: String) {
                Logger.info(" error loading web " + s + "--" + s1)
            }

            override fun clientAuthenticationFailed(s: String) {
                Logger.info("Clientauth $s")
            }

            override fun someUIErrorOccurred(s: String) {
                Logger.info(" UI error $s")
            }

            override fun onErrorProceed(s: String) {
                Logger.info(" onErrorProcess $s")
            }

            override fun onBackPressedCancelTransaction() {
                Logger.info("backPress ")
            }

            // The order id comes from the response bundle rather than the field; a null bundle
            // leads to no status check.
            override fun onTransactionResponse(bundle: Bundle?) {
                if (bundle != null) {
                    checkPaymentStatus(
                        transactionId!!,
                        bundle.getString("ORDERID")!!
                    )
                }
            }
        })
        // Keeps the payment out of the Paytm app, so it runs on the web page set on the next line.
        pgService.setAppInvokeEnabled(false)
        pgService.setShowPaymentUrl(resources.getString(R.string.payment_url))
        // The result returns through the callback above, not through this call.
        pgService.startTransaction(requireActivity(), dialogRequestCode)
    }

    /**
     * Takes the company id from PaymentFragment.companyId, not from this dialog's company; when
     * that is null, no status request is sent.
     */
    private fun checkPaymentStatus(transactionId: Long, orderId: String) {
        PaymentFragment.companyId?.let {
            paymentViewModel.paymentTransactionDetail(
                it,
                transactionId,
                orderId, paymentMode!!
            )
        }
    }

    /**
     * Public so the host can forward a Razorpay order id after checkout. It also registers another
     * observer on paymentDetailResult with the activity's lifecycle, then returns this for
     * chaining.
     */
    fun checkRazorpayPaymentStatus(orderId: String): RechargeDialog {
        checkPaymentStatus(transactionId!!, orderId)
        observeTransactionDetails()
        return this
    }

    private fun startPayment(orderId: String, paymentModeKey: String) {
        // Preloads checkout resources before the payment sheet opens.
        Checkout.preload(requireActivity())
        val checkout = Checkout()
        checkout.setKeyID(paymentModeKey)

        // Converts rupees to paise: 5000.00 * 100 = 500000.
        val total: Int = (amount!! * 100).toInt()
        // The payload carries currency, amount in paise and the order id that the backend issued.
        val options = PayloadHelper("INR", total, orderId)
        val payload = options.getJson()
        checkout.open(requireActivity(), payload)
    }

    /**
     * This method is used to start Drop checkout Payment for CASHFREE PG
     * @param orderToken
     * The token to start payment
     * @param orderId
     * The orderId generated for the payment
     */
    private fun doDropCheckoutPayment(orderToken: String, orderId: String) {
        // The session ties the Cashfree checkout to the order token and orderId from the init
        // response.
        val cfSession = CFSession.CFSessionBuilder()
            .setEnvironment(cfEnvironment)
            .setPaymentSessionID(orderToken)
            .setOrderId(orderId)
            .build()
        // Offers card, UPI, wallet and net banking in the drop checkout.
        val cfPaymentComponent = CFPaymentComponent.CFPaymentComponentBuilder()
            .add(CFPaymentComponent.CFPaymentModes.CARD)
            .add(CFPaymentComponent.CFPaymentModes.UPI)
            .add(CFPaymentComponent.CFPaymentModes.WALLET)
            .add(CFPaymentComponent.CFPaymentModes.NB)
            .build()
        val cfTheme: CFTheme = CFTheme.CFThemeBuilder()
            .setNavigationBarBackgroundColor(resources.getString(R.color.md_theme_light_primary))
            .setNavigationBarTextColor(resources.getString(R.color.md_theme_light_onPrimary))
            .setButtonBackgroundColor(resources.getString(R.color.md_theme_light_primary))
            .setButtonTextColor(resources.getString(R.color.md_theme_light_onPrimary))
            .setPrimaryTextColor("#000000")
            .setSecondaryTextColor("#000000")
            .build()
        val cfDropCheckoutPayment =
            CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                .setSession(cfSession)
                .setCFUIPaymentModes(cfPaymentComponent)
                .setCFNativeCheckoutUITheme(cfTheme)
                .build()
            // The outcome returns through onPaymentVerify or onPaymentFailure on this dialog.
            CFPaymentGatewayService.getInstance().doPayment(activity!!, cfDropCheckoutPayment)
    }

    /**
     * This method is used to observe the payment result from the view model
     *
     * For upi payment the view model may send a paymentLink instead of an accessToken,
     * which is opened in the upi payment app on the device instead of the native sdk
     *
     */
    private fun observePayment() {
        // Observed with this fragment as owner, so updates stop once the dialog is destroyed.
        paymentViewModel.initPaymentResult.observe(this) {
            // Each result is consumed once, so a re-delivered value does not start a second
            // payment.
            it.getContentIfNotHandled()?.let {
                when (it.status) {
                    ResourceState.LOADING -> {
                        Logger.info("loading...")
                        LoadingDialog.show(context, "Loading...", false)
                    }
                    ResourceState.SUCCESS -> {
                        LoadingDialog.dismiss()
                        val response = it.data
                        val payment = response?.payment
                        // Stored before any gateway starts, because every later status check needs
                        // it.
                        transactionId = payment?.transactionId
                        payment?.accessToken?.let {
                            startPaytmPayment(payment, orderId)
                        }
                        payment?.orderToken?.let {
                            doDropCheckoutPayment(payment.orderToken!!, orderId)
                        }
                        // Uses the backend's own orderId from the response, not the local orderId
                        // field.
                        if (payment?.receiptId != null && payment?.paymentModeKey != null) {
                            payment?.orderId?.let {
                                startPayment(it, payment?.paymentModeKey!!)
                            }
                        }
                        // The link branch runs only for UPI when there is no access token, so it
                        // cannot overlap the Paytm start above.
                        if (paymentMode == "UPI" && payment?.accessToken == null && payment?.longPaymentLink != null) {
                            val webpage = Uri.parse(payment?.longPaymentLink!!)
                            val intent = Intent(Intent.ACTION_VIEW, webpage)
                            startActivity(intent)
                        }
                    }
                    ResourceState.ERROR -> {
                        LoadingDialog.dismiss()
                        Logger.error("error...")
                        Logger.error(it.message)
                        val response = it.data
                        val stateResponse = response?.errorResponse
                        stateResponse?.let {
                            context?.let { it1 ->
                                LoadingDialog.handleErrorResponse(stateResponse, it1)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This method is used for observing the transaction result from the backend
     *
     */
    private fun observeTransactionDetails() {
        // Observed with the activity as owner, so the observer outlives the dialog;
        // checkRazorpayPaymentStatus adds another one.
        paymentViewModel.paymentDetailResult.observe(activity!!) {
            it.getContentIfNotHandled()?.let {
                when (it.status) {
                    ResourceState.LOADING -> {
                        Logger.info("loading...")
                        LoadingDialog.show(context, "Loading", true)
                    }
                    ResourceState.SUCCESS -> {
                        LoadingDialog.dismiss()
                        val response = it.data
                        val paymentDetail = response?.paymentDetail
                        var txnState = paymentDetail?.orderStatus
                        // A missing status ends this update with a toast; the loading dialog has
                        // already been dismissed.
                        if (txnState == null) {
                            Toast.makeText(activity, "Failed to fetch the Transaction status", Toast.LENGTH_LONG).show()
                            return@observe
                        }
                        // Maps "PAID" to "SUCCESS"; "TXN_SUCCESS" already contains "SUCCESS" and
                        // passes the next check either way.
                        if (txnState!!.contains("TXN_SUCCESS") || txnState!!.contains("PAID")) {
                            txnState = "SUCCESS"
                        }
                        if (txnState!!.contains("SUCCESS")) {
                            Toast.makeText(
                                activity,
                                "Transaction Successful for id - " + paymentDetail!!.transactionId,
                                Toast.LENGTH_LONG
                            ).show()
                            // The amount paid is added to the wallet balance shown on the detail screen.
                            OpportunityDetailFragment.company?.let { it.walletBalance = (it.walletBalance ?: 0.0) + (paymentDetail.orderAmount ?: 0.0) }
                            // The dialog is dismissed only on success, so after a "PENDING" status
                            // it stays open for another try.
                            dialog?.dismiss()
                        } else {
                            // Any status that does not contain "SUCCESS" after the mapping above
                            // shows this message.
                            Toast.makeText(activity, "Transaction still pending", Toast.LENGTH_LONG).show()
                        }
                    }
                    ResourceState.ERROR -> {
                        Logger.error("error...")
                        Logger.error(it.message)
                        LoadingDialog.dismiss()
                        val response = it.data
                        val stateResponse = response?.errorResponse
                        stateResponse?.let {
                            context?.let { it1 ->
                                LoadingDialog.handleErrorResponse(stateResponse, it1)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onClickClose() {
        // The close icon is one of only two ways to close, since the dialog is not cancelable.
        binding.closeIcon.setOnClickListener { dialog?.dismiss() }
    }

    /**
     * Shows the same message whatever the error response holds.
     */
    override fun onPaymentFailure(
        cfErrorResponse: CFErrorResponse?,
        s: String?
    ) {
        Toast.makeText(context, "Payment Cancelled", Toast.LENGTH_LONG).show()
    }

    /**
     * Cashfree's verify callback leads to a backend status check for the reported order id rather
     * than counting the payment as done on the client.
     */
    override fun onPaymentVerify(orderID: String) {
        checkPaymentStatus(
            transactionId!!,
            orderID
        )
    }
}
