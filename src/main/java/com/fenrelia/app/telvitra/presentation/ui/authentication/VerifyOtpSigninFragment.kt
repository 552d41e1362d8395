/*
 * Sign-in OTP step. It binds its layout and passes its views, together with the view model's
 * sign-in verifier, to verifyOtpOnClick, which does all the wiring. Any fragment can reuse that
 * helper by passing its own verify function.
 */
package com.fenrelia.app.telvitra.presentation.ui.authentication

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.binding.HtrLoginBinding
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyOtpSigninFragment : Hilt_VerifyOtpSigninFragment(R.layout.fragment_verify_signin_otp) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(HtrLoginBinding.bind(view)) { verifyOtpOnClick(tvOtp, otp, loginButton, ivClose, authViewModel::verifySigninOtp) }
    }
}

/** Shows the phone number from the arguments; the button checks the OTP and sends it with the registration token. */
internal fun BaseFragment.verifyOtpOnClick(text: TextView, otp: EditText, button: View, close: View, verify: (String, String) -> Unit) {
    val registrationToken = arguments?.getString("registrationToken")
    text.text = getString(R.string.please_enter_the_otp_sent_for, arguments?.getString("phoneNumber"))
    close.setOnClickListener { findNavController().popBackStack() }
    button.setOnClickListener {
        val code = otp.text.toString()
        // A click sends nothing when the code fails the view model's check or when the
        // registrationToken argument is absent. The verify function gets the token first and the
        // code second.
        if (authViewModel.isVerificationValid(code) && registrationToken != null) verify(registrationToken, code)
    }
}
