/*
 * Points each entry point's expected base name at one shared base per kind. Every fragment here
 * extends HiltFragment, the activity extends HiltActivity, and the address dialog extends
 * HiltDialogFragment.
 */
package com.fenrelia.app.telvitra.presentation.ui.authentication

import com.fenrelia.app.telvitra.presentation.ui.HiltActivity
import com.fenrelia.app.telvitra.presentation.ui.HiltDialogFragment
import com.fenrelia.app.telvitra.presentation.ui.HiltFragment

// Hilt bases of this package's entry points (shared per kind).
typealias Hilt_AuthActivity = HiltActivity
/**
 * Because these are aliases, a change to a shared base reaches every screen mapped to it.
 */
typealias Hilt_HubSpotSignupFragment = HiltFragment
typealias Hilt_LandingFragment = HiltFragment
typealias Hilt_OtpSigninFragment = HiltFragment
typealias Hilt_OtpSignupFragment = HiltFragment
typealias Hilt_SearchAddressDialog = HiltDialogFragment
typealias Hilt_SignupFragment = HiltFragment
typealias Hilt_VerificationFragment = HiltFragment
typealias Hilt_VerifyOtpSigninFragment = HiltFragment
typealias Hilt_VerifyOtpSignupFragment = HiltFragment
