/*
 * Signs a user in with a six-digit OTP, which can be typed or filled in from an SMS through the
 * SMS User Consent flow. startSmsUserConsent starts listening, and the receiver registered in
 * onStart passes the consent intent to the result launcher. The returned message is searched for
 * six digits, which are written into the field and passed to login. login checks connectivity,
 * then registerUser sends the code with the companion's registrationToken and companyId through
 * the view model, and observeVerifyOtp reacts to the result. On success the account id and token
 * are stored on ProjectDetailFragment and the host activity finishes.
 */
package com.fenrelia.app.telvitra.presentation.ui.externalAuthentication

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.WorkbellOtpBinding
import network.NetworkRetryCallback
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.requests.ExternalOtpVerificationRequest
import com.fenrelia.app.telvitra.presentation.ui.SmsBroadcastReceiver
import com.fenrelia.app.telvitra.presentation.ui.projects.ProjectDetailFragment
import common.ContactIntents
import app.resource.Resource
import app.resource.ResourceState
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import app.util.LoadingDialog
import java.util.regex.Matcher
import java.util.regex.Pattern

@AndroidEntryPoint
class WorkbellVerifyOtpSigninFragment : Hilt_WorkbellVerifyOtpSigninFragment(R.layout.fragment_workbell_verify_signin_otp) {

    /**
     * Scoped to this fragment, so the verify-OTP LiveData observed below survives only as long as
     * the fragment does.
     */
    private val externalAuthViewModel by viewModels<ExternalAuthViewModel>()

    /**
     * Assigned in onViewCreated; the text watcher, getOtpFromMessage and login all read it, so
     * they depend on that having run.
     */
    private lateinit var binding: WorkbellOtpBinding

