/*
 * Drives each payment dialog under Robolectric and checks that a user's choice reaches the
 * callback it was given. The first test shows the exit, saved-card, UPI, net-banking, EMI and
 * payment-verification dialogs one after another on one activity. Every callback appends a tag to
 * the shared chosen list, so the final assertion checks both which callbacks fired and in what
 * order. The second test checks that an EMI sheet does not survive an activity re-creation and
 * reports its dismissal once.
 */
package app.payment.dialogs

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.payment.callbacks.PaymentCallbacks
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.CFTheme
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse
import com.cashfree.pg.core.api.persistence.CFPersistence
import com.cashfree.pg.core.api.state.TxnState
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.core.api.utils.CFUPIApp
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.fenrelia.app.telvitra.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import views.EmiPaymentView

@RunWith(RobolectricTestRunner::class)
class PaymentDialogsTest {
    /**
     * One theme passed to every dialog; no test checks its colours.
     */
    private val theme = CFTheme.CFThemeBuilder().setNavigationBarBackgroundColor("#6200EE").setButtonBackgroundColor("#6200EE")
        .setButtonTextColor("#FFFFFF").setPrimaryTextColor("#000000").build()
    private val order = OrderDetails(5000.0)
    /**
     * Filled by the callbacks; JUnit builds a new test object for each method, so each test starts
     * with an empty list.
     */
    private val chosen = mutableListOf<String>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * A RecyclerView has no child views until it is measured and laid out, so this forces a pass
     * in a 1000 by 2000 box before taking the i-th attached child, which is a view index, not an
     * adapter position.
     */
    private fun row(list: RecyclerView, i: Int): View { list.measure(0, 0); list.layout(0, 0, 1000, 2000); return list.getChildAt(i) }

    @Test
    fun eachDialogHandsTheChoiceToItsCallback() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)

        ExitDialog(activity, theme) { chosen += "exit" }.apply { show(); idle(); findViewById<View>(R.id.btn_yes)!!.performClick() }

        SavedCardDeleteDialog(activity, theme, SavedCardsResponse.SavedCards("XXXX-1111")) { chosen += it.instrumentDisplay }
            .apply { show(); idle(); findViewById<View>(R.id.btn_delete_confirm)!!.performClick() }

        val upi = UpiAppsDialog(activity, arrayListOf(CFUPIApp("gpay", "AAAA", "GPay")), order, theme) { chosen += "upi:" + it.id }
        upi.show(); idle()
        // The row is tapped before pay so that the app with id gpay is the one that reaches the
        // callback, recorded as upi:gpay.
        row(upi.findViewById(R.id.upi_rv)!!, 0).findViewById<View>(R.id.upi_app).performClick()
        upi.findViewById<View>(R.id.btn_pay)!!.performClick()

        val nb = NetBankingDialog(activity, listOf(PaymentOption("City Bank", "city", 3044)), order, theme,
            PaymentCallbacks.Listener { data: PaymentInitiationData -> chosen += "nb:" + data.name })
        nb.show(); idle()
        row(nb.findViewById(R.id.nb_rv)!!, 0).findViewById<View>(R.id.nb_app).performClick()
        nb.findViewById<View>(R.id.btn_pay)!!.performClick()

        val emi = EmiPlanDialog(listOf(EmiOption("HDFC")), order, theme, object : EmiPaymentView.EmiPaymentListener {
            override fun onEmiDialogDismissed() { chosen += "emi" }
        })
        // The EMI plan sheet is a fragment, so it is shown through the fragment manager and its
        // rows are reached through requireView; its listener is only told on dismissal, which adds
        // emi.
        emi.show(activity.supportFragmentManager, "emi"); idle()
        row(emi.requireView().findViewById(R.id.emi_supported_bank_rv)!!, 0).performClick()
        emi.dismiss(); idle()

        // The verification listener later reports HTR1, the order id of this session, so doPayment
        // must run with it before the verification dialog is shown.
        val session = CFSession.CFSessionBuilder().setOrderId("HTR1").build()
        CFPaymentGatewayService.getInstance().setCheckoutCallback(object : CFCheckoutResponseCallback {
            override fun onPaymentVerify(orderID: String) {}
            override fun onPaymentFailure(errorResponse: CFErrorResponse?, orderID: String?) { chosen += "cancelled" }
        })
        CFPaymentGatewayService.getInstance().doPayment(activity, CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder().setSession(session).build())
        // Forces the verification lookup to come back FAILED; this is a static field, so it is
        // cleared again once the dialog has run to keep later tests unaffected.
        PaymentVerificationDAO.result = TxnState.FAILED
        PaymentVerificationDialog(activity, "AAAA", theme, object : PVBottomSheetDialog.PaymentVerificationListener {
            override fun onPVCancelled() {}
            override fun onPVVerified(orderId: String) { chosen += "pv:$orderId:" + CFPersistence.getInstance().status }
            override fun onPVFailed() {}
        }).show()
        // Advances the main looper's clock by two seconds so the verification dialog's delayed
        // work runs before the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        PaymentVerificationDAO.result = null

        assertEquals(listOf("exit", "XXXX-1111", "upi:gpay", "nb:City Bank", "emi", "cancelled", "pv:HTR1:FAILED"), chosen)
    }

    @Test
    fun anEmiSheetReCreatedAfterARotationCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().setTheme(R.style.AppTheme)
        EmiPlanDialog(listOf(EmiOption("HDFC")), order, theme, EmiPaymentView.EmiPaymentListener { chosen += "emi" })
            .show(controller.get().supportFragmentManager, "emi")
        idle()
        controller.recreate()
        idle()
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("emi"))
        assertEquals(listOf("emi"), chosen)
    }
}
