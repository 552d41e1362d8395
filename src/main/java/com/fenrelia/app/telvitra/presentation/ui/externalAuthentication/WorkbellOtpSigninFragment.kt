/*
 * Phone step of the external sign-in. A click trims the typed number, lets the view model validate
 * it and, if it passes, requests an OTP. The result event is taken once. On success, the phone
 * number and registration token are written to static fields of the verify fragment, and only then
 * does navigation happen, so the next screen finds them set. A success without a registration
 * token shows the inline error instead.
 */
package com.fenrelia.app.telvitra.presentation.ui.externalAuthentication

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.WorkbellPhoneBinding
import app.resource.ResourceState
import app.util.LoadingDialog
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.requests.ExternalOtpRegistrationRequest
import dagger.hilt.android.AndroidEntryPoint

/** Partner CRM sign-in, phone step: requests the OTP and hands the phone number and token to the verify step. */
@AndroidEntryPoint
class WorkbellOtpSigninFragment : Hilt_WorkbellOtpSigninFragment(R.layout.fragment_workbell_signin_otp) {

    private val externalAuthViewModel by viewModels<ExternalAuthViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = WorkbellPhoneBinding.bind(view)
        // Close finishes the host activity instead of popping the back stack, which leaves the
        // flow altogether.
        binding.ivClose.setOnClickListener { requireActivity().finish() }
        binding.btnWorkbellSubmit.setOnClickListener {
            // Hides any error left by an earlier failed attempt before the new request is made.
            binding.tvItemError.visibility = View.GONE
            val phone = binding.tvWorkbellPhoneNumber.text.toString().trim()
            if (externalAuthViewModel.isValidForRegistration(phone)) externalAuthViewModel.externalInitOtp(ExternalOtpRegistrationRequest(phone))
        }
        externalAuthViewModel.getExternalInitOtpResult().observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            when (resource.state) {
                ResourceState.LOADING -> LoadingDialog.show(context, "loading...", false)
                ResourceState.SUCCESS -> {
                    LoadingDialog.dismiss()
                    val otpToken = resource.data?.externalOtpToken
                    if (otpToken?.registrationToken != null) {
                        // Uses the number the server returns, falling back to the trimmed input.
                        WorkbellVerifyOtpSigninFragment.phoneNumber = otpToken.phoneNumber ?: binding.tvWorkbellPhoneNumber.text.toString().trim()
                        WorkbellVerifyOtpSigninFragment.registrationToken = otpToken.registrationToken
                        findNavController().navigate(R.id.workbellVerifyOtpSigninFragment)
                    } else binding.tvItemError.visibility = View.VISIBLE
                }
                ResourceState.ERROR -> {
                    LoadingDialog.dismiss()
                    resource.data?.errorResponse?.let { LoadingDialog.handleErrorResponse(it, requireContext()) }
                }
            }
        }
    }
}
