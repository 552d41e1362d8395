/*
 * Shows one company's wallet balance and transaction list, and opens the recharge screen. The
 * company comes from the companion's setCompanyId, which must be called before the fragment
 * resumes. Each onResume asks paymentViewModel for the balance and the transactions. The two
 * observers registered in onViewCreated put the results on screen, and they are bound to the
 * view's lifecycle. The floating button copies the company id and the balance text now on screen
 * into PaymentFragment's static fields, then navigates to that screen.
 */
package com.fenrelia.app.telvitra.presentation.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentItemBinding
import app.binding.PaymentsBinding
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.WalletTransaction
import util.DateFormatter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentDetailFragment : Hilt_PaymentDetailFragment(R.layout.fragment_payment_detail) {
    private lateinit var binding: PaymentsBinding

    companion object {
        /**
         * Holds -1 until setCompanyId runs. It lives in the companion, so all instances share it
         * and the last call wins.
         */
        private var companyId: Long = -1

        fun setCompanyId(id: Long) {
            companyId = id
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PaymentsBinding.bind(view)
        // Content that is null or lacks walletBalance leaves the balance text as it was.
        paymentViewModel.walletBalanceResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.data?.walletBalance?.let {
                binding.walletBalanceView.text = it.walletAmt.toString()
            }
        }
        paymentViewModel.walletTransactionResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.data?.walletTransactions?.let {
                val transactions = it.content.orEmpty()
                // Each result installs a new adapter instead of updating the old one. A null
                // content list counts as empty and shows the empty-list message.
                binding.paymentsRecyclerView.adapter = WalletTransactionsAdapter(transactions)
                binding.emptyListMessageLayout.visibility = if (transactions.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        // The recharge screen reads the company and its balance from PaymentFragment.
        binding.fabButton.setOnClickListener {
            PaymentFragment.companyId = companyId
            // The shown text is passed on as is, so before the first balance result it is whatever
            // the layout started with.
            PaymentFragment.walletBalance = binding.walletBalanceView.text.toString()
            NavHostFragment.findNavController(this).navigate(R.id.paymentFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the recharge screen reloads both the
        // balance and the list.
        paymentViewModel.getWalletBalance(companyId)
        paymentViewModel.getWalletTransaction(companyId)
    }

    private class WalletTransactionsAdapter(private val transactions: List<WalletTransaction>) :
        RecyclerView.Adapter<WalletTransactionsAdapter.ViewHolder>() {
        class ViewHolder(val binding: PaymentItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(PaymentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val transaction = transactions[position]
            holder.binding.transTitle.text = transaction.title
            holder.binding.transDesc.text = transaction.description
            holder.binding.transAmount.text = "${transaction.amount}"
            /**
             * A null actualLeadPrice gives blank text rather than the word null.
             */
            holder.binding.actualAmount.text = transaction.actualLeadPrice?.toString() ?: ""
            /**
             * DateFormatter.format returns an empty string for a null createdOn.
             */
            holder.binding.transDate.text = DateFormatter.format(transaction.createdOn)
            holder.binding.transRef.text = "reference id: ${transaction.id}"
        }

        override fun getItemCount() = transactions.size
    }
}
