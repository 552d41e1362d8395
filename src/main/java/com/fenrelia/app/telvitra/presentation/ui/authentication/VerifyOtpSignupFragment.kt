/*
 * Binds the sign-up OTP layout and passes its OTP text, input, login button and close icon, along
 * with the view model's sign-up OTP check, to verifyOtpOnClick.
 */
package com.fenrelia.app.telvitra.presentation.ui.authentication

import android.os.Bundle
import android.view.View
import app.binding.OtpBinding
import com.fenrelia.app.telvitra.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyOtpSignupFragment : Hilt_VerifyOtpSignupFragment(R.layout.fragment_verify_signup_otp) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(OtpBinding.bind(view)) { verifyOtpOnClick(otpText, otpInput, loginButton, closeIcon, authViewModel::verifySignupOtp) }
    }
}
