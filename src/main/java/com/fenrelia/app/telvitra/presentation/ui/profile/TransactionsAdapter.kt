/*
 * Shows a user's payment transactions in a RecyclerView, one transaction item per entry. Each row
 * shows the amount, a capitalised and colour-coded status, the service name, the date and a
 * reference string. Like ReviewsAdapter, it changes the list given to its constructor, and addAll
 * and clear leave notifying to the caller.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TransactionItemBinding
import util.DateFormatter
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.UserProPayment
import java.util.Locale

class TransactionsAdapter(private var userProPaymentList:ArrayList<UserProPayment>) :RecyclerView.Adapter<TransactionsAdapter.ViewHolder>() {
	inner class ViewHolder(val binding: TransactionItemBinding) : RecyclerView.ViewHolder(binding.root)
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val view = TransactionItemBinding.inflate(inflater,parent,false)
		return ViewHolder(view)
	}
	
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val context = holder.itemView.context
		val userProPayment = userProPaymentList[position]
		holder.binding.transactionAmount.text = "${userProPayment.amount}"
		// Only a lowercase first letter is titlecased, so "pending" becomes "Pending" while
		// "SUCCESS" is shown unchanged.
		holder.binding.transactionStatus.text = userProPayment.paymentTransferStatus?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
		// Matched case-sensitively against four upper-case statuses; any other value, including
		// null, keeps the text's current colour.
		when (userProPayment.paymentTransferStatus) {
			"INITIATED" -> holder.binding.transactionStatus.setTextColor(context.getColor(R.color.dark_grey))
			"SUCCESS" -> holder.binding.transactionStatus.setTextColor(context.getColor(R.color.success))
			"PENDING" -> holder.binding.transactionStatus.setTextColor(context.getColor(R.color.dark_grey))
			"FAILED" -> holder.binding.transactionStatus.setTextColor(context.getColor(R.color.error))
		}
		holder.binding.transTitle.text = userProPayment.serviceName
		holder.binding.requestedOn.text = DateFormatter.format(userProPayment.createdOn).toString()
		// For example, an id of 42 is shown as "reference id: TXNMER#42".
		holder.binding.transRef.text = "reference id: TXNMER#${userProPayment.id}"
	}
	
	override fun getItemCount(): Int {
		return userProPaymentList.size
	}
	
	fun addAll(projects: Collection<UserProPayment>) {
		userProPaymentList.addAll(projects)
	}
	/**
	 * Wraps a lambda so that a click can be passed on together with the clicked UserProPayment.
	 */
	class OnClickListener(val clickListener: (userProPayment: UserProPayment) -> Unit) {
		fun onClick(project: UserProPayment) = clickListener(project)
	}
	
	fun clear() {
		userProPaymentList.clear()
	}
}
