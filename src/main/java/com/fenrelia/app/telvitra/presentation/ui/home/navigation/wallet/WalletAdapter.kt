/*
 * Shows each Company as a row with its name, wallet balance and a status badge, and passes the
 * tapped Company to a lambda supplied by the caller. The adapter owns the list given to its
 * constructor. addAll and clear change that list without notifying RecyclerView, so callers must
 * call notifyDataSetChanged afterwards, as WalletFragment does.
 */
package com.fenrelia.app.telvitra.presentation.ui.home.navigation.wallet

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CompaniesBalanceListItemBinding
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company

class WalletAdapter(
    private var companiesList: ArrayList<Company>,
    private val onClickListener: OnClickListener
) :  RecyclerView.Adapter<WalletAdapter.ViewHolder>(){

    inner class ViewHolder(binding: CompaniesBalanceListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * The binding is kept on the holder so that onBindViewHolder can reach the row's views
         * directly each time a row is recycled.
         */
        val binding = binding
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
    ): WalletAdapter.ViewHolder {
        val binding = CompaniesBalanceListItemBinding.inflate(
                LayoutInflater.from(parent.context),parent,false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WalletAdapter.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = companiesList[position]
        // Only paused == true shows Paused. Both false and null take the Active branch. Each
        // branch sets both the text and the tint so that a recycled row never keeps the previous
        // item's badge.
        if (item.paused == true) {
            holder.binding.companyLeadStatus.text = "Paused"
            holder.binding.companyLeadStatus.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.badge_blue_grey)
            )
        } else {
            holder.binding.companyLeadStatus.text = "Active"
            holder.binding.companyLeadStatus.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.badge_green)
            )
        }
        holder.binding.companyName.text = item.name
        // Plain string concatenation, so a balance of 250 shows as the currency sign, a space,
        // then 250.
        holder.binding.walletBalance.text = "\u20B9"+" "+item.walletBalance

        holder.itemView.setOnClickListener {
            onClickListener.onClick(companiesList[position])
        }
    }

    override fun getItemCount(): Int {
        return companiesList.size
    }

    fun addAll(company: Collection<Company>) {
        companiesList.addAll(company)
    }

    fun clear() {
        companiesList.clear()
    }

    /**
     * Wraps a Kotlin lambda so the fragment can pass its click handler into the adapter's
     * constructor.
     */
    class OnClickListener(val clickListener: (company: Company) -> Unit) {
        fun onClick(company: Company) = clickListener(company)
    }

}
