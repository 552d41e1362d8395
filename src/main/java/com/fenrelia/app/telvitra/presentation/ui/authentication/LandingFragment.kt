package com.fenrelia.app.telvitra.presentation.ui.authentication

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding.AccountSignUpBinding
import com.fenrelia.app.telvitra.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Both buttons navigate by destination id, leaving this screen under them on the back stack.
 */
@AndroidEntryPoint
class LandingFragment : Hilt_LandingFragment(R.layout.fragment_landing) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = AccountSignUpBinding.bind(view)
        binding.signUpButton.setOnClickListener { findNavController().navigate(R.id.otpSignupFragment) }
        binding.haveAccountButton.setOnClickListener { findNavController().navigate(R.id.otpSigninFragment) }
    }

    companion object {
        // Off: the sign-in screen's "new user" link opens the lead form; the landing sign-up button opens the OTP sign-up.
        fun isAutomatedSignupEnabled() = false
    }
}
