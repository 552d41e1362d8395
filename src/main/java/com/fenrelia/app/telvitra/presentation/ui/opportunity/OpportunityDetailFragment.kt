/*
 * Shows the request and company that callers place in the companion, and lets the company buy the
 * request. A balance under 100 opens the recharge dialog instead. Otherwise the enquiry is
 * confirmed, the buttons hide, and the balance is fetched again and written into the shared
 * company.
 */
package com.fenrelia.app.telvitra.presentation.ui.opportunity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.binding.LeadDetailBinding
import app.resource.ResourceState
import app.util.LoadingDialog
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.UserRequest
import dagger.hilt.android.AndroidEntryPoint
import util.DateFormatter

@AndroidEntryPoint
class OpportunityDetailFragment : Hilt_OpportunityDetailFragment(R.layout.fragment_opportunity_detail) {
    private lateinit var binding: LeadDetailBinding

    companion object {
        /**
         * Static state that outlives this fragment; null leaves the layout's own texts.
         */
        var userRequest: UserRequest? = null
        var company: Company? = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LeadDetailBinding.bind(view)
        userRequest?.let {
            binding.serviceNameView.text = it.service
            binding.fullNameView.text = it.customerName
            binding.locationView.text = it.location
            binding.requestedOnView.text = DateFormatter.format(it.createdOn)
            binding.statusView.text = it.status
        }
        binding.btnInterested.setOnClickListener { confirm() }
        observeConfirm()
        // Writes into the company object itself, so every holder of it sees the new balance.
        homeViewModel.walletBalanceResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.data?.walletBalance?.let {
                company?.walletBalance = it.walletAmt
                showCompany()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws on each resume from the current company object.
        showCompany()
    }

    private fun showCompany() {
        // Acme with 250.0 shows "Acme: ₹ 250.0"; a null balance shows 0.0, and no company clears
        // the text.
        binding.eligibleCompanyView.text = company?.let { "${it.name}: \u20B9 ${it.walletBalance ?: 0.0}" }
    }

    // Buying takes the lead's cost from the wallet; a low wallet (below 100) is recharged first.
    private fun confirm() {
        val company = company ?: return
        // A balance of 99.5 opens the recharge dialog; 100.0 confirms.
        if ((company.walletBalance ?: 0.0) < 100.0) {
            // Shown in the activity's fragment manager under the tag the activity uses to find it.
            RechargeDialog().create().setData(company, company.name ?: "").show(requireActivity().supportFragmentManager, "recharge")
        } else {
            // Both ids must be present; a null one throws.
            homeViewModel.getConfirmEnquiry(company.id!!, userRequest?.id!!)
        }
    }

    private fun observeConfirm() {
        homeViewModel.confirmEnquiryResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            when (resource.state) {
                ResourceState.LOADING -> LoadingDialog.show(context, "Loading...", false)
                ResourceState.SUCCESS -> resource.data?.let {
                    LoadingDialog.dismiss()
                    binding.actionButtons.visibility = View.GONE
                    Toast.makeText(context, "Opportunity confirmed", Toast.LENGTH_LONG).show()
                    // Refetches the balance, which the observer above writes into the company.
                    homeViewModel.getWalletBalance(company?.id!!)
                }
                ResourceState.ERROR -> {
                    LoadingDialog.dismiss()
                    // Errors with no error response only close the loading dialog.
                    resource.data?.errorResponse?.let { LoadingDialog.handleErrorResponse(it, requireContext()) }
                }
            }
        }
    }
}
