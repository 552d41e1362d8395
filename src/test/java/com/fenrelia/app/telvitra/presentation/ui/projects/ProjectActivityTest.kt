/*
 * Exercises ProjectActivity under Robolectric through the actions on its project screen: calling,
 * chat, status changes, appointments, quotes, reports, review requests, image uploads, payment
 * requests and CRM hand-offs. Before each test, a token is set and two active companies are seeded
 * into the Room database. Each test then calls open(), which clears static state kept by
 * ProjectDetailFragment and RequestedPaymentFragment, builds the activity for one job id and waits
 * until the status text is filled. Results that arrive later are polled with waitFor, and started
 * intents, toasts and dialogs are read from Robolectric shadows.
 */
package com.fenrelia.app.telvitra.presentation.ui.projects

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.room.Room
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.local.AppDatabase
import com.fenrelia.app.telvitra.data.local.model.CompanyEntity
import com.fenrelia.app.telvitra.data.remote.AuthenticationInterceptor
import com.fenrelia.app.telvitra.data.remote.model.Project
import com.fenrelia.app.telvitra.presentation.ui.SignedIn
import com.fenrelia.app.telvitra.presentation.ui.profile.BankAccountDetailsFragment
import com.fenrelia.app.telvitra.presentation.ui.authentication.waitFor
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ProjectActivityTest {
    /**
     * signedIn supplies the token set before each test, and the stub whose stop() runs after each
     * test.
     */
    private val signedIn = SignedIn()
    private val stub = signedIn.stub
    private lateinit var controller: ActivityController<ProjectActivity>
    private lateinit var activity: ProjectActivity

    @Before
    fun session() {
        // Set before any activity is built, so the token is already in place when the activity
        // starts.
        AuthenticationInterceptor.setAuthToken(signedIn.token)
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_db").build()
        // runBlocking waits for both inserts to finish before the database is closed. Company 101
        // is the one referenced by project 503 and by the CRM login below.
        runBlocking { for (id in listOf(101L, 102L)) db.getCompanyDao().insert(CompanyEntity(id, "Company $id", status = "ACTIVE")) }
        db.close()
    }

    @After
    fun stop() = stub.stop()

    private fun open(jobId: Long, intent: Intent? = null) {
        // These statics outlive an activity. Without this reset, the previous test or loop pass
        // would carry its project, job id or payment list into the next screen.
        ProjectDetailFragment.project = null
        ProjectDetailFragment.jobId = jobId
        RequestedPaymentFragment.userProPaymentList.clear()
        controller = Robolectric.buildActivity(ProjectActivity::class.java, intent).setup()
        activity = controller.get()
        // An empty status means the details have not loaded yet, so every test starts from a
        // filled screen.
        waitFor { status() != "" }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun status() = text(R.id.tvProjStatus)
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun dialog() = ShadowDialog.getLatestDialog()
    private fun menu(id: Int) = shadowOf(activity).clickMenuItem(id)
    /**
     * Polls until the toast appears, for results that arrive later. Direct ShadowToast checks
     * elsewhere are used where the toast is already shown.
     */
    private fun toast(t: String) = waitFor { ShadowToast.showedToast(t) }

    @Test
    fun scheduleOpensItsProjectShownByStatus() {
        // The Project is parcelled into a Bundle under "project", and that Bundle is itself put
        // under the extra "project". The job id -1 leaves the intent as the source of the project.
        val bundle = Bundle().apply { putParcelable("project", Project(id = 503, companyId = 101, status = "Scheduled")) }
        open(-1, Intent(RuntimeEnvironment.getApplication(), ProjectActivity::class.java).putExtra("project", bundle))
        waitFor { text(R.id.tvClientName) == "Priya Nair" }
        assertEquals("Scheduled", status())
        // A Scheduled job shows Complete and hides Update Status.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnComplete).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnUpdateStatus).visibility)
    }

    @Test
    fun callLogsTheActionAndMovesOpenToFollowup() {
        open(501)
        click(R.id.btnCallCustomer)
        // The first activity started after the click is the dial intent, with a tel: URI built
        // from the customer's number.
        assertEquals("tel:9811100001", shadowOf(activity).nextStartedActivity.data.toString())
        waitFor { status() == "Followup" }
    }

    @Test
    fun whatsappOpensTheChatAndMovesOpenToFollowup() {
        open(501)
        click(R.id.btnWhatsapp)
        // The chat link carries the same number with 91 in front of it.
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().contains("phone=919811100001"))
        waitFor { status() == "Followup" }
    }

    @Test
    fun updateStatusSchedulesTheJob() {
        open(502)
        click(R.id.btnUpdateStatus)
        // The status dialog is the androidx AlertDialog, while the appointment, quote and report
        // dialogs below are cast to android.app.AlertDialog. A cast to the wrong type fails.
        val d = dialog() as AlertDialog
        // List position 1 is expected to be Scheduled, which the wait below confirms.
        shadowOf(d.listView).performItemClick(1)
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { status() == "Scheduled" }
    }

    @Test
    fun appointmentSavesTheDateAndStatus() {
        val zone = TimeZone.getDefault()
        // The zone is forced behind UTC, and finally restores it. For example, UTC midnight today
        // is 19:00 of the previous day in New York (UTC-5), so formatting the picked date in local
        // time would shift the toast back one day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            open(501)
            click(R.id.btnAppointment)
            val d = dialog() as android.app.AlertDialog
            shadowOf(d.listView).performItemClick(0)
            d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
            // Lets the date picker fragment be shown before its confirm button is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            dialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            // The expected toast text is today's UTC date at midnight, formatted in UTC.
            val today = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(MaterialDatePicker.todayInUtcMilliseconds()))
            assertTrue(ShadowToast.showedToast("$today 00:00:00"))
            toast("Project status updated successful ")
            assertEquals("Inspection", status())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun completeAndCancelAfterConfirming() {
        // Each pass calls open() again, so its static reset keeps the Completed pass from leaking
        // into the Cancelled one.
        for ((job, button, done) in listOf(Triple(503L, R.id.btnComplete, "Completed"), Triple(504L, R.id.btnCancel, "Cancelled"))) {
            open(job)
            click(button)
            (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitFor { status() == done }
        }
    }

    @Test
    fun quoteNeedsAnAmountThenIsSent() {
        open(501)
        click(R.id.btnQuote)
        val d = dialog() as android.app.AlertDialog
        val amount = d.findViewById<EditText>(R.id.tv_quote_amount)
        // A space and a dot, and then an empty field, are both rejected with the same error. Only
        // "1500" gets through and opens the chat link.
        amount.setText(" .")
        d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("Quote Amount is empty", amount.error)
        amount.setText("")
        d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("Quote Amount is empty", amount.error)
        amount.setText("1500")
        d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.data.toString().contains("phone=919811100001"))
        toast("Thanks, quote data has been updated")
    }

    @Test
    fun reportIsRefusedWhenReportedOrOld() {
        // Job 507 is expected to be already reported, and job 505 to be past the three-day limit.
        // Both toasts are shown at once, so the latest toast is read directly.
        open(507)
        menu(R.id.reportMenu)
        assertEquals("Report denied, project has been reported", ShadowToast.getTextOfLatestToast())
        open(505)
        menu(R.id.reportMenu)
        assertEquals("Job cannot be reported after 3 days.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reportSendsTheReasonAndCancelsTheJob() {
        open(501)
        menu(R.id.reportMenu)
        val d = dialog() as android.app.AlertDialog
        // A reason type and text are both filled in. A sent report shows as Cancelled, with the
        // reported label visible.
        d.findViewById<RadioButton>(R.id.priceMismatchBtn).performClick()
        d.findViewById<EditText>(R.id.reason).setText("Customer wants a lower price")
        d.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { status() == "Cancelled" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvProjectReported).visibility)
    }

    @Test
    fun reviewRequestReachesTheCustomer() {
        open(506)
        click(R.id.btnRequestReview)
        toast("We have sent review request to a customer")
    }

    @Test
    fun pickedImagesAreUploadedTenAtMost() {
        open(501)
        val uri = android.net.Uri.parse("content://media/external/images/1")
        // A real 20x20 PNG is registered as the content of the uri, so the activity can read the
        // picked image.
        val png = java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity.contentResolver).registerInputStream(uri, java.io.ByteArrayInputStream(png.toByteArray()))
        // newRawUri adds one item and the loop adds ten more, giving 11 items, one over the limit
        // of 10.
        val many = android.content.ClipData.newRawUri("", uri).apply { repeat(10) { addItem(android.content.ClipData.Item(uri)) } }
        for (picked in listOf(Intent().apply { clipData = many }, Intent().setData(uri))) {
            click(R.id.btnUpload)
            // Hands the picked intent back as the result of the picker intent the click started.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, picked)
        }
        assertTrue(ShadowToast.showedToast("you can upload 10 images only at a time."))
        toast("Images has been uploaded successfully.")
        // Across the 11-image pick and the single-image pick, the stub records exactly one upload.
        assertEquals(1, stub.uploadCount())
    }

    @Test
    fun paymentRequestsNeedAnAmountThenAreListedForTheJob() {
        open(501)
        // Waits until the request menu item is visible before using the payment button.
        waitFor { shadowOf(activity).optionsMenu?.findItem(R.id.requestMenu)?.isVisible == true }
        for (button in listOf(R.id.btnCreateOrder, R.id.btnSendPaymentLink)) {
            click(R.id.btnpaymentRequest)
            // Lets the payment dialog be shown so getLatestDialog returns it.
            shadowOf(Looper.getMainLooper()).idle()
            val d = dialog()
            val amount = d.findViewById<EditText>(R.id.etPaymentAmount)
            d.findViewById<View>(button).performClick()
            // An empty amount and a lone "." get the same error on both buttons. "2500" closes the
            // dialog, so two requests are expected in the list.
            assertEquals("please enter valid amount", amount.error)
            amount.setText(".")
            d.findViewById<View>(button).performClick()
            assertEquals("please enter valid amount", amount.error)
            amount.setText("2500")
            d.findViewById<View>(button).performClick()
            waitFor { !d.isShowing }
        }
        menu(R.id.requestMenu)
        waitFor { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_requested_payments)?.adapter?.itemCount == 2 }
    }

    @Test
    fun aPaymentRequestOpenedBeforeARotationIsSentForTheJob() {
        open(501)
        waitFor { shadowOf(activity).optionsMenu?.findItem(R.id.requestMenu)?.isVisible == true }
        click(R.id.btnpaymentRequest)
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() stands for a rotation. The dialog fetched afterwards must still send its
        // request for job 501, so exactly one item is expected.
        activity = controller.recreate().get()
        val d = dialog()
        d.findViewById<EditText>(R.id.etPaymentAmount).setText("2500")
        d.findViewById<View>(R.id.btnCreateOrder).performClick()
        waitFor { !d.isShowing }
        menu(R.id.requestMenu)
        waitFor { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_requested_payments)?.adapter?.itemCount == 1 }
    }

    @Test
    fun paymentRequestWithoutGatewayOpensBankDetails() {
        // Job 508 is expected to lack a payment gateway, so the button starts the bank details
        // screen instead of a dialog.
        open(508)
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.btnpaymentRequest)
        assertTrue(shadowOf(activity).nextStartedActivity.getBooleanExtra("BANK_ACCOUNT_DETAILS_FRAGMENT", false))
        // The bank screen is not started here, so its onDestroy never clears the company handed to it.
        BankAccountDetailsFragment.companyId = null
    }

    @Test
    fun requestedPaymentsListTheJobsPayments() {
        open(506)
        menu(R.id.requestMenu)
        // The amount is shown with the rupee sign and one decimal place, so 1800 appears as "₹
        // 1800.0".
        waitFor { activity.findViewById<TextView>(R.id.tv_requested_amount)?.text == "₹ 1800.0" }
    }

    @Test
    fun estimateWithoutCrmLoginOpensTheCrmSignIn() {
        open(501)
        click(R.id.createEstimate)
        // Without a CRM token, the estimate button shows the sign-in toast and starts the CRM auth
        // activity.
        assertEquals("Please Login to Workbell and try again!", ShadowToast.getTextOfLatestToast())
        assertEquals(com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.WorkbellAuthActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The partner signs in to the CRM at the stand-in, then opens the lead. */
    private fun openSignedInToCrm(jobId: Long) {
        // Pulls the word-character value of "t" from the OTP response. It is sent back with the
        // stub's last OTP for the same phone number to log in for company 101.
        val t = Regex("\"t\":\"(\\w+)\"").find(signedIn.send("api/v1/partner/companies/external/otp", "{\"phoneNumber\":\"9876543210\"}"))!!.groupValues[1]
        signedIn.send("api/v1/partner/companies/external/ologin", "{\"t\":\"$t\",\"v\":\"${stub.lastOtp("9876543210")}\",\"companyId\":101}")
        open(jobId)
        // Ready only once the fragment has picked up the CRM login into its static token.
        waitFor { ProjectDetailFragment.workbellAuthToken != null }
    }

    @Test
    fun eachCrmActionOpensTheCrmAppWithItsOwnAction() {
        // Registering the package makes the CRM app count as installed, so each button starts it
        // instead of the store page.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "in.workbell.app.workm" })
        openSignedInToCrm(503)
        val sent = listOf(R.id.createEstimate, R.id.createWorkOrder, R.id.createInvoice).map { button ->
            click(button)
            var started: Intent? = null
            // nextStartedActivity removes what it returns, so the intent is kept in started and
            // read only after the poll succeeds.
            waitFor { started = shadowOf(activity).nextStartedActivity; started != null }
            started!!.getStringExtra("action")
        }
        // Each button must send its own action extra, in button order.
        assertEquals(listOf("ESTIMATE", "WORKORDER", "INVOICE"), sent)
    }

    @Test
    fun estimateCreatesTheCrmProjectAndOpensTheStorePage() {
        // The CRM package is not installed here, so the estimate button is expected to warn and
        // open the store page.
        openSignedInToCrm(501)
        click(R.id.createEstimate)
        toast("Please install Workbell to proceed!")
        // Drains every started intent until none is left, mapping each to its data URI or its
        // component class name. The store URL need not be the first one started.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.data?.toString() ?: it.component?.className }.toList()
        assertTrue(started.contains("https://play.google.com/store/apps/details?id=in.workbell.app.workm"))
    }
}
