/*
 * Runs wallet recharge: the user picks or types an amount, and a recharge button checks it against
 * a 5000 minimum, stores a payment mode and asks the view model to start a payment under a new
 * order id. The success observer then launches whichever gateway the server response names: Paytm
 * when it has an access token, otherwise the browser on the long payment link, plus Cashfree drop
 * checkout for an order token and Razorpay checkout for a receipt id. Cashfree verify, the Paytm
 * response and the Razorpay success value each call checkPaymentStatus, and its observer turns the
 * reported order status into a success or pending message. Fields amount, paymentMode, orderId and
 * transactionId carry state from the click to these asynchronous callbacks, so they must be set
 * before a gateway starts. At view creation, a payment config fetch hides the provider buttons
 * that the server turns off.
 */
package com.fenrelia.app.telvitra.presentation.ui.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.cashfree.pg.ui.api.CFPaymentComponent
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Payment
import com.fenrelia.app.telvitra.data.remote.model.PaymentConfig
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.paytm.pgsdk.TransactionManager
import com.razorpay.Checkout
import com.razorpay.PayloadHelper
import common.ContactIntents
import util.DateFormatter
import app.resource.ResourceState
import dagger.hilt.android.AndroidEntryPoint
import app.binding.WalletRechargeBinding
import app.util.LoadingDialog
import com.cashfree.pg.api.CFPaymentGatewayService
import logging.Logger
import androidx.navigation.fragment.NavHostFragment
import network.NetworkRetryCallback
import java.util.Date

