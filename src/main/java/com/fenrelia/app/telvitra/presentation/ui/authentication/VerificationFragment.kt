package com.fenrelia.app.telvitra.presentation.ui.authentication

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding.LogoutBinding
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.AuthenticationInterceptor
import com.fenrelia.app.telvitra.presentation.ui.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/** Waits for the company's verification: each resume re-checks the company; AuthActivity opens home once it is verified and ACTIVE. */
@AndroidEntryPoint
class VerificationFragment : Hilt_VerificationFragment(R.layout.fragment_verification) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogoutBinding.bind(view).logoutText.setOnClickListener { logout() }
    }

    /**
     * Re-checks on every resume. The id comes from the session's first company, else from sign-up.
     * With neither, no call is made.
     */
    override fun onResume() {
        super.onResume()
        (sessionManager.authValue.value?.companies?.firstOrNull()?.id ?: SignupFragment.companyId)?.let { authViewModel.getCompany(it) }
    }
}

/** Clears the stored login and returns to the landing screen. */
internal fun BaseFragment.logout() {
    // The stored token is cleared first, then the session. The interceptor gets "" so later calls
    // carry no Authorization header.
    sessionManager.clearAuthToken()
    sessionManager.logout()
    AuthenticationInterceptor.setAuthToken("")
    // Not inclusive, so the landing screen stays on top. Nothing pops if it is not on the back
    // stack.
    findNavController().popBackStack(R.id.landingFragment, false)
}
