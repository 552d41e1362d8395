/*
 * Binds payment requests to list rows, each showing a round avatar of the project's service-name
 * initials, the amount, the transfer status in a matching colour and the creation date. The
 * backing list is changed only through addAll and clear, which do not notify, so the caller must
 * call notifyDataSetChanged afterwards, as the fragment does. Row clicks are passed to the
 * OnClickListener with the payment and its position.
 */
package com.fenrelia.app.telvitra.presentation.ui.projects

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Project
import com.fenrelia.app.telvitra.data.remote.model.UserProPayment
import util.DateFormatter
import app.binding.RequestedPaymentItemBinding

class RequestedPaymentRecyclerAdapter(private var userProPaymentList: ArrayList<UserProPayment>,
                                      private var project: Project?,
                        private val onClickListener: OnClickListener) :
    RecyclerView.Adapter<RequestedPaymentRecyclerAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RequestedPaymentItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Wraps a lambda so callers can pass the click behaviour as a single constructor argument.
     */
    class OnClickListener(val clickListener: (userProPayment: UserProPayment, position: Int) -> Unit) {
        fun onClick(project: UserProPayment, position: Int) = clickListener(project, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RequestedPaymentItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val context = holder.itemView.context

        val userProPayment = userProPaymentList[position]

        if(project?.serviceName != null)
        {
            // Trimming and collapsing repeated spaces leaves no empty words, so each substring(0,
            // 1) below has a character to take.
            val name = project?.serviceName?.trim()?.replace("( +)".toRegex(), " ")
            if (name != "") {
                val words =
                    name!!.split(" ")
                        .toTypedArray()
                var firstName: String? = null
                // For example, "Home  Cleaning Service" becomes "Home Cleaning Service" and gives
                // "HC", while "Plumbing" gives "P".
                if (words.size > 1) {
                    firstName = words[0].substring(0, 1)
                    val lastName = words[1].substring(0, 1)
                    firstName += lastName
                } else {
                    firstName = words[0].substring(0, 1)
                }

                // The colour is keyed on the unmodified service name, so the same name always gets
                // the same colour.
                val color = ColorGenerator.MATERIAL.getColor(project?.serviceName)
                val drawable: TextDrawable = TextDrawable.builder().buildRound(firstName, color)
                holder.binding.imageView.setImageDrawable(drawable)
            }
        }

        holder.binding.requestedAmountView.apply {
            text = "₹ ${userProPayment.amount}"
        }

        holder.binding.serviceNameView.apply {
            text = project?.serviceName
        }

        holder.binding.statusView.apply {
            text = userProPayment.paymentTransferStatus
        }

        // Each known status gets its colour. Any other value, including null, is shown as
        // "REQUESTED" in dark grey.
        when(userProPayment.paymentTransferStatus ){
            "INITIATED" -> holder.binding.statusView.setTextColor(context.getColor(R.color.dark_grey))
            "SUCCESS" -> holder.binding.statusView.setTextColor(context.getColor(R.color.success))
            "PENDING" -> holder.binding.statusView.setTextColor(context.getColor(R.color.dark_grey))
            "FAILED" -> holder.binding.statusView.setTextColor(context.getColor(R.color.error))
            else -> {
                holder.binding.statusView.apply {
                    text = "REQUESTED"
                }
                holder.binding.statusView.setTextColor(context.getColor(R.color.dark_grey))
            }
        }

        holder.binding.requestedDateView.apply {
            text = DateFormatter.format(userProPayment.createdOn).toString()
        }


        holder.itemView.setOnClickListener {
            // The position captured at bind time is used to read the list when the click happens.
            onClickListener.onClick(userProPaymentList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return userProPaymentList.size
    }

    /**
     * Appends without notifying the RecyclerView.
     */
    fun addAll(projects: Collection<UserProPayment>) {
        userProPaymentList.addAll(projects)
    }

    fun clear() {
        userProPaymentList.clear()
    }
}
