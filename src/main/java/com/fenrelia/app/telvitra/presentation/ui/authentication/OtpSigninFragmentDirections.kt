/*
 * Builds NavDirections for the three navigation actions that leave the OTP sign-in screen. Two
 * actions carry no arguments, and the verify action packs a phone number and a registration token
 * into a Bundle. The private constructor means callers go through the companion's factory
 * functions.
 */
package com.fenrelia.app.telvitra.presentation.ui.authentication

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenrelia.app.telvitra.R

class OtpSigninFragmentDirections private constructor() {
  private data class ActionOtpSigninFragmentToVerifyOtpSigninFragment(
    val phoneNumber: String,
    val registrationToken: String? = "null"
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_otpSigninFragment_to_verifyOtpSigninFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("registrationToken", this.registrationToken)
        return result
      }
  }

  companion object {
    fun actionOtpSigninFragmentToHubSpotSignupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otpSigninFragment_to_hubSpotSignupFragment)

    fun actionOtpSigninFragmentToOtpSignupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otpSigninFragment_to_otpSignupFragment)

    fun actionOtpSigninFragmentToVerifyOtpSigninFragment(phoneNumber: String, registrationToken: String? = "null"): NavDirections =
        ActionOtpSigninFragmentToVerifyOtpSigninFragment(phoneNumber, registrationToken)
  }
}
