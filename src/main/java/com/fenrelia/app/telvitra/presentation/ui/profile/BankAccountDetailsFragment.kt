/*
 * Shows a company's bank account details on the profile screen and lets the user submit them. On
 * view creation it sets up the options menu, observes paymentViewModel.paymentDetailResult and
 * wires the submit and photo buttons. It then fetches gateway details for the companion's
 * companyId, or for a company taken from the session. One observer handles every answer. A gateway
 * in the answer fills and locks the form, and other answers reset it. Submitting checks the
 * connection, validates the fields and the picked image, may upload the compressed document, and
 * then sends the form.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import network.NetworkRetryCallback
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.requests.BankDetailsForm
import com.fenrelia.app.telvitra.presentation.ui.BaseFragment
import common.ContactIntents
import app.resource.ResourceState
import id.zelory.compressor.Compressor
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BankDetailsBinding
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch
import logging.Logger
import util.FileUtil
import app.util.LoadingDialog

@AndroidEntryPoint
class BankAccountDetailsFragment :
    Hilt_BankAccountDetailsFragment(R.layout.fragment_bank_account_details) {


    /**
     * The company shown when companyId is null, set by getDetails or by a menu pick; its id
     * becomes proId and the upload target.
     */
    private var company: Company? = null
    /**
     * Rebuilt together with the menu whenever onCreateMenu runs without companyId, in the session
     * list's order; onMenuItemSelected looks companies up here by name.
     */
    private val companiesList = ArrayList<Company>()
    internal lateinit var binding: BankDetailsBinding
    private lateinit var menuHost: MenuHost
    /**
     * Display name of the picked document; an upload happens only while this is set.
     */
    var fileName: String? = null
    /**
     * Set only after a pick has been copied and compressed; isValidDetails refuses to submit while
     * it is null.
     */
    var compressedImage: File? = null
    // Set when the details are sent, so only their answer, not the first fetch, closes the screen.
    private var detailsSent = false

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here stops a later instance from inheriting a company chosen for this one;
        // a configuration change keeps it for the recreated instance.
        if (activity?.isChangingConfigurations != true) {
            companyId = null;
            companyName = null;
        }
    }

    private fun setMenu() {
        // The provider is bound to viewLifecycleOwner at RESUMED, so it is added when the view
        // resumes and removed when the view drops below that state.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // With companyId set the menu is left alone, so no other company can be picked on
                // that path.
                if (companyId == null) {
                    // Menu and list are cleared together so each item title pairs with one list
                    // entry and a recreated menu holds no duplicates.
                    menu.clear()
                    companiesList.clear()
                    val currentCompaniesList =
                        sessionManager.companies.value
                    if (!currentCompaniesList.isNullOrEmpty()) {
                        for (company in sessionManager.companies.value!!) {
                            menu.add(company.name)
                            companiesList.add(company)
                        }
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                var handled = false
                for (company in companiesList) {
                    // The loop does not stop at a match: with two companies of the same name, each
                    // triggers a fetch and the last one stays selected.
                    if (company.name?.equals(menuItem.title) == true) {
                        this@BankAccountDetailsFragment.company = company
                        // A company without an id is still selected and titled, but no details are
                        // fetched for it.
                        company.id?.let { paymentViewModel.getPaymentGatewayDetails(it) }
                        (activity as ProfileActivity).supportActionBar?.title = company.name
                        handled = true
                    }
                }
                // Returns true only when a company matched the item.
                return handled
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BankDetailsBinding.bind(view)
        // The hosting activity serves as menu host; menuHost must be set before setMenu uses it.
        menuHost = activity!!
        setMenu()
        observeBankAccountDetailsData()
        onClickSubmit()
        onClickBtnSelectImage()
        // The fetch starts after the observer is registered, so its LOADING and answer events
        // reach observeBankAccountDetailsData.
        getDetails()

    }

    private fun getDetails() {
        val profileActivity = activity as ProfileActivity
        if (companyId != null) {
            profileActivity.supportActionBar?.title = companyName
            paymentViewModel.getPaymentGatewayDetails(companyId!!)
        } else {
            // Without a passed-in company, the first company of the auth token is used, if any.
            company = sessionManager.authValue.value?.companies?.firstOrNull()
            profileActivity.supportActionBar?.title = company?.name
            company?.id?.let {
                paymentViewModel.getPaymentGatewayDetails(it)
            }
        }

    }

    private fun observeBankAccountDetailsData() {
        paymentViewModel.paymentDetailResult.observe(viewLifecycleOwner) {
            // A null content or status falls through to the empty else branch and changes nothing.
            val resourceType = it.contentIfNotHandled
            when (resourceType?.status) {
                ResourceState.LOADING -> {
                    // Each LOADING shows the dialog; SUCCESS and ERROR both dismiss it.
                    LoadingDialog.show(context, "Loading.....", true)
                    Logger.debug("loading...")
                }
                ResourceState.SUCCESS -> {
                    LoadingDialog.dismiss()
                    // A gateway means the account already exists: submit and document areas are
                    // hidden, the verification status is shown and the three fields are filled and
                    // locked.
                    if (resourceType?.data?.gateway != null
                    ) {
                        binding.btnSubmitBankDetails.visibility = View.GONE
                        binding.layoutDocument.visibility = View.GONE
                        binding.layoutVerification.visibility = View.VISIBLE
                        // Any status other than ACTIVE or INACTIVE leaves tvStatus text and colour
                        // as they were.
                        if ("ACTIVE" == resourceType?.data?.gateway?.status) {
                            binding.tvStatus.text = "Verified"
                            binding.tvStatus.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.success
                                )
                            )
                        } else if ("INACTIVE" == resourceType?.data?.gateway?.status) {
                            binding.tvStatus.text = "Unverified"
                        }
                        binding.accountHolderName.editText?.setText(
                            resourceType?.data?.gateway?.accountHolderName
                        )
                        binding.accountHolderName.editText?.isEnabled = false
                        binding.ifscCode.editText?.setText(
                            resourceType?.data?.gateway?.ifscCode
                        )
                        binding.ifscCode.editText?.isEnabled = false
                        binding.bankAccountNumber.editText?.setText(
                            resourceType?.data?.gateway?.bankAccountNumber
                        )
                        binding.bankAccountNumber.editText?.isEnabled = false

                    } else if (resourceType?.data?.stringResponse == null) {
                        // Without a gateway the form is returned to an empty, editable state; the
                        // document upload's answer (a message, no gateway) leaves the form as it is.
                        resetData()
                    }
                    // Example: with companyId 12, a submit sets detailsSent, and the answer with a
                    // gateway toasts and finishes. With companyId null the activity stays open
                    // after a successful send.
                    if (companyId != null && detailsSent && resourceType?.data?.gateway != null) {
                        Toast.makeText(
                            requireContext(),
                            "Account details has been added successfully. Verification in progress.",
                            Toast.LENGTH_SHORT
                        ).show()
                        activity?.finish()
                    }
                }
                ResourceState.ERROR -> {
                    Logger.error("error...")
                    LoadingDialog.dismiss()
                    // Re-enables the button that isValidDetails disabled, so the user can retry.
                    binding.btnSubmitBankDetails.isEnabled = true
                    // Without an errorResponse the error is only logged.
                    val errorResponse = resourceType?.data?.errorResponse
                    if (errorResponse != null) {
                        context?.let {
                            LoadingDialog.handleErrorResponse(
                                errorResponse, it
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Clears and unlocks the three fields and shows the document area; fileName and
     * compressedImage are kept, so a picked document stays selected.
     */
    private fun resetData() {
        binding.btnSubmitBankDetails.visibility = View.VISIBLE
        binding.layoutDocument.visibility = View.VISIBLE
        binding.layoutVerification.visibility = View.GONE
        binding.accountHolderName.editText?.setText("")
        binding.accountHolderName.editText?.isEnabled = true
        binding.ifscCode.editText?.setText("")
        binding.ifscCode.editText?.isEnabled = true
        binding.bankAccountNumber.editText?.setText("")
        binding.bankAccountNumber.editText?.isEnabled = true
    }


    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, as registerForActivityResult requires. A result without an Intent, such as a
     * cancelled pick, returns with nothing changed.
     */
    private val someActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val data = result.data ?: return@registerForActivityResult
            var actualImage: Uri? = null
            lifecycleScope.launch {
                try {
                    if (data.data != null) {
                        val uri = data.data
                        actualImage = uri
                        // The name is read from the DISPLAY_NAME column of the first row; if the
                        // query gives no cursor, fileName keeps any earlier value.
                        requireContext().contentResolver.query(
                            uri!!, null, null, null, null
                        )?.use { returnCursor ->
                            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            returnCursor.moveToFirst()
                            fileName = returnCursor.getString(nameIndex)
                        }
                    }

                    // actualImage is still null when the result Intent carried no Uri.
                    if (actualImage == null) {
                        Toast.makeText(
                            requireContext(),
                            "Please select a valid document.",
                            Toast.LENGTH_LONG
                        ).show()
                        return@launch
                    }
                    // The Uri is copied to a file, which is then compressed; the button text
                    // changes only when compression returned a file.
                    val actualFile = FileUtil.fromUri(requireContext(), actualImage!!)
                    compressedImage = Compressor.compress(requireContext(), actualFile)
                    if (compressedImage != null) {
                        binding.btnPhoto.text = "1 file selected"
                    }
                } catch (ex: IOException) {
                    Logger.debug("Failed to read picture data!")
                    ex.printStackTrace()
                }
            }
        }

    companion object {
        /**
         * These live on the companion, so they outlive any one fragment; they are cleared in
         * onDestroy. While companyId is set, the company menu is not built, details are fetched
         * for that id, and a successful answer to the details sent closes the activity.
         */
        var companyId: Long? = null
        var companyName: String? = null
    }

    private fun onClickSubmit() {
        binding.btnSubmitBankDetails.setOnClickListener {
            bankDetails()
        }
    }

    private fun onClickBtnSelectImage() {
        binding.btnPhoto.setOnClickListener {
            openGalleryForImage()
        }
    }
    private fun openGalleryForImage() {
        // Asks for a single image through ACTION_PICK; the answer arrives in
        // someActivityResultLauncher.
        val intent = Intent(Intent.ACTION_PICK)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        intent.type = "image/*"
        someActivityResultLauncher.launch(intent)
    }

    private fun bankDetails() {
        // onRetry reruns the whole connection check, and onSuccess goes on to build and send the
        // form.
        ContactIntents.checkConnection(requireActivity(),
            object : NetworkRetryCallback {
                override fun onRetry() {
                    bankDetails()
                }

                override fun onSuccess() {
                    addBankDetails()
                }

                override fun onFailure() {
                    // A Snackbar needs a view; when the fragment has none, a Toast on the context
                    // is shown instead.
                    if (view != null) {
                        view?.let {
                            Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            })
    }

    private fun addBankDetails() {
        val bankDetailsForm = BankDetailsForm()
        // proId is companyId when set, otherwise the selected company's id, which may be null.
        if (companyId != null) {
            bankDetailsForm.proId = companyId
        } else {
            bankDetailsForm.proId = company?.id
        }
        bankDetailsForm.bankAccountNumber = binding.bankAccountNumber.editText?.text.toString()
        bankDetailsForm.accountHolderName = binding.accountHolderName.editText?.text.toString()
        bankDetailsForm.ifscCode = binding.ifscCode.editText?.text.toString()
        // Passing validation also disables the submit button until an ERROR answer re-enables it.
        if (isValidDetails()) {
            // The document upload is started before the form is sent; without a fileName or a
            // usable id, only the form is sent.
            if (companyId != null && fileName != null) {
                paymentViewModel.uploadBankAccountDocument(companyId!!, compressedImage!!, fileName!!)
            } else if (company != null && company!!.id != null && fileName != null) {
                paymentViewModel.uploadBankAccountDocument(company!!.id!!, compressedImage!!, fileName!!)
            }
            // Without an auth token the form is not sent and detailsSent stays false.
            if (sessionManager.authValue.value != null
                && sessionManager.authValue.value?.authToken != null
            ) {
                // Set before the call, so the answer's SUCCESS branch can see it.
                detailsSent = true
                paymentViewModel.addBankAccountDetails(bankDetailsForm)
            }

        }
    }


    /**
     * Checks run in a fixed order: IFSC, name, account number, then document. Only the first
     * failing one is flagged, so an empty IFSC and an empty name mark only IFSC. Whitespace-only
     * text passes, since only null or empty text fails.
     */
    private fun isValidDetails(): Boolean {
        if (binding.ifscCode.editText?.text.isNullOrEmpty()) {
            binding.ifscCode.editText?.error = "Please enter valid IFSC code"
            return false
        } else if (binding.accountHolderName.editText?.text.isNullOrEmpty()) {
            binding.accountHolderName.editText?.error = "Please enter valid name"
            return false
        } else if (binding.bankAccountNumber.editText?.text.isNullOrEmpty()) {
            binding.bankAccountNumber.editText?.error = "Please enter valid account number"
            return false
        } else if (compressedImage == null) {
            Toast.makeText(requireContext(), "Please select a valid document.", Toast.LENGTH_LONG)
                .show()
            return false
        } else {
            // Disabling here blocks a second submit while the first is in flight.
            binding.btnSubmitBankDetails.isEnabled = false
            return true
        }
    }

    // Connection callbacks are not used on this screen.
    fun onConnectionEstablished(code: Int) {}

    fun onUserCanceled(code: Int) {}
}
