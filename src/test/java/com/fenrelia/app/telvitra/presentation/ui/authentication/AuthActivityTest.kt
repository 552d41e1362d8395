/*
 * Robolectric tests that drive AuthActivity through sign-in, sign-up with OTP, the lead form and
 * its input checks, against one BackendStub HTTP server started in the companion object before the
 * first test and stopped after the last. Each test launches a fresh activity, presses and fills
 * views with the click, type and pick helpers, and reads OTPs from the server with lastOtp.
 * Requests are answered off the main thread, so waitFor idles the main looper until the nav
 * destination, a dialog text, a toast or a started-activity intent shows the expected result. The
 * server's accounts and the static SignupFragment.position carry over from test to test.
 */
package com.fenrelia.app.telvitra.presentation.ui.authentication

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.AutoCompleteTextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStub
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.presentation.ui.home.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so the nav
     * host and its first screen exist before any click.
     */
    private fun launch(): ActivityController<AuthActivity> = Robolectric.buildActivity(AuthActivity::class.java).setup()

    /**
     * The cast fails if that container holds another kind of fragment; destination() reads the
     * current screen from this host's controller.
     */
    private fun AuthActivity.navHost() = supportFragmentManager.findFragmentById(R.id.service_questions_nav_host_graph) as NavHostFragment

    /**
     * This is null until the graph has a current destination, and a comparison against null just
     * reads as not done to waitFor.
     */
    private fun AuthActivity.destination() = navHost().navController.currentDestination?.id

    /**
     * peekNextStartedActivity leaves the intent queued, so waitFor can poll it over and over and
     * still see the same intent.
     */
    private fun AuthActivity.opened(target: Class<out Activity>) = shadowOf(this).peekNextStartedActivity()?.component?.className == target.name

    /** Chooses a list entry as the drop-down would. */
    private fun Activity.pick(id: Int, text: String, index: Int) =
        findViewById<AutoCompleteTextView>(id).run { setText(text, false); onItemClickListener.onItemClick(null, this, index, 0) }

    /** Landing -> sign in -> phone -> OTP as the stand-in sent it. */
    private fun AuthActivity.signIn(phone: String) {
        click(R.id.btnHaveAccountTV)
        type(R.id.tv_phone_number, phone)
        click(R.id.register_button)
        // The OTP request goes over HTTP and its reply arrives on another thread, so the test
        // waits for the OTP screen before typing the code.
        waitFor { destination() == R.id.verifyOtpSigninFragment }
        // lastOtp keys on the last 10 digits of the number, and the server generates a random
        // six-digit code each time, so the test always types the newest code.
        type(R.id.otp, backend.lastOtp(phone))
        click(R.id.login_button)
    }

    /**
     * The server's login OTP request refuses numbers with no user, so each sign-in test needs a
     * number that the seed data already holds.
     */
    @Test fun signInWithOtpOpensHome() {
        val activity = launch().get()
        activity.signIn("9876543210")
        // Home is a separate activity, so success shows as the intent Robolectric recorded rather
        // than as a nav destination.
        waitFor { activity.opened(HomeActivity::class.java) }
    }

    @Test fun storedLoginIsRestoredAndRouted() {
        val first = launch().get()
        first.signIn("9123456780")
        waitFor { first.destination() == R.id.signupFragment }
        // The second activity does not sign in, so reaching the same screen shows that the app
        // kept the session from the first one and routed on it.
        val restored = launch().get()
        waitFor { restored.destination() == R.id.signupFragment }
        // 2 is the third sign-up step, the one that signUpGoesThroughTheFormToVerification reaches
        // after the company and service steps.
        assertEquals(2, SignupFragment.position.value)
    }

    @Test fun verificationRecheckOpensHomeOnceVerified() {
        val controller = launch()
        controller.get().signIn("9000000001")
        waitFor { controller.get().destination() == R.id.verificationFragment }
        // verifyCompany marks company 104 verified and ACTIVE on the server, so 104 must be the
        // company of the number signed in above.
        backend.verifyCompany(104)
        // Pausing and resuming makes the activity run its resume path again, and that is where the
        // test expects it to recheck the company and move on.
        controller.pause().resume()
        waitFor { controller.get().opened(HomeActivity::class.java) }
    }

    @Test fun signUpGoesThroughTheFormToVerification() {
        Robolectric.setupContentProvider(Documents::class.java, "docs")
        val activity = launch().get()
        activity.click(R.id.btnSignUp)
        // The server refuses a sign-up OTP for a number that is already registered, so this number
        // must be absent from the seed data and used by no other test in the class.
        activity.type(R.id.tv_phone_number, "9000000009")
        activity.click(R.id.register_button)
        waitFor { activity.destination() == R.id.verifyOtpSignupFragment }
        activity.type(R.id.otp, backend.lastOtp("9000000009"))
        activity.click(R.id.login_button)
        waitFor { activity.destination() == R.id.signupFragment }
        // Index 0 takes the first entry of the city list. The text is set with filtering off, so
        // no drop-down opens before the listener runs.
        activity.pick(R.id.cities, "Gurgaon", 0)
        activity.type(R.id.etCompanyName, "Cool Fix")
        activity.type(R.id.etAddress, "12 MG Road")
        // On the form, this id is the button that submits the current step; the step counter moves
        // only after the server accepts the data.
        activity.click(R.id.btnSignUp)
        waitFor { SignupFragment.position.value == 1 }
        // Clicking the location field opens a search fragment tagged "searchAddress".
        activity.click(R.id.locationAutoCompleteTextView)
        // The search fragment lives inside the nav host's current fragment, so the lookup goes
        // down two levels of child fragment managers.
        val search = activity.navHost().childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("searchAddress")!!.requireView()
        // The server's autosuggest matches this text, ignoring case, against each seeded place's
        // title plus address label, and the wait below needs exactly one match.
        search.type(R.id.tvAddress, "Cyber")
        val rows = search.findViewById<RecyclerView>(R.id.rv_hereAddress)
        waitFor { rows.adapter?.itemCount == 1 }
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would be null.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        rows.getChildAt(0).performClick()
        assertTrue(activity.findViewById<android.widget.TextView>(R.id.locations).text.contains("Cyber City"))
        activity.pick(R.id.services, "AC Services", 2)
        activity.click(R.id.btnSignUp)
        waitFor { SignupFragment.position.value == 2 }
        activity.click(R.id.btnPhoto)
        val pick = shadowOf(activity).nextStartedActivityForResult
        val document = Uri.parse("content://docs/photo.pdf")
        // With this registered, openInputStream on the URI returns these bytes, while the display
        // name still comes from Documents.query.
        shadowOf(activity.contentResolver).registerInputStream(document, "%PDF-1.4".byteInputStream())
        // The result is sent back to the picker intent the app started, with the document URI as
        // its data, as a file chooser would return it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(document))
        activity.click(R.id.btnSignUp)
        // The third submit sends the document, and the app then shows the verification screen.
        waitFor { activity.destination() == R.id.verificationFragment }
    }

    @Test fun leadFormSignUpReachesTheTeam() {
        val activity = launch().get()
        activity.click(R.id.btnHaveAccountTV)
        activity.click(R.id.btnNewUserTV)
        activity.type(R.id.etFullName, "Anil Das")
        activity.type(R.id.etMobileNumber, "9111111111")
        activity.type(R.id.etCompanyName, "Das Repairs")
        activity.type(R.id.citylist, "Pune")
        activity.type(R.id.serviceList, "Plumbers")
        activity.click(R.id.btnSignUp)
        // The server builds this reply text from the mobile number in the lead, so the check ties
        // the toast to the number typed above.
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("our team will call you on 9111111111") == true }
        // After the lead is sent, the flow is back on the sign-in phone screen.
        assertEquals(R.id.otpSigninFragment, activity.destination())
    }

    @Test fun inputChecksShowTheirMessages() {
        val activity = launch().get()
        activity.click(R.id.btnHaveAccountTV)
        activity.click(R.id.register_button)
        waitFor { dialogTexts().contains(activity.getString(R.string.empty_phone_number)) }
        // Five digits get past the empty check but fail the length check, which gives the second
        // message.
        activity.type(R.id.tv_phone_number, "12345")
        activity.click(R.id.register_button)
        waitFor { dialogTexts().contains(activity.getString(R.string.valid_phone_number)) }
        activity.type(R.id.tv_phone_number, "9876543210")
        activity.click(R.id.register_button)
        waitFor { activity.destination() == R.id.verifyOtpSigninFragment }
        activity.click(R.id.login_button)
        waitFor { dialogTexts().contains(activity.getString(R.string.empty_otp)) }
        // Clears the recorded latest dialog, so the next wait cannot pass on the text of the
        // dialog already shown.
        ShadowDialog.reset()
        // A three-digit code gets the same empty_otp message as no code at all.
        activity.type(R.id.otp, "123")
        activity.click(R.id.login_button)
        waitFor { dialogTexts().contains(activity.getString(R.string.empty_otp)) }
        // position is static and an earlier test may have left it on a later step, so it is reset
        // to make the form open on its first step.
        SignupFragment.position.value = 0
        // Navigating straight to the form skips the OTP screens, because only its own empty-field
        // check is under test.
        activity.navHost().navController.navigate(R.id.signupFragment)
        // Waits until the first step's city field is inflated, so the click below hits that step's
        // button.
        waitFor { activity.findViewById<android.view.View>(R.id.cities) != null }
        activity.click(R.id.btnSignUp)
        waitFor { dialogTexts().contains(activity.getString(R.string.empty_city_address)) }
    }

    /** A picked document: PDF content with a display name. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        /**
         * Set in start() before any test runs; the tests and signIn read it from here.
         */
        lateinit var backend: BackendStub

        /**
         * startBackend binds port 0, so the OS picks a free port, and points the app's base and
         * autosuggest URL properties at it.
         */
        @BeforeClass @JvmStatic fun start() { backend = startBackend() }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }
}
