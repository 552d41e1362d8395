package com.fenrelia.app.telvitra.presentation.ui.payment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.binding.PaymentsBinding
import com.fenrelia.app.telvitra.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentDetailFragment : Hilt_PaymentDetailFragment(R.layout.fragment_payment_detail) {
    private lateinit var binding: PaymentsBinding

    companion object {
        private var companyId: Long = -1

        fun setCompanyId(id: Long) {
            companyId = id
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PaymentsBinding.bind(view)
        paymentViewModel.walletBalanceResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.data?.walletBalance?.let {
                binding.walletBalanceView.text = it.walletAmt.toString()
            }
        }
        // The recharge screen reads the company and its balance from PaymentFragment.
        binding.fabButton.setOnClickListener {
            PaymentFragment.companyId = companyId
            PaymentFragment.walletBalance = binding.walletBalanceView.text.toString()
            NavHostFragment.findNavController(this).navigate(R.id.paymentFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        paymentViewModel.getWalletBalance(companyId)
    }
}
