/*
 * Hosts the payment navigation graph with an action bar whose up button acts as back, and receives
 * Razorpay checkout results. A success id is posted to the activity-scoped payment view model, and
 * an error shows a toast.
 */
package com.fenrelia.app.telvitra.presentation.ui.payment

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.binding.PaymentBinding
import com.fenrelia.app.telvitra.R
import com.razorpay.PaymentResultListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentActivity : Hilt_PaymentActivity(), PaymentResultListener {
    private lateinit var binding: PaymentBinding
    /**
     * Scoped to this activity, so its fragments that ask for activity-scoped view models get this
     * same instance.
     */
    private val paymentViewModel: PaymentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.payment_nav_host_fragment) as NavHostFragment
        // With no top-level destinations, every destination shows the up arrow.
        NavigationUI.setupActionBarWithNavController(this, navHostFragment.navController, AppBarConfiguration.Builder().build())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up goes through the back dispatcher, so it behaves exactly like back.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Razorpay answers the activity that opened its checkout; PaymentFragment then checks the transaction.
    override fun onPaymentSuccess(razorpayPaymentId: String) {
        // Each success overwrites the last id held there.
        paymentViewModel.sendRazorPaySuccessResponse.value = razorpayPaymentId
    }

    /**
     * The code and response are ignored; every error shows the same toast.
     */
    override fun onPaymentError(code: Int, response: String?) {
        Toast.makeText(this, "Payment Cancelled", Toast.LENGTH_LONG).show()
    }

    override fun displayProgressBar(isVisible: Boolean) {
    }
}
