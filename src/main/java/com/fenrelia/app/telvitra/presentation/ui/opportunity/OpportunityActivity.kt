/*
 * Hosts the opportunity navigation graph with an action bar whose up button acts as back, and
 * receives Razorpay checkout results. A success goes to the dialog found under the tag "recharge"
 * in this activity's fragment manager; if no such dialog is there, the payment id goes nowhere. An
 * error shows a toast.
 */
package com.fenrelia.app.telvitra.presentation.ui.opportunity

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.binding.OpportunityBinding
import com.fenrelia.app.telvitra.R
import com.razorpay.PaymentResultListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OpportunityActivity : Hilt_OpportunityActivity(), PaymentResultListener {
    private lateinit var binding: OpportunityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OpportunityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.opportunity_nav_host_fragment) as NavHostFragment
        // An empty top-level set means every destination shows the up arrow.
        NavigationUI.setupActionBarWithNavController(this, navHostFragment.navController, AppBarConfiguration.Builder().build())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up goes through the back dispatcher, so it behaves exactly like back, including any
        // registered back callbacks.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Razorpay answers the activity that opened its checkout; the recharge dialog checks the order.
    override fun onPaymentSuccess(razorpayPaymentId: String) {
        (supportFragmentManager.findFragmentByTag("recharge") as RechargeDialog?)?.checkRazorpayPaymentStatus(razorpayPaymentId)
    }

    /**
     * The code and response are ignored; every error, cancelled or not, shows the same toast.
     */
    override fun onPaymentError(code: Int, response: String?) {
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_LONG).show()
    }

    override fun displayProgressBar(isVisible: Boolean) {
    }
}