    /**
     * A new instance is created on every onStart, and onStop unregisters whichever instance is
     * current.
     */
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. Only
     * RESULT_OK carries the SMS text in EXTRA_SMS_MESSAGE; any other result code, such as a denied
     * prompt, is ignored.
     */
    var someActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                getOtpFromMessage(data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
            }
        }

    private fun getOtpFromMessage(message: String?) {
        // The empty alternative in the group matches anywhere, so the first run of six digits is
        // taken: "Your code 482913 expires" yields "482913".
        val otpPattern: Pattern = Pattern.compile("(|^)\\d{6}")
        // A null message becomes the text "null", which has no digits, so nothing is filled in and
        // login is not called.
        val matcher: Matcher = otpPattern.matcher(message.toString())
        if (matcher.find()) {
            binding.workbellOtp.setText(matcher.group(0)) // 6 digit otp gets selected .
            // Submits straight away, without waiting for the login button to be tapped.
            login()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WorkbellOtpBinding.bind(view)
        binding.workbellOtp.addTextChangedListener(afterTextChangedListener)

        binding.tvWorkbellOtp.text = String.format(
            getString(R.string.please_enter_the_otp_sent_for),
            phoneNumber
        )

        onClickLogin()
        // Runs once each time the view is created.
        startSmsUserConsent()
        onClickClose()
        onBackPressed()
    }

    private fun onBackPressed() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }

            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start, as onStop unregisters it.
        registerBroadcastReceiver()
        // The host activity must be a WorkbellAuthActivity
        activity as WorkbellAuthActivity
    }

    override fun onStop() {
        super.onStop()
        // Unregistering a receiver that is not registered throws; that exception is caught and
        // logged so the stop is not interrupted.
        try {
            requireActivity().unregisterReceiver(smsBroadcastReceiver)
        } catch (e: java.lang.Exception) {
            Logger.exception(e)
        }
    }

    fun onConnectionEstablished(i: Int) {
    }

    fun onUserCanceled(i: Int) {
    }

    /**
     * Every edit clears a shown error, re-tints the login button and recomputes whether it is
     * enabled.
     */
    private val afterTextChangedListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding.tvItemError.visibility = View.GONE
            binding.btnWorkbellLogin.supportBackgroundTintList = ContextCompat.getColorStateList(
                context!!,
                R.color.workbell_primary_green
            )
            val otp = binding.workbellOtp.text.toString().trim()
            // The text is trimmed first, so an entry of only spaces leaves the button disabled.
            binding.btnWorkbellLogin.isEnabled = otp.isNotEmpty() || otp.isNotBlank()
        }

    }

    private fun startSmsUserConsent() {
        // A null sender means a message from any sender can trigger the consent prompt. The
        // success toast only reports that listening started, not that a code arrived.
        SmsRetriever.getClient(requireActivity())
            .startSmsUserConsent(null)
            .addOnSuccessListener(OnSuccessListener {
                Toast.makeText(
                    requireContext(),
                    "Verification Code sent successfully!",
                    Toast.LENGTH_LONG
                ).show()
            })
            .addOnFailureListener(OnFailureListener {
                Toast.makeText(requireContext(), "On OnFailure", Toast.LENGTH_LONG).show()
            })
    }

    private fun registerBroadcastReceiver() {
        smsBroadcastReceiver = SmsBroadcastReceiver()
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The receiver is exported, but only broadcasters holding SmsRetriever.SEND_PERMISSION can
        // deliver to it.
        ContextCompat.registerReceiver(requireActivity(), smsBroadcastReceiver, intentFilter,
            SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)

        smsBroadcastReceiver.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                // The intent opens the system consent prompt, and its result returns to
                // someActivityResultLauncher. A null intent is ignored.
                intent?.let { someActivityResultLauncher.launch(it) }
            }

            override fun onFailure() {
            }
        })
    }

    private fun onClickLogin() {
        binding.btnWorkbellLogin.setOnClickListener {
            login()
        }
    }

    private fun login() {
        // onRetry calls login again, so each retry repeats the connectivity check before anything
        // is sent.
        ContactIntents.checkConnection(requireActivity(), object : NetworkRetryCallback {
            override fun onFailure() {
                // A Snackbar needs a view; once the view is gone, a Toast on the context is used
                // instead.
                if (view != null)
                    view?.let { Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show() }
                else
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
            }

            override fun onRetry() {
                login()
            }

            override fun onSuccess() {
                // The OTP is read from the field only when the connection check succeeds, so edits
                // made during the check are included.
                WorkbellVerifyOtpSigninFragment.registrationToken.let { token ->
                    registerUser(token, binding.workbellOtp.text.toString())
                }
            }
        })
    }

    private fun onClickClose() {
        binding.ivClose.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun registerUser(registrationToken: String?, otp: String) {
        // Nothing is sent unless the view model accepts the OTP, registrationToken is not null and
        // companyId is not null; a code the view model refuses is shown as its error.
        if (!externalAuthViewModel.isVerificationValid(otp)) observeVerifyOtp()
        else if (registrationToken != null) {
            companyId?.let {
                val model = ExternalOtpVerificationRequest(registrationToken, otp, it)
                externalAuthViewModel.externalVerifyOtp(model)
                // The observer is replaced on each successful call, so repeated logins leave
                // a single observer on the LiveData.
                observeVerifyOtp()
            }
        }
    }

    private fun observeVerifyOtp() {
        // Removing earlier observers first keeps repeated calls from stacking handlers on the same
        // LiveData.
        externalAuthViewModel.getExternalVerifyOtpResult().removeObservers(viewLifecycleOwner)
        externalAuthViewModel.getExternalVerifyOtpResult().observe(viewLifecycleOwner) { event ->
            when (val resource = event.peekContent()) {
                is Resource -> {
                    when (resource.state) {
                        ResourceState.LOADING -> {
                            LoadingDialog.show(context, "loading...", false)
                            Logger.info("loading...")
                        }
                        ResourceState.SUCCESS -> {
                            Logger.info("success")
                            LoadingDialog.dismiss()
                            val externalUserResponse =
                                resource.data?.externalUserResponse
                            // A success response without externalUserResponse is shown as the
                            // error text and leaves the user on this screen.
                            if (externalUserResponse != null) {
                                ProjectDetailFragment.workbellAccountId = externalUserResponse.companyId
                                ProjectDetailFragment.workbellAuthToken = externalUserResponse.authToken
                                // The values go into static fields on ProjectDetailFragment
                                // because this activity is finishing and its state is lost.
                                activity?.finish()
                            } else {
                                binding.tvItemError.visibility = View.VISIBLE
                            }
                        }
                        ResourceState.ERROR -> {
                            LoadingDialog.dismiss()
                            Logger.error("error...")
                            Logger.error(resource.message)
                            // The error is handed to the handler only when both an errorResponse
                            // and a context exist; otherwise it is only logged.
                            resource.data?.errorResponse?.let {
                                context?.let { it1 -> LoadingDialog.handleErrorResponse(it, it1) }
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Companion fields are static and shared by every instance. They keep their values across
         * fragment recreation but not across process death. registerUser sends nothing while
         * registrationToken or companyId is null.
         */
        var companyId: Long? = null
        var phoneNumber: String? = null
        var registrationToken: String? = null
    }

}
