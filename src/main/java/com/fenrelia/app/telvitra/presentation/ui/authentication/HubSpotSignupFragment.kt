/*
 * Lead-form sign-up screen. It fills the city and service dropdowns from static data, sends the
 * six entered fields as one request through the shared auth view model, and reacts to the result
 * event that view model publishes. Each event is taken once through getContentIfNotHandled, so an
 * event an earlier view already handled is skipped instead of toasting or popping again. Loading
 * shows a dialog that cannot be cancelled, and both success and error dismiss it before doing
 * anything else.
 */
package com.fenrelia.app.telvitra.presentation.ui.authentication

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.binding.HubSpotSignUpBinding
import app.resource.ResourceState
import app.util.LoadingDialog
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.telvitra.presentation.ui.BaseFragment
import com.fenrelia.app.telvitra.presentation.ui.json.StaticData

/** Lead-form sign-up: the details go to the partner team, who contact the professional. */
class HubSpotSignupFragment : BaseFragment(R.layout.fragment_hubspot_signup) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = HubSpotSignUpBinding.bind(view)
        // Both dropdowns list only names. At submit the field's text is read as it stands, so a
        // typed value that matches no entry is sent as well.
        binding.citylist.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, SignupFragment.names(StaticData.cities)))
        binding.serviceList.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, SignupFragment.names(StaticData.services)))
        binding.ivClose.setOnClickListener { findNavController().popBackStack() }
        binding.btnHaveAccountTV.setOnClickListener { findNavController().navigate(R.id.otpSigninFragment) }
        binding.btnSignUp.setOnClickListener {
            // The arguments go in this order: company, service, full name, mobile, email, city.
            // This fragment checks none of them.
            authViewModel.hubSpotSignup(HubSpotSignupFormRequest(binding.etCompanyName.editText?.text.toString(), binding.serviceList.text.toString(),
                binding.etFullName.editText?.text.toString(), binding.etMobileNumber.editText?.text.toString(),
                binding.etEmail.editText?.text.toString(), binding.citylist.text.toString()))
        }
        authViewModel.getHubspotSignupResult().observe(viewLifecycleOwner) { event ->
            val response = event.getContentIfNotHandled() ?: return@observe
            when (response.state) {
                ResourceState.LOADING -> LoadingDialog.show(context, "loading...", false)
                ResourceState.SUCCESS -> {
                    LoadingDialog.dismiss()
                    // Falls back to a fixed thank-you text when the reply carries no string.
                    Toast.makeText(context, response.data?.stringResponse ?: "Thank you! We will contact you soon.", Toast.LENGTH_LONG).show()
                    findNavController().popBackStack()
                }
                ResourceState.ERROR -> {
                    LoadingDialog.dismiss()
                    response.data?.errorResponse?.let { LoadingDialog.handleErrorResponse(it, requireContext()) }
                }
            }
        }
    }
}
