/*
 * Drives the sign-in and sign-up screens by hosting a navigation graph, observing three results
 * from AuthViewModel, and routing the user to OTP verification, a step of the signup flow, the
 * verification screen, or HomeActivity. The route depends on the returned auth token, the number
 * of companies, and each company's verified flag, status and proSignUpStatus. Before navigating,
 * the handlers store the auth token in AuthenticationInterceptor and write shared static fields on
 * SignupFragment (position, companyId, and the created or linked flags). Every observer handles
 * LOADING, SUCCESS and ERROR the same way around a shared LoadingDialog. Each event is consumed
 * once through getContentIfNotHandled, so a re-delivered value does not navigate twice.
 */
package com.fenrelia.app.telvitra.presentation.ui.authentication

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.AuthenticationInterceptor
import com.fenrelia.app.telvitra.presentation.ui.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AuthenticationBinding
import logging.Logger
import app.resource.ResourceState
import app.util.LoadingDialog
import androidx.navigation.NavController

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {

    /**
     * Assigned only in onCreate, after FirebaseApp has been initialized.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Set in onCreate, and the observers that use it are attached in onResume, which always runs
     * later, so it is initialized before any handler reads it.
     */
    private lateinit var navController: NavController
    private lateinit var binding: AuthenticationBinding
    /**
     * Scoped to this activity, so pending results survive configuration changes.
     */
    private val authViewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The layout must contain a NavHostFragment under this id, otherwise the cast throws at
        // startup.
        navController = (supportFragmentManager.findFragmentById(R.id.service_questions_nav_host_graph) as NavHostFragment).navController

        // check if there is previous login user
        checkPreviousAuthUser()

        // Firebase is initialized before the analytics instance is taken from the default app.
        FirebaseApp.initializeApp(this)
        firebaseAnalytics = Firebase.analytics

    }

    /**
     * Left empty because loading state here is shown through LoadingDialog in each observer.
     */
    override fun displayProgressBar(isVisible: Boolean) {

    }

    override fun onPause() {
        super.onPause()
        // Only the login observers are removed, and subscribeObservers adds them back on the next
        // resume.
        authViewModel.getLoginResult().removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        // Observers are attached on every resume. A LiveData observer receives the latest value
        // when it is added, and an event that was already handled yields null, so it does nothing.
        subscribeObservers()
        checkCompanyStatus()
        subscribeSignupObservers()
    }

    private fun checkCompanyStatus() {
        // On success this acts only on a company that is both verified and ACTIVE. Any other
        // company state leaves the user on the current screen.
        authViewModel.getCompaniesResult().observe(this) { event ->
            event.getContentIfNotHandled()?.let { response ->
                when (response.state) {
                    ResourceState.SUCCESS -> {
                        LoadingDialog.dismiss()
                        response.data?.let { data ->
                            data.company?.apply {
                                // Comparing with true treats a null verified flag as not verified.
                                if (verified == true  && status == "ACTIVE") {
                                    // Clearing before adding leaves the session with exactly this
                                    // one company. If authValue or its list is null, these calls
                                    // are skipped, but navigateHome still runs.
                                    sessionManager.authValue.value?.companies?.clear()
                                    sessionManager.authValue.value?.companies?.add(this)
                                    sessionManager.authValue.value?.let {
                                        sessionManager.login(it)
                                    }
                                    navigateHome()
                                }
                            }
                        }
                    }
                    ResourceState.LOADING -> {
                        // All three observers share this dialog, and every SUCCESS and ERROR
                        // branch dismisses it.
                        LoadingDialog.show(this, "loading...", true)
                        Logger.log("loading...")
                    }
                    ResourceState.ERROR -> {
                        LoadingDialog.dismiss()
                        Logger.logError("error...")
                        Logger.logError(response.message)
                        //show error message
                        response.data?.apply {
                            this.errorResponse?.let {
                                // Errors whose message contains "Unknown error" are only logged. A
                                // null message does not equal true here, so it still reaches the
                                // error handler.
                                if (it.message?.contains("Unknown error") != true) {
                                    LoadingDialog.handleErrorResponse(it, this@AuthActivity)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun navigateHome() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)

        // Finishing removes this activity from the back stack, so Back from home does not return
        // to authentication.
        finish()
    }

    private fun subscribeObservers() {
        // The login result is routed by the company count. Null or 0 opens signup at step 0,
        // exactly one inspects that company, and two or more log in and go home.
        authViewModel.getLoginResult().observe(this) { event ->
            event.getContentIfNotHandled()?.let { response ->
                when (response.state) {
                    ResourceState.SUCCESS -> {
                        LoadingDialog.dismiss()

                        response.data?.let {
                            when (it.companies?.size) {
                                // A null list and an empty list take the same path, and nothing
                                // happens without an auth token.
                                null -> {
                                    //navigate to signup form
                                    if (it.authToken != null) {
                                        AuthenticationInterceptor.setAuthToken(it.authToken)
                                        // The step is set before navigating so SignupFragment
                                        // opens on its first page.
                                        SignupFragment.position.value = 0
                                        navController.navigate(
                                            R.id.signupFragment
                                        )
                                    }

                                }
                                0 -> {
                                    //navigate to signup form
                                    if (it.authToken != null) {
                                        AuthenticationInterceptor.setAuthToken(it.authToken)
                                        SignupFragment.position.value = 0
                                        navController.navigate(
                                            R.id.signupFragment
                                        )
                                    }

                                }
                                1 -> {
                                    if (it.authToken != null) {
                                        AuthenticationInterceptor.setAuthToken(it.authToken)
                                        // The token and session are stored before routing,
                                        // whichever branch follows.
                                        sessionManager.login(it)
                                    }

                                    // user has a company so  navigate to home
                                    if (it.authToken != null && it.companies != null &&
                                        it.companies!![0].verified == true && it.companies!![0].status == "ACTIVE"
                                    ) {
                                        navigateHome()
                                    } else if (it.companies != null &&
                                        it.companies!![0].proSignUpStatus == "COMPANY_CREATE_INITIATED"
                                    ) {
                                        // check the company status
                                        SignupFragment.boundingBox =
                                            "bbox:${it.companies!![0].city?.minLongitude},${it.companies!![0].city?.minLatitude}," +
                                                    "${it.companies!![0].city?.maxLongitude},${it.companies!![0].city?.maxLatitude}"
                                        // Step 1 with companyCreated set tells SignupFragment that
                                        // this company already exists.
                                        SignupFragment.position.value = 1
                                        SignupFragment.companyId = it.companies!![0].id
                                        SignupFragment.companyCreated = true
                                        navController.navigate(
                                            R.id.signupFragment
                                        )
                                    } else if (it.companies != null &&
                                        it.companies!![0].proSignUpStatus == "COMPANY_SERVICES_ADDED"
                                    ) {
                                        // Step 2 with companyServiceLinkCreated set resumes signup
                                        // after services were added.
                                        SignupFragment.position.value = 2
                                        SignupFragment.companyId = it.companies!![0].id
                                        SignupFragment.companyServiceLinkCreated = true
                                        navController.navigate(
                                            R.id.signupFragment
                                        )
                                    } else if (it.companies != null &&
                                        it.companies!![0].proSignUpStatus == "DOCUMENTS_COLLECTED"
                                    ) {
                                        // Collected documents mean only verification remains.
                                        navController.navigate(
                                            R.id.verificationFragment
                                        )
                                    } else if (it.companies != null) {
                                        // Fallback for any other status: only an unverified or
                                        // INACTIVE company opens verification. For example, a
                                        // verified ACTIVE company with a null token and another
                                        // status reaches this point and stays on the current
                                        // screen.
                                        if (it.companies!![0].verified == false || it.companies!![0].status == "INACTIVE") {
                                            // navigate to the verification fragment
                                            navController.navigate(
                                                R.id.verificationFragment
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    // With several companies, none of them is inspected, and a
                                    // token alone is enough to go home.
                                    if (it.authToken != null) {
                                        AuthenticationInterceptor.setAuthToken(it.authToken)
                                        sessionManager.login(it)
                                        navigateHome()
                                    }
                                }
                            }

                            // open OTP verification unless it is already the current destination
                            if (it.phoneNumber != null && it.registrationToken != null) {
                                val action =
                                    OtpSigninFragmentDirections.actionOtpSigninFragmentToVerifyOtpSigninFragment(
                                        it.phoneNumber!!,
                                        it.registrationToken
                                    )

                                with(navController.currentDestination) {
                                    // Skipping navigation when the verify screen is already shown
                                    // keeps a repeated login result from pushing it a second time.
                                    if (this?.id != R.id.verifyOtpSigninFragment) {
                                        navController.navigate(action)
                                    }
                                }
                            }
                        }

                        // only whether a token was issued is logged, not the token itself
                        Logger.log("auth token: ${if (response.data?.registrationToken != null) "<hidden>" else null}")
                    }
                    ResourceState.LOADING -> {
                        LoadingDialog.show(this, "loading...", true)
                        Logger.log("loading...")
                    }
                    ResourceState.ERROR -> {
                        // Error handling matches checkCompanyStatus, except that the suppressed
                        // text is "Something went wrong".
                        LoadingDialog.dismiss()
                        Logger.logError("error...")
                        Logger.logError(response.message)
                        //show error message
                        response.data?.apply {
                            this.errorResponse?.let {
                                // For example, a message of "Something went wrong, retry" is only
                                // logged, while any other message or a null message opens the
                                // error handler.
                                if (it.message?.contains("Something went wrong") != true) {
                                    // show dialog
                                    LoadingDialog.handleErrorResponse(it, this@AuthActivity)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun subscribeSignupObservers() {
        // Signup success stores any token, opens OTP verification when a phone number and
        // registration token come back, and then routes on the company state.
        authViewModel.getSignupResult().observe(this) { event ->
            event.getContentIfNotHandled()?.let { response ->
                when (response.state) {
                    ResourceState.SUCCESS -> {
                        LoadingDialog.dismiss()
                        response.data?.apply {
                            if (this.authToken != null) {
                                AuthenticationInterceptor.setAuthToken(authToken)
                            }

                            if (this.phoneNumber != null && this.registrationToken != null) {
                                val action =
                                    OtpSignupFragmentDirections.actionOtpSignupFragmentToVerifyOtpSignupFragment(
                                        this.phoneNumber!!,
                                        this.registrationToken
                                    )
                                // Unlike sign-in, this navigates without checking the current
                                // destination.
                                navController.navigate(action)
                            }

                            // check the company status
                            if (this.authToken != null && this.companies.isNullOrEmpty()) {
                                SignupFragment.position.value = 0
                                navController.navigate(
                                    R.id.signupFragment
                                )
                            } else {
                                // This reads the single company field, not the companies list, and
                                // it also runs when authToken is null.
                                company?.let {
                                    if (it.proSignUpStatus == "COMPANY_CREATE_INITIATED") {
                                        SignupFragment.companyCreated = true
                                        SignupFragment.companyId = it.id
                                        SignupFragment.position.value = 1
                                        // The first two statuses only update SignupFragment's
                                        // shared state and do not navigate. return@let stops later
                                        // checks from running.
                                        return@let
                                    }

                                    if (it.proSignUpStatus == "COMPANY_SERVICES_ADDED") {
                                        SignupFragment.companyServiceLinkCreated = true
                                        SignupFragment.companyId = it.id
                                        SignupFragment.position.value = 2
                                        return@let
                                    }

                                    // Only this status navigates, and any unlisted status does
                                    // nothing.
                                    if (it.proSignUpStatus == "DOCUMENTS_COLLECTED") {
                                        navController.navigate(
                                            R.id.verificationFragment
                                        )
                                    }
                                }
                            }
                        }
                        // Logs the destination reached after any navigation above.
                        Logger.log("controller is: ${navController.currentDestination?.label}")
                    }
                    ResourceState.LOADING -> {
                        LoadingDialog.show(this, "loading...", true)
                        Logger.log("loading...")
                    }
                    ResourceState.ERROR -> {
                        LoadingDialog.dismiss()
                        Logger.logError("error...")
                        Logger.logError(response.message)
                        //show error message
                        response.data?.apply {
                            this.errorResponse?.let {
                                if (it.message?.contains("Something went wrong") != true) {
                                    // show dialog
                                    LoadingDialog.handleErrorResponse(it, this@AuthActivity)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun checkPreviousAuthUser() {
        // Called from onCreate before any observer exists. Any LiveData value it sets is still
        // delivered once onResume attaches the observers, because a new observer receives the
        // latest value.
        authViewModel.checkPreviousAuthUser()
    }

}
