/*
 * Robolectric tests of the payment activity's wallet screen against a signed-in backend stub. They
 * cover the transaction list, the empty state, the amount checks, and a recharge that is either
 * cancelled or paid through the checkout. Each test gets its own SignedIn and stops its stub
 * afterwards. The company most tests use starts with a balance of 1500.0.
 */
package com.fenrelia.app.telvitra.presentation.ui.payment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.presentation.ui.SignedIn
import com.fenrelia.app.telvitra.presentation.ui.authentication.waitFor
import com.fenrelia.app.telvitra.presentation.ui.SignedIn.Companion.coolAir
import androidx.lifecycle.ViewModelProvider
import com.fenrelia.app.telvitra.data.remote.model.Company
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
    private var signedIn = SignedIn()

    @After
    fun stop() = signedIn.stub.stop()

    private fun open(company: Company): PaymentActivity {
        // The company id is set through the fragment's static setter before the activity is
        // created. The session is filled between create and start. Together this means the screens
        // find both when they begin loading.
        PaymentDetailFragment.setCompanyId(company.id!!)
        val controller = Robolectric.buildActivity(PaymentActivity::class.java).create()
        signedIn.into(controller.get().sessionManager, company)
        return controller.start().resume().visible().get()
    }

    private fun recharge(amount: String): PaymentActivity {
        val activity = open(coolAir)
        // Waits for the seeded balance first, so later balance checks compare against a loaded
        // value.
        waitFor { balance(activity) == "1500.0" }
        activity.findViewById<TextView>(R.id.fab).performClick()
        waitFor { activity.findViewById<TextView>(R.id.etPaymentAmount) != null }
        activity.findViewById<TextView>(R.id.etPaymentAmount).text = amount
        activity.findViewById<TextView>(R.id.btnCardRecharge).performClick()
        return activity
    }

    private fun balance(activity: PaymentActivity) = activity.findViewById<TextView>(R.id.mvWalletBalance).text.toString()

    /**
     * Reads a text from the row-th child view, which is the row-th item only while the list is
     * scrolled to the top.
     */
    private fun text(list: RecyclerView, row: Int, id: Int) = list.getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun theWalletListsTheCompanysTransactions() {
        val activity = open(coolAir)
        val list = activity.findViewById<RecyclerView>(R.id.payments_recyclerview)
        waitFor { list.childCount == 2 }
        assertEquals(listOf("Lead purchased", "150.0"), listOf(text(list, 0, R.id.tvTransTitle), text(list, 0, R.id.tvTransAmount)))
        assertEquals(listOf("Wallet recharge", "2000.0"), listOf(text(list, 1, R.id.tvTransTitle), text(list, 1, R.id.tvTransAmount)))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyListMessageLayout).visibility)
    }

    @Test
    fun aWalletWithNoTransactionsSaysSo() {
        // Stops the default stub before starting a SignedIn for another number, so only one stub
        // runs at a time.
        signedIn.stub.stop()
        signedIn = SignedIn("9123456780")
        val activity = open(Company(id = 103, name = "Mehta Plumbing", walletBalance = 0.0))
        waitFor { activity.findViewById<View>(R.id.emptyListMessageLayout).visibility == View.VISIBLE }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.payments_recyclerview).childCount)
    }

    @Test
    fun anAmountBelowTheMinimumOrNotANumberIsRefused() {
        // "." is not a number, so the field error comes before the minimum check. 4000 is a number
        // but below 5000, so a toast refuses it instead.
        val activity = recharge(".")
        assertEquals("Please enter the valid amount", activity.findViewById<TextView>(R.id.etPaymentAmount).error)
        activity.findViewById<TextView>(R.id.etPaymentAmount).text = "4000"
        activity.findViewById<TextView>(R.id.btnCardRecharge).performClick()
        assertEquals("Minimum rechargeable amount is Rs.5000 and above", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnpaidRechargeLeavesTheBalance() {
        val activity = recharge("5000")
        waitFor { shadowOf(activity).nextStartedActivity?.component?.className == "com.razorpay.CheckoutActivity" }
        // Reports a cancellation the way the checkout would. After going back, the balance must
        // still be 1500.0.
        activity.onPaymentError(Checkout.PAYMENT_CANCELED, "cancelled")
        assertEquals("Payment Cancelled", ShadowToast.getTextOfLatestToast())
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { balance(activity) == "1500.0" }
    }

    @Test
    fun aPaidRechargeIsCheckedAndRaisesTheBalance() {
        val activity = recharge("5000")
        // The activity-scoped view model holds the order created for this recharge. The stub marks
        // that order paid before the success callback runs, so the check that follows finds it
        // paid. The balance then becomes 1500.0 + 5000 = 6500.0.
        val payment = ViewModelProvider(activity)[PaymentViewModel::class.java].initPaymentResult
        waitFor { payment.value?.peekContent()?.data?.payment != null }
        signedIn.stub.pay(payment.value!!.peekContent().data!!.payment!!.orderId)
        activity.onPaymentSuccess("pay_standin")
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Transaction Successful for id") == true }
        waitFor { balance(activity) == "6500.0" }
    }
}
