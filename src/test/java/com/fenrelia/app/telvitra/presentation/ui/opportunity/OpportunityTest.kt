/*
 * Drives the opportunity screen against the backend stub for two seeded companies, tapping the
 * interested button and watching the wallet line and the toasts. A full wallet buys the request. A
 * short wallet is offered a recharge dialog whose payment credits the wallet, and that dialog
 * still works after a rotation. A purchase the backend refuses leaves the balance as it was.
 */
package com.fenrelia.app.telvitra.presentation.ui.opportunity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.UserRequest
import com.fenrelia.app.telvitra.presentation.ui.SignedIn
import com.fenrelia.app.telvitra.presentation.ui.authentication.waitFor
import com.fenrelia.app.telvitra.presentation.ui.payment.PaymentViewModel
import com.fenrelia.app.telvitra.presentation.ui.SignedIn.Companion.coolAir
import com.fenrelia.app.telvitra.presentation.ui.SignedIn.Companion.sparkle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OpportunityTest {
    private val signedIn = SignedIn()
    private lateinit var controller: ActivityController<OpportunityActivity>

    /**
     * The stub held by SignedIn is stopped after every test.
     */
    @After
    fun stop() = signedIn.stub.stop()

    /**
     * The detail fragment reads its request and company from static fields, so they are set before
     * the activity is created, and the session is filled between create and start.
     */
    private fun open(request: Long, company: Company): OpportunityActivity {
        OpportunityDetailFragment.userRequest = UserRequest(id = request, service = "AC Services", customerName = "Ankit Bansal")
        OpportunityDetailFragment.company = company
        controller = Robolectric.buildActivity(OpportunityActivity::class.java).create()
        signedIn.into(controller.get().sessionManager, company)
        return controller.start().resume().visible().get().also { it.findViewById<TextView>(R.id.btnInterested).performClick() }
    }

    private fun balance(activity: OpportunityActivity) = activity.findViewById<TextView>(R.id.tv_eligibleCompany).text.toString()

    @Test
    fun confirmingBuysTheRequestFromTheWallet() {
        val activity = open(601, coolAir)
        // The seeded 1500 less the 150 lead cost.
        waitFor { balance(activity) == "Cool Air Services: \u20B9 1350.0" }
    }

    @Test
    fun aLowWalletIsOfferedARechargeThatAddsThePaidAmount() {
        val activity = open(603, sparkle)
        // The second company holds 80, so a dialog tagged recharge is offered while the shown
        // balance stays at 80.
        waitFor { activity.supportFragmentManager.findFragmentByTag("recharge") is RechargeDialog }
        assertEquals("Sparkle Home Care: \u20B9 80.0", balance(activity))
        val recharge = activity.supportFragmentManager.findFragmentByTag("recharge") as RechargeDialog
        recharge.dialog!!.findViewById<View>(R.id.btnTopUpCard).performClick()
        val payment = ViewModelProvider(recharge)[PaymentViewModel::class.java].initPaymentResult
        waitFor { payment.value?.peekContent()?.data?.payment != null }
        // The order is marked paid at the stub before the success callback runs.
        signedIn.stub.pay(payment.value!!.peekContent().data!!.payment!!.orderId)
        activity.onPaymentSuccess("pay_standin")
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Transaction Successful for id") == true }
        // 80 plus the 5000 recharge, read from the static company the fragment holds.
        assertEquals(5080.0, OpportunityDetailFragment.company?.walletBalance)
    }

    @Test
    fun aRechargeOfferedBeforeARotationStillStartsThePayment() {
        open(603, sparkle)
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("recharge") is RechargeDialog }
        // The dialog is looked up again after re-creation because the old instance was destroyed
        // with the activity.
        controller.recreate()
        val recharge = controller.get().supportFragmentManager.findFragmentByTag("recharge") as RechargeDialog
        recharge.dialog!!.findViewById<View>(R.id.btnTopUpCard).performClick()
        val payment = ViewModelProvider(recharge)[PaymentViewModel::class.java].initPaymentResult
        waitFor { payment.value?.peekContent()?.data?.payment != null }
    }

    @Test
    fun theBackendRefusesWhenTheWalletIsShortOfTheCost() {
        // With 110 on the client, the purchase goes to the backend, which refuses it; its message
        // shows as a toast and the balance stays at 110.
        val activity = open(603, sparkle.apply { walletBalance = 110.0 })
        waitFor { ShadowToast.getTextOfLatestToast() == "Request has already been taken." }
        assertEquals("Sparkle Home Care: \u20B9 110.0", balance(activity))
    }
}