@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment(R.layout.fragment_payment), CFCheckoutResponseCallback {

    /**
     * Set by a preset button or parsed from the input on a recharge click. startPaymentRequest and
     * startPaymentRequest's Razorpay and Paytm follow-ups read it with !!, so it must be non-null
     * before a payment starts.
     */
    private var amount: Double? = null
    /**
     * Holds "UPI", "CARD" or an empty string, depending on which recharge button passed
     * validation. checkPaymentStatus and initPaytmPayment force it non-null, so a status check
     * before any recharge click throws.
     */
    private var paymentMode: String? = null
    /**
     * Starts as an empty string and is replaced by startPaymentRequest before each init request.
     * The init success observer passes this field, not the server's copy, to Paytm and Cashfree.
     */
    private var orderId: String? = ""
    /**
     * Request code passed to the Paytm TransactionManager when the transaction starts.
     */
    private val activityRequestCode = 2
    /**
     * Taken from the init payment response. The Cashfree and Razorpay status checks are skipped
     * while it is null, but the Paytm callback forces it with !!.
     */
    private var transactionId: Long? = null
    /**
     * Filled from the config response. Only its three display flags are read here.
     */
    private var paymentConfig: PaymentConfig? = null

    private lateinit var binding: WalletRechargeBinding

    private var cfEnvironment: CFSession.Environment = CFSession.Environment.PRODUCTION

    /**
     * Asks the view model for the transaction detail, which observeTransactionDetails handles. It
     * does nothing only when companyId is null; the companion default of -1 is not null, so the
     * request still goes out with -1.
     */
    private fun checkPaymentStatus(transactionId: Long, orderId: String) {
        companyId?.let { paymentViewModel.paymentTransactionDetail(it, transactionId, orderId, paymentMode!!) }
    }

    /**
     * Builds a Cashfree session for the server's payment session id and order id, with card, UPI,
     * wallet and net banking offered and themed colours, then starts drop checkout. The outcome
     * arrives through onPaymentVerify or onPaymentFailure on this fragment, because onViewCreated
     * registers it as the checkout callback.
     */
    private fun doDropCheckoutPayment(paymentSessionId: String, orderId: String) {
        val cfSession: CFSession = CFSession.CFSessionBuilder()
            .setEnvironment(cfEnvironment)
            .setPaymentSessionID(paymentSessionId)
            .setOrderId(orderId)
            .build()
        val cfPaymentComponent: CFPaymentComponent = CFPaymentComponent.CFPaymentComponentBuilder()
            .add(CFPaymentComponent.CFPaymentModes.CARD)
            .add(CFPaymentComponent.CFPaymentModes.UPI)
            .add(CFPaymentComponent.CFPaymentModes.WALLET)
            .add(CFPaymentComponent.CFPaymentModes.NB)
            .build()
        // The navigation bar and button colours are read as strings from colour resources; primary
        // and secondary text colours are fixed black.
        val cfTheme: CFTheme = CFTheme.CFThemeBuilder()
            .setNavigationBarBackgroundColor(resources.getString(R.color.md_theme_light_primary))
            .setNavigationBarTextColor(resources.getString(R.color.md_theme_light_onPrimary))
            .setButtonBackgroundColor(resources.getString(R.color.md_theme_light_primary))
            .setButtonTextColor(resources.getString(R.color.md_theme_light_onPrimary))
            .setPrimaryTextColor("#000000")
            .setSecondaryTextColor("#000000")
            .build()
        val cfDropCheckoutPayment: CFDropCheckoutPayment =
            CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                .setSession(cfSession)
                .setCFUIPaymentModes(cfPaymentComponent)
                .setCFNativeCheckoutUITheme(cfTheme)
                .build()

        // activity!! throws if the fragment is no longer attached when the init response arrives.
        CFPaymentGatewayService.getInstance().doPayment(activity!!, cfDropCheckoutPayment)
    }

    /**
     * Cashfree Verify Interface
     */
    override fun onPaymentVerify(orderID: String) {
        // Uses the order id that Cashfree reports rather than the orderId field, and only once an
        // init response has set transactionId.
        transactionId?.let { checkPaymentStatus(it, orderID) }
    }

    /**
     * Shared by every instance of this fragment. walletBalance is shown once at view creation, and
     * companyId gates the init and status requests.
     */
    companion object {
        var walletBalance: String? = "0"
        var companyId: Long? = -1

    }

    /**
     * Click listeners are set again on every resume, replacing the previous ones. observePayment
     * also runs each time, so the init observer is registered once per resume with the fragment
     * itself as owner.
     */
    override fun onResume() {
        super.onResume()
        onClickBtn5000()
        onClickBtn10000()
        onClickBtn15000()
        onClickRecharge()
        observePayment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must exist before the observers and listeners below touch the buttons and
        // input.
        binding = WalletRechargeBinding.bind(view)
        binding.walletBalanceView.text = walletBalance.toString()
        // Registering this fragment now means Cashfree results come back here even though checkout
        // starts much later.
        CFPaymentGatewayService.getInstance().setCheckoutCallback(this)

        observeTransactionDetails()
        observeRazorpayPayment()
        fetchPaymentConfigKeyDetails()

    }

    /**
     * The config request and its observer are started only after the connectivity check succeeds.
     * A retry repeats the whole check, and a failure shows a snackbar when the view exists and a
     * toast otherwise.
     */
    private fun fetchPaymentConfigKeyDetails() {

        ContactIntents.checkConnection(requireActivity(), object : NetworkRetryCallback {
            override fun onSuccess() {
                paymentViewModel.getPaymentConfigsKeysDetails()
                observePaymentConfigKeyDetails()
            }

            override fun onRetry() {
                fetchPaymentConfigKeyDetails()
            }

            override fun onFailure() {
                view?.let {
                    Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT)
                        .show()
                } ?: run {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }
            }
        })

    }


    /**
     * Despite its name, this starts the init request for every payment mode, not only Paytm. Each
     * retry reruns the connectivity check, and a connectivity failure shows nothing.
     */
    private fun initPaytmPayment() {
        ContactIntents.checkConnection(activity!!, object : NetworkRetryCallback {
            override fun onSuccess() {
                companyId?.let { startPaymentRequest(it, paymentMode!!) }
            }

            override fun onRetry() {
                initPaytmPayment()
            }

            override fun onFailure() {
            }
        })

    }

    /**
     * getContentIfNotHandled lets each init result be handled once, even though several observers
     * may be registered across resumes.
     */
    private fun observePayment() {
        paymentViewModel.initPaymentResult.observe(this) {
            it.getContentIfNotHandled()?.let {
                when (it.status) {
                    ResourceState.LOADING -> {
                        Logger.debug("loading...")
                        LoadingDialog.show(context, "Loading...", false)
                    }
                    ResourceState.SUCCESS -> {
                        LoadingDialog.dismiss()
                        val paymentResponse = it.data
                        // Stored before any gateway launches so that the later verify and response
                        // callbacks can build the status request.
                        transactionId = paymentResponse?.payment?.transactionId
                        val token = paymentResponse?.payment?.accessToken
                        // Paytm is used when an access token is present. Otherwise the long
                        // payment link, when non-empty, opens in any app that handles ACTION_VIEW.
                        if (token != null) {
                            startPaytmPayment(paymentResponse!!.payment!!, orderId!!)
                        } else {
                            val paymentURL = paymentResponse?.payment?.longPaymentLink
                            if (!paymentURL.isNullOrEmpty()) {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(paymentURL)))
                            }

                        }

                        // This check does not depend on the branch above, so a response that
                        // carries both an access token and an order token starts both Paytm and
                        // Cashfree.
                        paymentResponse?.payment?.orderToken?.let { orderToken ->
                            doDropCheckoutPayment(
                                orderToken,
                                orderId!!
                            )
                        }
                        // Razorpay starts only when the receipt id, the key and the server's order
                        // id are all present. The server's order id is used here, not the orderId
                        // field.
                        paymentResponse?.payment?.receiptId?.let { receiptId ->
                            paymentResponse.payment?.paymentModeKey?.let { paymentModeKey ->
                                paymentResponse.payment?.orderId?.let {
                                    startPayment(
                                        it,
                                        paymentModeKey
                                    )
                                }
                            }
                        }
                    }
                    ResourceState.ERROR -> {
                        LoadingDialog.dismiss()
                        Logger.error("error...")
                        Logger.error(it.message)
                        it.data?.errorResponse?.let { errorResponse ->
                            context?.let { context ->
                                LoadingDialog.handleErrorResponse(
                                    errorResponse,
                                    context
                                )
                            }
                        }
                    }
                    else -> {

                    }
                }

            }

        }
    }

    /**
     * Flags are compared to the string "false", so a null config or any other value leaves the
     * button visible. The loading dialog is dismissed only after the flags are applied.
     */
    private fun observePaymentConfigKeyDetails() {
        paymentViewModel.getPaymentConfigDetailsResult().observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                when (it.status) {
                    ResourceState.LOADING -> {
                        Logger.debug("loading...")
                        LoadingDialog.show(context, "Loading", false)
                    }
                    ResourceState.SUCCESS -> {

                        paymentConfig = it.data?.paymentConfigResponse
                        if (paymentConfig?.displayUpiPaymentProvider == "false") {
                            binding.upiRechargeButton.visibility = View.GONE
                        }
                        if (paymentConfig?.displayCardPaymentProvider == "false") {
                            binding.cardRechargeButton.visibility = View.GONE
                        }
                        if (paymentConfig?.displayInstamojoPaymentProvider == "false") {
                            binding.instamojoRechargeButton.visibility = View.GONE
                        }

                        LoadingDialog.dismiss()
                    }
                    ResourceState.ERROR -> {
                        LoadingDialog.dismiss()
                        Logger.error("error...")
                        Logger.error(it.message)
                        it.data?.errorResponse?.let { errorResponse ->
                            LoadingDialog.handleErrorResponse(
                                errorResponse,
                                requireContext()
                            )
                        }
                    }
                    else -> {

                    }
                }

            }

        }
    }

    /**
     * The owner is the activity, so this observer lives beyond the fragment's view. After a check
     * it resets the value to null so the same id does not trigger a second check; while
     * transactionId is null the value is left in place.
     */
    private fun observeRazorpayPayment(){
        paymentViewModel.sendRazorPaySuccessResponse.observe(
            activity!!,
            Observer<String?> { it ->
                transactionId?.let { transactionId ->
                    it?.let {
                        checkPaymentStatus(transactionId = transactionId, it)
                        paymentViewModel.sendRazorPaySuccessResponse.value = null
                    }
                }
            })
    }


    /**
     * Maps the reported order status to a message. For example, "PAID" is rewritten to "SUCCESS"
     * and "TXN_SUCCESS" already contains it, so both show the success toast and leave the screen.
     * A status such as "PENDING" shows the pending toast and stays.
     */
    private fun observeTransactionDetails() {
        paymentViewModel.paymentDetailResult.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                when (it.status) {
                    ResourceState.LOADING -> {
                        Logger.debug("loading...")
                        LoadingDialog.show(context, "Loading", false)
                    }
                    ResourceState.SUCCESS -> {
                        LoadingDialog.dismiss()
                        // A missing detail or a null status both lead to the fetch-failure toast.
                        if ((it.data?.paymentDetail?.orderStatus) == null) {
                            Toast.makeText(activity, "Failed to fetch the Transaction status", Toast.LENGTH_LONG).show()
                        } else {
                            var orderStatus = it.data?.paymentDetail?.orderStatus!!
                            if (orderStatus.contains("TXN_SUCCESS")
                                || orderStatus.contains(
                                    "PAID"
                                )
                            ) {
                                orderStatus = "SUCCESS"
                            }
                            if (orderStatus.contains("SUCCESS")) {
                                Toast.makeText(
                                    activity,
                                    "Transaction Successful for id - " + it.data?.paymentDetail?.transactionId,
                                    Toast.LENGTH_LONG
                                ).show()
                                // Leaving the screen on success returns the user to the previous
                                // destination in the navigation graph.
                                NavHostFragment.findNavController(this).popBackStack()
                            } else {
                                Toast.makeText(activity, "Transaction still pending", Toast.LENGTH_LONG).show()

                            }
                        }
                    }
                    ResourceState.ERROR -> {
                        Logger.error("error...")
                        Logger.error(it.message)
                        LoadingDialog.dismiss()
                        it.data?.errorResponse?.let { errorResponse ->
                            context?.let { context ->
                                LoadingDialog.handleErrorResponse(
                                    errorResponse,
                                    context
                                )
                            }
                        }
                    }
                    else -> {

                    }
                }

            }

        }
    }

    // Recharge amount buttons
    private fun onClickBtn5000() {
        // Preset buttons only set the field and fill in the input, for example as "5000.0". The
        // recharge handlers parse the input again, so any edit made afterwards wins.
        binding.amount5000Button.setOnClickListener {
            amount = 5000.0
            binding.paymentAmountInput.setText(amount?.toString())
        }
    }

    private fun onClickBtn10000() {
        binding.amount10000Button.setOnClickListener {
            amount = 10000.0
            binding.paymentAmountInput.setText(amount?.toString())
        }
    }

    private fun onClickBtn15000() {
        // This function binds amount20000Button and sets 20000, whatever its name says.
        binding.amount20000Button.setOnClickListener {
            amount = 20000.0
            binding.paymentAmountInput.setText(amount?.toString())
        }
    }

    /**
     * All three recharge buttons share the same checks. "abc" sets an input error, "4999.5" shows
     * the minimum-amount toast, and "5000" passes, sets the mode and starts the init request.
     */
    private fun onClickRecharge() {
        binding.upiRechargeButton.setOnClickListener {

            val amount = binding.paymentAmountInput.text.toString()
            if (amount.toDoubleOrNull() == null) {
                binding.paymentAmountInput.error = "Please enter the valid amount"
                return@setOnClickListener
            } else {
                // The parsed value replaces the amount field, which startPaymentRequest and the
                // gateway launchers read later.
                this.amount = amount.toDouble()
                if (this.amount!! < 5000) {
                    Toast.makeText(
                        activity,
                        "Minimum rechargeable amount is Rs.5000 and above",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    paymentMode = "UPI"
                    initPaytmPayment()
                }

            }
        }
        binding.cardRechargeButton.setOnClickListener {
            val amount = binding.paymentAmountInput.text.toString()
            if (amount.toDoubleOrNull() == null) {
                binding.paymentAmountInput.error = "Please enter the valid amount"
                return@setOnClickListener
            } else {
                this.amount = amount.toDouble()
                if (this.amount!! < 5000) {
                    Toast.makeText(
                        activity,
                        "Minimum rechargeable amount is Rs.5000 and above",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    paymentMode = "CARD"
                    initPaytmPayment()
                }

            }
        }

        binding.instamojoRechargeButton.setOnClickListener {
            val amount = binding.paymentAmountInput.text.toString()
            if (amount.toDoubleOrNull() == null) {
                binding.paymentAmountInput.error = "Please enter the valid amount"
                return@setOnClickListener
            } else {
                this.amount = amount.toDouble()
                if (this.amount!! < 5000) {
                    Toast.makeText(
                        activity,
                        "Minimum rechargeable amount is Rs.5000 and above",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // The instamojo button sends an empty payment mode to the init request.
                    paymentMode = ""
                    initPaytmPayment()
                }

            }
        }

    }

    /**
     * This hook is empty and is not an override, so nothing here reacts to it.
     */
    fun onConnectionEstablished(hashCode: Int) {

    }

    fun onUserCanceled(hashCode: Int) {

    }

    /**
     * Every Cashfree failure, whatever errorResponse holds, is reported to the user as a
     * cancellation and no status check follows.
     */
    override fun onPaymentFailure(errorResponse: CFErrorResponse?, orderID: String?) {
        Toast.makeText(context, "Payment Cancelled", Toast.LENGTH_LONG).show()
    }


    /**
     * Opens Razorpay checkout with the server-supplied key. The amount goes in as paise, so 5000.0
     * becomes 500000, and toInt drops any fraction below one paisa. No result is read here;
     * observeRazorpayPayment reacts when sendRazorPaySuccessResponse gets a value.
     */
    private fun startPayment(orderId: String, paymentModeKey: String) {

        Checkout.preload(activity)

        val co = Checkout()
        co.setKeyID(paymentModeKey)

        val config = PayloadHelper(
            "INR",
            (amount!! *100).toInt(),
            orderId
        )
        co.open(activity, config.getJson())

    }

    private fun startPaymentRequest(companyId: Long, paymentMode: String) {
        // The order id is "HTR" followed by the current time in `DateFormatter.dateFormat`.
        // Two requests that format to the same text share an id. It is assigned before
        // `initPayment` so the success observer can pass the same id to the checkouts.
        orderId = "HTR" + DateFormatter.dateFormat.format(Date())
        // amount!! requires a validated recharge click first, and "ANDROID" is passed as a fixed
        // string with every request.
        paymentViewModel.initPayment(
            companyId,
            orderId!!,
            amount!!,
            paymentMode,
            "ANDROID"
        )
    }

    /**
     * Starts a Paytm transaction only with a non-empty token and a known amount. The callback URL
     * is the callback_url resource followed by the order id, and the amount is sent in Double text
     * form such as "5000.0".
     */
    private fun startPaytmPayment(payment: Payment, orderId: String) {
        if (payment.accessToken != null && payment.accessToken != "" && amount != null) {
            val callbackURL = resources.getString(R.string.callback_url) + orderId
            val paytmOrder = PaytmOrder(
                orderId,
                resources.getString(R.string.test_merchant_id),
                payment.accessToken,
                amount.toString(),
                callbackURL
            )
            val transactionManager = TransactionManager(paytmOrder, object: PaytmPaymentTransactionCallback {
                    // Only a non-null response bundle triggers a status check. It uses the
                    // bundle's ORDERID entry, and both transactionId and that entry are forced
                    // with !!.
                    override fun onTransactionResponse(inResponse: Bundle?) {
                        inResponse?.let { response ->
                            checkPaymentStatus(
                                transactionId!!,
                                response.getString("ORDERID")!!
                            )
                        }                    }

                    // This callback and the others below only log; no status check or user message
                    // follows them.
                    override fun networkNotAvailable() {
                        Logger.debug("network not available ")
                    }

                    override fun onErrorProceed(errorMessage: String) {
                        Logger.debug(" onErrorProcess " + errorMessage)
                    }

                    override fun clientAuthenticationFailed(errorMessage: String) {
                        Logger.debug("Clientauth " + errorMessage)
                    }

                    override fun someUIErrorOccurred(errorMessage: String) {
                        Logger.debug(" UI error " + errorMessage)
                    }

                    override fun onErrorLoadingWebPage(errorCode: Int, description: String, failingUrl: String) {
                        Logger.debug(" error loading web " + description + "--" + failingUrl)
                    }

                    override fun onBackPressedCancelTransaction() {
                        Logger.debug("backPress ")
                    }

                    override fun onTransactionCancel(errorMessage: String, response: Bundle?) {
                        Logger.debug(" transaction cancel " + errorMessage)
                    }


                })
            // App invoke is turned off, the show-payment URL comes from a string resource, and the
            // launch uses activityRequestCode.
            transactionManager.setAppInvokeEnabled(false)
            transactionManager.setShowPaymentUrl(resources.getString(R.string.payment_url))
            transactionManager.startTransaction(requireActivity(), activityRequestCode)
        } else {
            // Reached when the token is missing or empty, or when amount is null.
            Toast.makeText(activity, "Payment not initialised!! Please try again", Toast.LENGTH_LONG).show()
        }
    }

}
