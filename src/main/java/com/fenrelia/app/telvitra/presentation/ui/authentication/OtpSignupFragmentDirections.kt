/*
 * Builds the navigation action from the OTP sign-up screen to its verification screen, packing the
 * phone number and registration token into the argument bundle.
 */
package com.fenrelia.app.telvitra.presentation.ui.authentication

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.fenrelia.app.telvitra.R

/**
 * Not instantiable; use the companion function.
 */
class OtpSignupFragmentDirections private constructor() {
  companion object {
    fun actionOtpSignupFragmentToVerifyOtpSignupFragment(phoneNumber: String, registrationToken: String? = "null"): NavDirections =
        object : NavDirections {
          override val actionId = R.id.action_otpSignupFragment_to_verifyOtpSignupFragment
          override val arguments = bundleOf("phoneNumber" to phoneNumber, "registrationToken" to registrationToken)
        }
  }
}
