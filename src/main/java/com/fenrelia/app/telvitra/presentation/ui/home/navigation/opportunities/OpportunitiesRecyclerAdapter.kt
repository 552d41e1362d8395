/*
 * Shows a list of user requests as opportunity rows, each with a masked customer name, location,
 * formatted date, service and a fixed "AVAILABLE" status; tapping a row passes that row's request
 * to the wrapped lambda. The adapter keeps the list passed in and changes it in place through
 * addAll and clear. Neither method calls any notify method, so the RecyclerView learns of the
 * change only when the caller notifies it.
 */
package com.fenrelia.app.telvitra.presentation.ui.home.navigation.opportunities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.OpportunityItemBinding
import com.fenrelia.app.telvitra.data.remote.model.UserRequest
import util.DateFormatter

class OpportunitiesRecyclerAdapter(
    private var userRequest: ArrayList<UserRequest>,
    private val onClickListener: OnClickListener
) : RecyclerView.Adapter<OpportunitiesRecyclerAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: OpportunityItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //Instantiating ViewBinding class
         val binding = OpportunityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = userRequest[position]

        // Only the first three characters are kept. "Alexander" becomes "Ale* *****", "Al" becomes
        // "Al** *****", and a one-character, empty or null name becomes "***** *****".
        model.customerName?.let {
            if (it.length >= 3) {
                holder.binding.clientName.text = it.substring(0, 3) + "* *****"
            } else if (it.length >= 2) {
                holder.binding.clientName.text = it.substring(0, 2) + "** *****"
            } else {
                holder.binding.clientName.text = "***** *****"
            }
        } ?: run {
            holder.binding.clientName.text = "***** *****"
        }

        holder.binding.location.text = model.location
        // With no createdOn the date view is cleared, so a recycled holder does not keep the
        // previous item's date.
        model.createdOn?.let {
            holder.binding.opportunityDate.text = DateFormatter.format(it)
        } ?: run {
            holder.binding.opportunityDate.text = ""
        }
        holder.binding.projectStatus.text = "AVAILABLE"
        holder.binding.serviceName.text = model.service

        // The tap reads the list at the position captured at bind time, not the local model.
        holder.itemView.setOnClickListener {
            onClickListener.onClick(userRequest[position])
        }

    }

    /**
     * Appends to the list held by the adapter without redrawing.
     */
    fun addAll(request: Collection<UserRequest>) {
        userRequest.addAll(request)
    }

    fun clear() {
        userRequest.clear()
    }

    override fun getItemCount(): Int {
        return userRequest.size
    }

    /**
     * Wraps a plain lambda so callers can pass a function where a listener object is expected.
     */
    class OnClickListener(val clickListener: (userRequest: UserRequest) -> Unit) {
        fun onClick(userRequest: UserRequest) = clickListener(userRequest)
    }

}
