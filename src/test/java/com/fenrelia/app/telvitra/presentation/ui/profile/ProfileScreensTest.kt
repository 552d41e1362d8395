/*
 * Opens each screen of the profile activity against a backend stub seeded from a file, after
 * signing in the same way the sign-in screen does, and checks what each screen shows and sends. A
 * boolean extra on the launching intent chooses which screen opens. Gallery picks are faked by
 * registering PNG bytes for content URIs and a provider that names them, then handing the result
 * straight to the activity that asked for it. Saves are checked by opening a fresh activity and
 * reading the values back.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.view.Window
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.resource.ResourceState
import backend.BackendStub
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.AuthenticationInterceptor
import com.fenrelia.app.telvitra.data.remote.requests.UserProPaymentRequest
import com.fenrelia.app.telvitra.presentation.ui.authentication.AuthViewModel
import com.fenrelia.app.telvitra.presentation.ui.home.HomeViewModel
import com.fenrelia.app.telvitra.presentation.ui.payment.PaymentViewModel
import com.google.android.material.textfield.TextInputLayout
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.file.Paths
import com.fenrelia.app.telvitra.presentation.ui.authentication.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    /**
     * Port 0 lets the stub take any free port; its URL is published as the app.baseUrl system
     * property before any activity is built.
     */
    private val stub = BackendStub.start(0, Paths.get("stubs/backend/seed.json")).also { System.setProperty("app.baseUrl", it.url()) }
    private val phone = "9876543210"

    /** The gallery's side: the display name of a picked file (its content is registered by picked()). */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers any query with one row whose display name is the URI's last segment, ignoring
         * the projection and selection, so a file picked as logo.png is named logo.png.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @After
    fun stop() = stub.stop()

    /**
     * Each screen is selected by a boolean extra named after it; setup runs the activity through
     * create, start and resume.
     */
    private fun start(extra: String) =
        Robolectric.buildActivity(ProfileActivity::class.java, Intent().putExtra(extra, true)).setup().get()

    /** Signs in through the app's sign-in view model as the auth screen does, then opens the screen the extra names. */
    private fun open(extra: String, before: (ProfileActivity) -> Unit = {}): ProfileActivity {
        // A host activity provides the view model store and session manager used for sign-in; the
        // screen under test is a second activity started afterwards.
        val host = start("WORKBELL_FRAGMENT")
        val auth = ViewModelProvider(host)[AuthViewModel::class.java]
        auth.sendSigninOtpParams(phone)
        waitFor { auth.getLoginResult().value?.peekContent()?.data?.registrationToken != null }
        // The OTP is the one the stub last issued for this phone, and it must be sent together
        // with the registration token from the first step.
        auth.verifySigninOtp(auth.getLoginResult().value!!.peekContent().data!!.registrationToken!!, stub.lastOtp(phone))
        waitFor { auth.getLoginResult().value?.peekContent()?.data?.authToken != null }
        val token = auth.getLoginResult().value!!.peekContent().data!!
        // The token goes into the interceptor and the session before any later request, and the
        // wait covers both session values so the next screen sees a complete login.
        AuthenticationInterceptor.setAuthToken(token.authToken)
        host.sessionManager.login(token)
        host.sessionManager.setCompanies(ArrayList(token.companies!!))
        waitFor { host.sessionManager.companies.value != null && host.sessionManager.authValue.value != null }
        // A hook for state that must exist before the screen opens, run on the signed-in host.
        before(host)
        return start(extra)
    }

    private fun Activity.field(id: Int) = findViewById<TextInputLayout>(id).editText!!

    /**
     * Lays the list out so that view holders exist, then picks by adapter position rather than by
     * child index.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each call registers a fresh 8 by 8 PNG as the content of the picked URI of that name, so
     * reads of it return image bytes.
     */
    private fun picked(name: String): Uri = Uri.parse("content://picked/$name").also {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(it) { ByteArrayInputStream(png) }
    }

    /**
     * Registers the provider under the picked authority so name lookups resolve, then delivers the
     * result to the last activity the screen started for a result; if the screen started none,
     * this fails.
     */
    private fun Activity.pick(result: Intent) {
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked")
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
    }

    @Test
    fun editUserRefusesAnEmptyNameOrEmailThenSavesAndTheNextOpeningShowsIt() {
        val a = open("EDIT_USER_FRAGMENT")
        waitFor { a.field(R.id.name).text.isNotEmpty() }
        // Fields are checked in the order name, email, mobile number, and each save with a bad
        // field sets that field's error.
        a.field(R.id.name).setText("")
        shadowOf(a).clickMenuItem(R.id.saveMenu)
        assertEquals("Please enter valid name", a.field(R.id.name).error)
        a.field(R.id.name).setText("Ravi")
        a.field(R.id.email).setText("")
        shadowOf(a).clickMenuItem(R.id.saveMenu)
        assertEquals("Please enter valid email", a.field(R.id.email).error)
        // A number containing a dash is refused even though it has ten digits.
        a.field(R.id.mobileNumber).setText("98765-43210")
        shadowOf(a).clickMenuItem(R.id.saveMenu)
        assertEquals("Please enter valid mobile number", a.field(R.id.mobileNumber).error)
        a.field(R.id.mobileNumber).setText("9876543210")
        // The screen is still open after three refused saves; only the valid save below finishes
        // it.
        assertFalse(a.isFinishing)
        a.field(R.id.email).setText("ravi.k@example.com")
        shadowOf(a).clickMenuItem(R.id.saveMenu)
        waitFor { a.isFinishing }
        assertEquals("Details has been updated", ShadowToast.getTextOfLatestToast())
        // A fresh screen loads the details from the stub, so the email seen here is the one saved
        // above.
        val b = start("EDIT_USER_FRAGMENT")
        waitFor { b.field(R.id.email).text.toString() == "ravi.k@example.com" }
    }

    @Test
    fun vendorDetailsShowTheCompanysEssentialDetails() {
        val a = open("VENDOR_DETAIL_FRAGMENT")
        waitFor { a.field(R.id.profileName).text.toString() == "Ravi" }
        assertEquals("Cool Air Services", a.field(R.id.companyName).text.toString())
        assertEquals("HT-000101", a.field(R.id.profileId).text.toString())
        assertEquals("Home Appliances Repair Firms", a.field(R.id.serviceId).text.toString())
    }

    /** Opens the company detail screen of the given row of the companies list. */
    private fun companyDetail(row: Int, a: ProfileActivity = start("COMPANIES_FRAGMENT")): ProfileActivity {
        val list = a.findViewById<RecyclerView>(R.id.rv_company)
        waitFor { list.adapter?.itemCount == 2 }
        list.row(row).performClick()
        waitFor { a.field(R.id.companyName).text.isNotEmpty() }
        return a
    }

    @Test
    fun companiesListOpensACompanyWhoseSaveIsSeenByTheNextRead() {
        val a = companyDetail(0, open("COMPANIES_FRAGMENT"))
        assertEquals("Cool Air Services", a.field(R.id.companyName).text.toString())
        a.field(R.id.companyName).setText("Cool Air Care")
        a.field(R.id.companyAddress).setText("Sector 44, Gurgaon")
        a.field(R.id.companyZipcode).setText("122003")
        shadowOf(a).clickMenuItem(R.id.saveMenu)
        waitFor { a.isFinishing }
        // A separate read through the home view model confirms that the stub stored the new name,
        // not only that the screen closed.
        val home = ViewModelProvider(start("WORKBELL_FRAGMENT"))[HomeViewModel::class.java]
        home.getCompany(101)
        waitFor { home.companiesResult.value?.peekContent()?.data?.company?.name == "Cool Air Care" }
        val b = companyDetail(0)
        waitFor { b.field(R.id.companyAddress).text.toString() == "Sector 44, Gurgaon" }
        assertEquals("122003", b.field(R.id.companyZipcode).text.toString())
        val c = companyDetail(1)
        waitFor { c.field(R.id.companyName).text.toString() == "Sparkle Home Care" }
        assertEquals(listOf("Lajpat Nagar, Delhi", "110024"), listOf(c.field(R.id.companyAddress).text.toString(), c.field(R.id.companyZipcode).text.toString()))
        // Saving the second company unchanged still succeeds and closes the screen.
        shadowOf(c).clickMenuItem(R.id.saveMenu)
        waitFor { c.isFinishing }
    }

    @Test
    fun companyLogoPickedFromTheGalleryIsUploadedAndShownOnReopening() {
        val a = companyDetail(1, open("COMPANIES_FRAGMENT"))
        a.findViewById<View>(R.id.changeCompanyLogo).performClick()
        a.pick(Intent().setData(picked("logo.png")))
        waitFor { a.isFinishing }
        assertEquals("Logo has been uploaded", ShadowToast.getTextOfLatestToast())
        assertEquals(1, stub.uploadCount())
        val b = companyDetail(1)
        // On reopening, the second company shows its logo layout, while the first, which was never
        // given a logo, still shows the placeholder.
        waitFor { b.field(R.id.companyName).text.toString() == "Sparkle Home Care" && b.findViewById<View>(R.id.companyLogoLayout).visibility == View.VISIBLE }
        assertEquals("Lajpat Nagar, Delhi", b.field(R.id.companyAddress).text.toString())
        val c = companyDetail(0)
        waitFor { c.field(R.id.companyName).text.toString() == "Cool Air Services" }
        assertEquals(View.VISIBLE, c.findViewById<View>(R.id.companyLogoPlaceHolderLayout).visibility)
    }

    @Test
    fun reviewsOfTheFirstCompanyAreListed() {
        val a = open("REVIEWS_FRAGMENT")
        val list = a.findViewById<RecyclerView>(R.id.reviews_recyclerview)
        // Two reviews are seeded for the first company and are checked in list order.
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals("Rahul Jain", list.row(0).findViewById<TextView>(R.id.userNameTV).text.toString())
        assertEquals("Quick and clean work.", list.row(0).findViewById<TextView>(R.id.commentTV).text.toString())
    }

    @Test
    fun workImagesPickedForAServiceAreUploaded() {
        val a = open("UPLOAD_PROJECT_IMAGE_FRAGMENT")
        val service = a.findViewById<AutoCompleteTextView>(R.id.serviceListSelect)
        // Three services are offered, and two images picked in one ClipData produce two uploads.
        waitFor { service.adapter?.count == 3 }
        service.setText("AC Services", false)
        a.findViewById<View>(R.id.btnUploadImage).performClick()
        val images = ClipData.newRawUri("images", picked("a.png")).apply { addItem(ClipData.Item(picked("b.png"))) }
        a.pick(Intent().apply { clipData = images })
        waitFor { stub.uploadCount() == 2 }
        waitFor { ShadowToast.getTextOfLatestToast() == "Images has been uploaded successfully." }
    }

    @Test
    fun myTransactionsListAllOfTheUserThenOneCompanys() {
        // Before the screen opens, a 750 payment is created for job 508 of the second company; it
        // is one of the three entries the list then shows for the user.
        val a = open("MY_TRANSACTIONS_FRAGMENT") { host ->
            val payments = ViewModelProvider(host)[PaymentViewModel::class.java]
            payments.initialiseSubMerchantPayment(UserProPaymentRequest(companyId = 102, proJobId = 508, amount = 750.0, serviceName = "House Cleaning"))
            waitFor { payments.initPaymentResult.value?.peekContent()?.state == ResourceState.SUCCESS }
        }
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 3 }
        // Choosing a company by its menu title narrows the list to that company's single payment,
        // the one just made.
        a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem().setTitle("Sparkle Home Care"))
        waitFor { list.adapter?.itemCount == 1 }
        assertEquals("House Cleaning", list.row(0).findViewById<TextView>(R.id.tvTransTitle).text.toString())
    }

    @Test
    fun bankDetailsOnFileAreShownAndOnesAddedWithTheirDocumentAfterTheInputChecks() {
        val a = open("BANK_ACCOUNT_DETAILS_FRAGMENT")
        val status = a.findViewById<TextView>(R.id.tv_status)
        // Details already on file for the first company are shown as verified, with the holder
        // field locked.
        waitFor { status.text.toString() == "Verified" }
        assertEquals("Ravi Kumar", a.field(R.id.accountHolderName).text.toString())
        assertFalse(a.field(R.id.accountHolderName).isEnabled)
        // The menu has one entry per company, and picking the second brings up the submit button.
        waitFor { shadowOf(a).optionsMenu?.size() == 2 }
        a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem().setTitle("Sparkle Home Care"))
        val submit = a.findViewById<View>(R.id.btnSubmitBankDetails)
        waitFor { submit.visibility == View.VISIBLE }
        // Submits are checked in the order IFSC, holder name, account number, then document, and
        // each refusal names the first missing item.
        submit.performClick()
        assertEquals("Please enter valid IFSC code", a.field(R.id.ifscCode).error)
        a.field(R.id.ifscCode).setText("HDFC0004321")
        submit.performClick()
        assertEquals("Please enter valid name", a.field(R.id.accountHolderName).error)
        a.field(R.id.accountHolderName).setText("Ravi Kumar")
        submit.performClick()
        assertEquals("Please enter valid account number", a.field(R.id.bankAccountNumber).error)
        a.field(R.id.bankAccountNumber).setText("50100087654321")
        submit.performClick()
        assertEquals("Please select a valid document.", ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.btnPhoto).performClick()
        a.pick(Intent().setData(picked("cheque.png")))
        waitFor { a.findViewById<TextView>(R.id.btnPhoto).text.toString() == "1 file selected" }
        submit.performClick()
        // Submitting uploads the document once, and the status changes to Unverified.
        waitFor { stub.uploadCount() == 1 && status.text.toString() == "Unverified" }
        // Runs the main looper fifty times with 10 ms sleeps, about half a second, so results
        // posted from background work land before the fields are checked.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals("50100087654321", a.field(R.id.bankAccountNumber).text.toString())
        // The submitted account number stays on screen and its field is locked, as for details
        // already on file.
        assertFalse(a.field(R.id.bankAccountNumber).isEnabled)
    }

    @Test
    fun bankDetailsOnFileForACompanyPassedInStayOnScreen() {
        // A static company id set before the screen opens makes it show that company's details; it
        // is cleared straight after, since it would otherwise carry into later tests.
        val a = open("BANK_ACCOUNT_DETAILS_FRAGMENT") { BankAccountDetailsFragment.companyId = 101 }
        waitFor { a.findViewById<TextView>(R.id.tv_status).text.toString() == "Verified" }
        BankAccountDetailsFragment.companyId = null
        assertFalse(a.isFinishing)
    }

    @Test
    fun workbellButtonOpensThePlayStoreWhenTheAppIsMissing() {
        // No sign-in is needed; with the other app not installed, the tap starts a view intent for
        // its store page.
        val a = start("WORKBELL_FRAGMENT")
        a.findViewById<View>(R.id.btnWorkbell).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=in.workbell.app.workm", shadowOf(a).nextStartedActivity.dataString)
    }

    @Test
    fun emailVerificationSendsTheLinkForTheCompany() {
        val a = open("WORKBELL_FRAGMENT")
        // The dialog gets only the second company, so its email is prefilled and the verification
        // link goes to that address.
        val dialog = EmailVerificationDialog().create().setData(listOf(a.sessionManager.companies.value!![1]))
        dialog.show(a.supportFragmentManager, null)
        waitFor { dialog.dialog?.findViewById<View>(R.id.btnEmailVeirifcation)?.visibility == View.VISIBLE }
        assertEquals("sparkle@example.com", dialog.dialog!!.findViewById<TextInputLayout>(R.id.tvEmail).editText!!.text.toString())
        dialog.dialog!!.findViewById<View>(R.id.btnEmailVeirifcation).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Email verification link has been sent to your mail id" }
        val sent = ViewModelProvider(a)[HomeViewModel::class.java].sendEmailVerificationLinkResult
        waitFor { sent.value?.peekContent()?.data?.stringResponse == "Verification link sent to sparkle@example.com" }
    }

    @Test
    fun emailVerificationKeepsItsCompanyAfterARotation() {
        open("WORKBELL_FRAGMENT")
        val c = Robolectric.buildActivity(ProfileActivity::class.java, Intent().putExtra("WORKBELL_FRAGMENT", true)).setup()
        // Shown with both companies under a tag so it can be found after re-creation, when its
        // company list must again hold two entries.
        EmailVerificationDialog().create().setData(c.get().sessionManager.companies.value!!).show(c.get().supportFragmentManager, "email")
        shadowOf(Looper.getMainLooper()).idle()
        c.recreate()
        val dialog = c.get().supportFragmentManager.findFragmentByTag("email") as EmailVerificationDialog
        waitFor { dialog.dialog?.findViewById<AutoCompleteTextView>(R.id.companyList)?.adapter?.count == 2 }
    }
}
