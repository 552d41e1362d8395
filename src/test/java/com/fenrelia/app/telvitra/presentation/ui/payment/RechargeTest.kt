package com.fenrelia.app.telvitra.presentation.ui.payment

import android.widget.TextView
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.presentation.ui.SignedIn
import com.fenrelia.app.telvitra.presentation.ui.authentication.waitFor
import com.fenrelia.app.telvitra.presentation.ui.SignedIn.Companion.coolAir
import androidx.lifecycle.ViewModelProvider
import com.razorpay.Checkout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RechargeTest {
    private val signedIn = SignedIn()

    @After
    fun stop() = signedIn.stub.stop()

    private fun recharge(amount: String): PaymentActivity {
        PaymentDetailFragment.setCompanyId(101)
        val controller = Robolectric.buildActivity(PaymentActivity::class.java).create()
        signedIn.into(controller.get().sessionManager, coolAir)
        val activity = controller.start().resume().visible().get()
        waitFor { balance(activity) == "1500.0" }
        activity.findViewById<TextView>(R.id.fab).performClick()
        waitFor { activity.findViewById<TextView>(R.id.etPaymentAmount) != null }
        activity.findViewById<TextView>(R.id.etPaymentAmount).text = amount
        activity.findViewById<TextView>(R.id.btnCardRecharge).performClick()
        return activity
    }

    private fun balance(activity: PaymentActivity) = activity.findViewById<TextView>(R.id.mvWalletBalance).text.toString()

    @Test
    fun anAmountBelowTheMinimumIsRefused() {
        recharge("4000")
        assertEquals("Minimum rechargeable amount is Rs.5000 and above", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnpaidRechargeLeavesTheBalance() {
        val activity = recharge("5000")
        waitFor { shadowOf(activity).nextStartedActivity?.component?.className == "com.razorpay.CheckoutActivity" }
        activity.onPaymentError(Checkout.PAYMENT_CANCELED, "cancelled")
        assertEquals("Payment Cancelled", ShadowToast.getTextOfLatestToast())
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { balance(activity) == "1500.0" }
    }

    @Test
    fun aPaidRechargeIsCheckedAndRaisesTheBalance() {
        val activity = recharge("5000")
        val payment = ViewModelProvider(activity)[PaymentViewModel::class.java].initPaymentResult
        waitFor { payment.value?.peekContent()?.data?.payment != null }
        signedIn.stub.pay(payment.value!!.peekContent().data!!.payment!!.orderId)
        activity.onPaymentSuccess("pay_standin")
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Transaction Successful for id") == true }
        waitFor { balance(activity) == "6500.0" }
    }
}
