/*
 * Lists the session's companies and opens a company's detail screen on tap. The fragment observes
 * sessionManager.companies for its view's lifetime and builds a new adapter for each emitted list.
 * A tap writes the company id into CompanyDetailFragment's static companyId and then navigates, so
 * the detail screen reads its company from that field and not from navigation arguments.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.binding.CompanyListBinding
import app.binding.CompanyListItemBinding
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CompaniesFragment : Hilt_CompaniesFragment(R.layout.fragment_companies) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = CompanyListBinding.bind(view)
        sessionManager.companies.observe(viewLifecycleOwner) { companies ->
            binding.rvCompany.adapter = CompaniesAdapter(companies)
        }
    }

    /**
     * The adapter is inner so that its click handler can call the fragment's findNavController.
     */
    private inner class CompaniesAdapter(private val companies: List<Company>) :
        RecyclerView.Adapter<CompaniesAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: CompanyListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(CompanyListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val company = companies[position]
            holder.binding.companyName.text = company.name
            holder.binding.root.setOnClickListener {
                // The id is written before navigate, so the destination finds it already set when
                // it is created.
                CompanyDetailFragment.companyId = company.id
                findNavController().navigate(R.id.companyDetailFragment)
            }
        }

        override fun getItemCount() = companies.size
    }
}
