/*
 * Robolectric test that every generated view binding class in this package builds its layout under
 * the app theme. It lists the package's compiled classes from the directory holding HomeBinding.
 * For each class it calls the static three-argument inflate when one exists, and otherwise calls
 * bind(View) on the layout the map names. Failures are collected rather than thrown, so a single
 * run reports every broken binding.
 */
package app.binding

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import com.fenrelia.app.telvitra.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    // Bindings with only bind(View): the layout their screen inflates.
    private val layouts = mapOf(
        "AccountSignUpBinding" to R.layout.fragment_landing, "MyTransactionsBinding" to R.layout.fragment_my_transactions,
        "BankDetailsBinding" to R.layout.fragment_bank_account_details, "CompanyListBinding" to R.layout.fragment_companies,
        "CompanyProfileBinding" to R.layout.fragment_vendor_detail, "CompanyDetailBinding" to R.layout.fragment_company_detail,
        "ContactFormBinding" to R.layout.fragment_edit_user, "HtrLoginBinding" to R.layout.fragment_verify_signin_otp,
        "LeadDetailBinding" to R.layout.fragment_opportunity_detail, "LogoutBinding" to R.layout.fragment_verification,
        "OtpBinding" to R.layout.fragment_verify_signup_otp, "PaymentsBinding" to R.layout.fragment_payment_detail,
        "PhoneRegisterBinding" to R.layout.fragment_signin_otp, "PhoneRegistrationBinding" to R.layout.fragment_signup_otp,
        "ProjectListBinding" to R.layout.fragment_project_list, "OpportunityListBinding" to R.layout.fragment_opportnuities,
        "ReviewsBinding" to R.layout.fragment_reviews, "SchedulesListBinding" to R.layout.fragment_schedules_list,
        "SchedulesTabsBinding" to R.layout.fragment_schedules, "ServiceFormBinding" to R.layout.fragment_upload_project_image,
        "SettingsMenuBinding" to R.layout.fragment_more, "SignUpBinding" to R.layout.fragment_signup,
        "HubSpotSignUpBinding" to R.layout.fragment_hubspot_signup, "TabsBinding" to R.layout.fragment_leads,
        "TopBarBinding" to R.layout.top_bar, "VendorPaymentsBinding" to R.layout.fragment_requested_payment_list,
        "WalletBinding" to R.layout.fragment_wallet, "WalletRechargeBinding" to R.layout.fragment_payment,
        "WorkbellButtonBinding" to R.layout.fragment_workbell, "WorkbellOtpBinding" to R.layout.fragment_workbell_verify_signin_otp,
        "WorkbellPhoneBinding" to R.layout.fragment_workbell_signin_otp)

    @Test
    fun everyBindingInflatesItsLayoutUnderTheAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // A nav host container outside an activity: a plain FragmentContainerView with the layout's id.
        val inflater = LayoutInflater.from(context).cloneInContext(context).apply {
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, c: Context, attrs: AttributeSet): View? =
                    if (name.endsWith("FragmentContainerView")) FragmentContainerView(c).apply { id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0) } else null
                override fun onCreateView(name: String, c: Context, attrs: AttributeSet) = onCreateView(null, name, c, attrs)
            }
        }
        val parent = FrameLayout(context)
        // Finds the compiled classes on disk through HomeBinding's own class file, so this works
        // only when the classes sit in a directory rather than a jar.
        val dir = File(HomeBinding::class.java.getResource("HomeBinding.class")!!.toURI()).parentFile
        // Names containing $ are nested classes and are skipped. Sorting keeps the failure report
        // in a stable order.
        val names = dir.list()!!.filter { it.endsWith(".class") && '$' !in it }.map { it.removeSuffix(".class") }.sorted()
        val failures = names.mapNotNull { name ->
            val type = Class.forName("app.binding.$name")
            // If a bind-only name is missing from the map, getValue throws and that counts as a
            // failure. Reflection wraps errors in InvocationTargetException, so the cause is what
            // gets reported.
            runCatching {
                val inflate = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
                if (inflate != null) inflate.invoke(null, inflater, parent, false)
                else type.getMethod("bind", View::class.java).invoke(null, inflater.inflate(layouts.getValue(name), parent, false))
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        // Pins the class count. Adding or removing a binding means updating this number, and for
        // bind-only bindings also the map.
        assertEquals(53, names.size)
        // Comparing against an empty string puts every failure line into the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
