/*
 * Robolectric tests of the external sign-in activity against a backend stub that is started once
 * for the whole class. They cover the OTP path typed by hand, the path through SMS user consent,
 * and the input checks. Steps use the type, click and waitFor helpers from the authentication
 * tests. Progress is judged by the nav host's current destination or by the activity finishing.
 * Static fields shared with the app's fragments are reset before each test.
 */
package com.fenrelia.app.telvitra.presentation.ui.externalAuthentication

import android.app.Activity
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStub
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.presentation.ui.authentication.click
import com.fenrelia.app.telvitra.presentation.ui.authentication.dialogTexts
import com.fenrelia.app.telvitra.presentation.ui.authentication.signInAtBackend
import com.fenrelia.app.telvitra.presentation.ui.authentication.startBackend
import com.fenrelia.app.telvitra.presentation.ui.authentication.type
import com.fenrelia.app.telvitra.presentation.ui.authentication.waitFor
import com.fenrelia.app.telvitra.presentation.ui.projects.ProjectDetailFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkbellAuthActivityTest {

    /**
     * Runs before every test. It signs the number in at the stub, sets the verify fragment's
     * static companyId to 101, and clears the stored token so that a token from an earlier test
     * cannot satisfy the final assertion of inputChecks.
     */
    @Before fun signedIn() {
        signInAtBackend(backend, "9876543210")
        WorkbellVerifyOtpSigninFragment.companyId = 101
        ProjectDetailFragment.workbellAuthToken = null
    }

    private fun WorkbellAuthActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.workbell_auth_nav_host_graph) as NavHostFragment).navController.currentDestination?.id

    private fun requestOtp(activity: WorkbellAuthActivity) {
        activity.type(R.id.tvWorkbellPhoneNumber, "9876543210")
        activity.click(R.id.btnWorkbellSubmit)
        // Returns only after the OTP request has succeeded and navigation has reached the verify
        // step.
        waitFor { activity.destination() == R.id.workbellVerifyOtpSigninFragment }
    }

    @Test fun signInByOtpHandsTheTokenBack() {
        val activity = Robolectric.buildActivity(WorkbellAuthActivity::class.java).setup().get()
        requestOtp(activity)
        activity.type(R.id.workbellOtp, backend.lastOtp("9876543210"))
        activity.click(R.id.btnWorkbellLogin)
        waitFor { activity.isFinishing }
        // Expects the account id the stub gives for the signed-in number: WB followed by that
        // number.
        assertEquals("WB9876543210", ProjectDetailFragment.workbellAccountId)
    }

    @Test fun otpFromTheConsentedSmsSignsIn() {
        // The app itself sends the retriever broadcast here, so it must hold the retriever's send
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val activity = Robolectric.buildActivity(WorkbellAuthActivity::class.java).setup().get()
        requestOtp(activity)
        val consent = Intent("consent")
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS)).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        // The activity should start the consent intent for a result. The test then answers it as
        // the user would, with RESULT_OK and the SMS text. Finishing shows the code was taken from
        // the message and accepted.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == "consent" }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is ${backend.lastOtp("9876543210")}"))
        waitFor { activity.isFinishing }
    }

    @Test fun inputChecks() {
        val activity = Robolectric.buildActivity(WorkbellAuthActivity::class.java).setup().get()
        activity.click(R.id.btnWorkbellSubmit)
        waitFor { dialogTexts().contains(activity.getString(R.string.empty_phone_number)) }
        activity.type(R.id.tvWorkbellPhoneNumber, "555")
        activity.click(R.id.btnWorkbellSubmit)
        waitFor { dialogTexts().contains(activity.getString(R.string.valid_phone_number)) }
        requestOtp(activity)
        // Tries an empty code and a three-digit code. Neither may move the flow on, which the
        // destination check and the still-null token below confirm.
        for (otp in listOf("", "123")) {
            activity.type(R.id.workbellOtp, otp)
            activity.click(R.id.btnWorkbellLogin)
        }
        waitFor { dialogTexts().contains(activity.getString(R.string.empty_otp)) }
        assertEquals(R.id.workbellVerifyOtpSigninFragment, activity.destination())
        assertNull(ProjectDetailFragment.workbellAuthToken)
    }

    companion object {
        lateinit var backend: BackendStub

        /**
         * One stub serves every test in the class and is stopped after the last one.
         */
        @BeforeClass @JvmStatic fun start() { backend = startBackend() }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }
}
