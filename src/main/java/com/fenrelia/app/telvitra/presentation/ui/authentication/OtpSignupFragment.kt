/*
 * Collects a phone number for a new account's OTP, following the same steps as the sign-in screen
 * but sending a signup request through authViewModel.sendSignupOtpParams. On view creation it
 * attaches the input watcher and navigation handlers and asks Google Identity for a phone number
 * hint. A chosen number loses a prefix, is shown in the input and is submitted at once. The
 * register button gets its click handler only after the connectivity check in onResume reports
 * success, and the have-account link leads back to the sign-in screen.
 */
package com.fenrelia.app.telvitra.presentation.ui.authentication

import android.app.PendingIntent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import network.NetworkRetryCallback
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.telvitra.R
import common.ContactIntents
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PhoneRegistrationBinding
import logging.Logger

@AndroidEntryPoint
class OtpSignupFragment : Hilt_OtpSignupFragment(R.layout.fragment_signup_otp ){
    /**
     * Updated only by register button taps, with the raw input text.
     */
    var phoneNumber: String? = null
    private lateinit var binding: PhoneRegistrationBinding
    /**
     * Registration happens in init, before the fragment is created, as the Activity Result API
     * requires; the launch itself happens later from the hint task's success listener.
     */
    private val phoneNumberHintIntentResultLauncher: ActivityResultLauncher<IntentSenderRequest>


    init {
        phoneNumberHintIntentResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            try {
                // A dismissed picker or a null number ends in an exception from this call or from
                // the !! below; the catch logs it and leaves the field as it was.
                var phoneNumber: String? = Identity.getSignInClient(requireActivity()).getPhoneNumberFromIntent(result.data)
                // At most one prefix branch applies. For example, "+191555" takes the second
                // branch and becomes "555", but every occurrence of the matched text is removed,
                // not only a leading one.
                if (phoneNumber!!.isNotBlank() && phoneNumber.startsWith("+91"))
                    phoneNumber = phoneNumber.replace("+91", "")
                else if (phoneNumber.startsWith("+191"))
                    phoneNumber = phoneNumber.replace("+191", "")

                binding.phoneNumberInput.setText(phoneNumber)
                // Equivalent to a non-empty check, because any empty string is also blank.
                binding.registerButton.isEnabled =
                    !(phoneNumber.isEmpty() && phoneNumber.isBlank())
                // Sends the signup request straight away, with the same validation as a manual
                // tap.
                registerPhoneNumber(phoneNumber)

            } catch (e: Exception) {
                Logger.log(e.message.toString())
            }
        }
    }
    private val  afterTextChangedListener : TextWatcher = object :  TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            val  phoneNumber: String = binding.phoneNumberInput.text.toString().trim()
            // The text is trimmed first, so the button is enabled only when some non-space
            // character is present: "  " disables it.
            binding.registerButton.isEnabled = phoneNumber.isNotEmpty() || !phoneNumber.isBlank()
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    fun onConnectionEstablished(requestCode: Int) {
    }

    fun onUserCanceled(requestCode: Int) {
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before the listeners and the hint request, since every one of them dereferences
        // binding.
        binding = PhoneRegistrationBinding.bind(view)
        binding.phoneNumberInput.addTextChangedListener(afterTextChangedListener)
        onBackPressed()
        onClickClose()
        onClickNewUser()
        // Runs on every view creation, so coming back to this screen opens the hint dialog again.
        openDialogToChoosePhoneNumber()
    }

    private fun onBackPressed() {
        // Scoped to viewLifecycleOwner, so recreating the view does not leave stale callbacks
        // behind.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack() }
        })
    }


    /**
     *  Open dialog box  to fetch phone number thru google service
     */
    private fun openDialogToChoosePhoneNumber() {
       val hintRequest: GetPhoneNumberHintIntentRequest = GetPhoneNumberHintIntentRequest.builder()
            .build()

        val intent: Task<PendingIntent> = Identity.getSignInClient(requireActivity()).getPhoneNumberHintIntent(hintRequest)

        // Launching can throw if the fragment is no longer able to start activities; the error is
        // logged and nothing else happens.
        intent.addOnSuccessListener { pendingIntent: PendingIntent ->
            try {
                val hintIntentRequest: IntentSenderRequest =
                    IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                phoneNumberHintIntentResultLauncher.launch(hintIntentRequest)
            } catch (e: Exception) {
                Logger.log(e.toString())
            }
        }.addOnFailureListener { e: Exception ->
            Logger.log(e.toString())
        }
    }

    /**
     * Only values accepted by isValidForRegistration reach the signup call; the inline error is
     * shown only if a null value passes that check.
     */
    private fun registerPhoneNumber(phoneNumber: String?) {
        if (authViewModel.isValidForRegistration(
                phoneNumber
            )
        ) {
            if (phoneNumber != null) {
                authViewModel.sendSignupOtpParams(phoneNumber)
            }else{
                binding.phoneNumberInput.error ="Please enter a valid number"
            }

        }
    }
    /*
          Check internet connection every time the fragment resumes
    */



    override fun onResume() {
        super.onResume()
        // Each resume repeats the connectivity check, and each success replaces the register
        // button's listener.
        login()
    }
    /**
     * Updates the action bar of the hosting AuthActivity
     */
    override fun onStart() {
        super.onStart()
        (activity as AuthActivity).supportActionBar?.hide()
    }

    /*
       Everything related to buttons is managed here
    */

    private fun login() {
        //check connection again
        ContactIntents.checkConnection(requireActivity(), object : NetworkRetryCallback {
            // Calls login again, starting a fresh connectivity check.
            override fun onRetry(): kotlin.Unit {
                login()
            }

            override fun onSuccess(): kotlin.Unit {
                onClickLogin()
            }

            override fun onFailure() {
                //show no internet
                if (view != null) {
                    // A local copy lets the nullable view be smart-cast for the Snackbar; without
                    // a view, a Toast on context is shown.
                    val view = view
                    if (view != null) {
                        Snackbar.make(view, "No internet Connection", Snackbar.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun onClickClose() {
        binding.closeIcon.setOnClickListener {
            findNavController().popBackStack() }
    }

    private fun onClickLogin() {


        binding.registerButton.setOnClickListener {
            // Uses the untrimmed text, unlike the watcher, which trims before enabling the button.
            phoneNumber = binding.phoneNumberInput.text.toString()
            registerPhoneNumber(phoneNumber)
        }
    }

    private fun onClickNewUser() {
        binding.haveAccountText.setOnClickListener {
            // Navigates by destination id rather than by an action.
            findNavController().navigate(R.id.otpSigninFragment)
        }
    }

}
