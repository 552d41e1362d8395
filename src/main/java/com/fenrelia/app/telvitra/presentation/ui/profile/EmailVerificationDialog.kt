/*
 * Lets the user pick one of their companies, shows whether that company's email is already
 * verified and, if it is not, asks HomeViewModel to send a verification link. The company list
 * goes into the arguments through setData, and onCreateDialog reads it back, builds a
 * MaterialDialog that cannot be cancelled and wires the close, company and submit handlers.
 * Picking a company, or having only one, runs a connection check and then getCompany, and
 * observeCompany switches between the verified message and an editable email field. Pressing
 * verify runs a second connection check before the link is sent. Both flows share selectedCompany
 * and the activity-scoped HomeViewModel.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.text.inSpans
import androidx.fragment.app.activityViewModels
import app.binding.EmailVerificationDialogBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.Project
import com.fenrelia.app.telvitra.presentation.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import network.NetworkRetryCallback
import common.ContactIntents
import app.resource.ResourceState
import util.InputValidator
import app.util.LoadingDialog

@AndroidEntryPoint
class EmailVerificationDialog : Hilt_EmailVerificationDialog() {

    /**
     * Assigned in onCreateDialog, and every handler reads it, so no handler may run before that.
     */
    private lateinit var binding: EmailVerificationDialogBinding

    /**
     * Scoped to the host activity, so this dialog and the activity share one instance and its
     * LiveData.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    private var project: Project? = null

    /**
     * Copied from a company picked in the dropdown and written into the email field.
     */
    private var email: String? = null

    /**
     * Set by a dropdown pick and replaced by the company from a successful getCompany result;
     * sendEmailVerificationLink needs its id.
     */
    private var selectedCompany: Company? = null

    /**
     * Stays empty if the arguments carry no "companies" entry.
     */
    private var companiesList: List<Company> = mutableListOf()


    /**
     * Returns a new instance with no arguments, not this one.
     */
    fun create(): EmailVerificationDialog {
        return EmailVerificationDialog()
    }


    /**
     * Keeps the list in the arguments, where onCreateDialog reads it, so a dialog re-created by the
     * system has it too. Returns this so calls can be chained after create().
     */
    fun setData(companyList: List<Company>): EmailVerificationDialog {
        arguments = bundleOf("companies" to ArrayList(companyList))
        return this
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing bundle or key leaves companiesList empty, so the dropdown has no entries.
        arguments?.getParcelableArrayList<Company>("companies")?.let { companiesList = it }
        binding = EmailVerificationDialogBinding.inflate(layoutInflater)

        // Throws if the fragment is not attached to an activity.
        val alertDialogBuilder = activity!!.let {
            MaterialDialog(it)
        }

        alertDialogBuilder.apply {
            // Passing binding.root means the handlers below act on the views this dialog actually
            // shows.
            customView(R.layout.dialog_email_verification, binding.root)
            // Back and outside taps do nothing, so the close icon or a successful send are the
            // only ways out.
            cancelable(false)
            show()
        }

        // With exactly one company, setCompanies starts loadCompany right away.
        onClickSubmitEmail()
        setCompanies()
        onClickClose()
        return alertDialogBuilder
    }


    private fun observeCompany() {
        // getContentIfNotHandled lets only the first reader of an event act on it, and later reads
        // get null and skip it.
        homeViewModel.companiesResult.observe(this) { event ->

            event.getContentIfNotHandled()?.let { result ->

                when (result.state) {
                    ResourceState.LOADING -> {
                        Logger.d("loading...")
                        LoadingDialog.show(context, "Loading", true)

                    }

                    ResourceState.ERROR -> {
                        Logger.e("error...")
                        Logger.e(result.message)
                        LoadingDialog.dismiss()
                        // The error body is handled only when result.data carries an
                        // errorResponse; otherwise the error is only logged and the loader
                        // dismissed.
                        result.data?.run {
                            errorResponse?.let { context?.let { it1 -> LoadingDialog.handleErrorResponse(it, it1) } }
                        }
                    }

                    ResourceState.SUCCESS -> {
                        LoadingDialog.dismiss()
                        // A success without a company leaves the previous selection and views as
                        // they were.
                        if (result.data?.company != null) {
                            selectedCompany = result.data?.company

                            // The !! throws if emailValidated is null.
                            if (selectedCompany?.emailValidated!!) {
                                binding.emailLayout.visibility = View.GONE
                                binding.emailVerifyButton.visibility = View.GONE

                                // Builds "Your email id", a line break, the company email in bold,
                                // then " is verified".
                                val message = SpannableStringBuilder()
                                    .append("Your email id\n")
                                    .inSpans(StyleSpan(Typeface.BOLD)) {
                                        append("${selectedCompany?.email}")
                                    }
                                    .append(" is verified")
                                binding.emailText.text = message

                                binding.emailVerifiedLayout.visibility = View.VISIBLE

                            } else {
                                // For an unverified email, the field is shown prefilled with the
                                // stored address so it can be edited before sending.
                                binding.emailLayout.visibility = View.VISIBLE
                                binding.emailVerifyButton.visibility = View.VISIBLE
                                binding.emailVerifiedLayout.visibility = View.GONE

                                binding.emailLayout.editText?.setText(selectedCompany?.email)
                            }
                        }
                        Logger.d("success")
                    }
                }

            }
        }

    }


    private fun observeEmailVerificationLink() {
        homeViewModel.sendEmailVerificationLinkResult.observe(this) { event ->

            event.getContentIfNotHandled()?.let { result ->

                when (result.state) {
                    ResourceState.LOADING -> {
                        Logger.d("loading...")
                        LoadingDialog.show(context, "Loading", true)

                    }

                    ResourceState.ERROR -> {
                        Logger.e("error...")
                        Logger.e(result.message)
                        LoadingDialog.dismiss()
                        result.data?.run {
                            errorResponse?.let { context?.let { it1 -> LoadingDialog.handleErrorResponse(it, it1) } }
                        }
                    }

                    ResourceState.SUCCESS -> {
                        LoadingDialog.dismiss()
                        Toast.makeText(context,"Email verification link has been sent to your mail id",Toast.LENGTH_LONG).show()
                        dialog?.dismiss()
                    }
                }

            }
        }

    }

    private fun sendEmailVerificationLink() {

        // Nothing is sent unless a company is selected and the email passes validation, but the
        // observer below is attached either way.
        if (selectedCompany?.id != null && isInputValid()) {
            homeViewModel.sendEmailVerificationLink(
                companyId = selectedCompany?.id!!,
                emailId = binding.emailLayout.editText?.text.toString()
            )
        }
        // Attached after the request; LiveData hands its latest value to a newly active observer,
        // so a result already posted still arrives.
        observeEmailVerificationLink()
    }

    private fun setCompanies() {

        // Lists names in companiesList order, one entry per company.
        val adapter: ArrayAdapter<String?> =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                companiesList.map { it.name })

        // With exactly one company the name field is filled and disabled and the company loads at
        // once; the dropdown adapter is not set.
        if (companiesList.size == 1) {
            binding.companyNameLayout.editText?.setText(companiesList[0].name)
            binding.companyNameLayout.editText?.isEnabled = false
            binding.emailLayout.editText?.setText(companiesList[0].email)

            loadCompany(companiesList[0].id!!)

        } else {
            binding.companyList.setAdapter(adapter)
        }



        // Matches the chosen name back to a company by equality. If two companies share a name,
        // each match runs and the last one stays selected. The !! throws when a company has no
        // name.
        binding.companyList.setOnItemClickListener { parent, view, position, id ->
            val item = parent.adapter.getItem(position)
            for (company: Company in companiesList) {
                if (company.name!! == item) {
                    selectedCompany = company
                    company.email?.let {
                        email = company.email
                        binding.emailLayout.editText?.setText(email)
                    }

                    val companyId = selectedCompany?.id
                    // A null id or -1 skips the load.
                    if (companyId != null && companyId != -1L) {
                        loadCompany(companyId)
                    }
                }
            }
        }
    }


    private fun initSendEmailVerificationLink() {
        // onSuccess sends the link, onRetry repeats the whole check, and onFailure only tells the
        // user.
        activity!!.let { it1 ->
            ContactIntents.checkConnection(it1, object : NetworkRetryCallback {
                override fun onFailure() {
                    // Uses a Snackbar when the fragment has a view and falls back to a Toast when
                    // it does not.
                    view?.let {
                        Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show()
                    } ?: run {
                        Toast.makeText(
                            context,
                            "No internet Connection",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onRetry() {
                    initSendEmailVerificationLink()
                }

                override fun onSuccess() {
                    sendEmailVerificationLink()
                }
            })
        }
    }

    /**
     * Delegates to InputValidator with the email layout.
     */
    private fun isInputValid(): Boolean {
        if (InputValidator.isValid(
                requireContext(),
                binding.emailLayout,
            )
        ) {
            return true
        }

        return false
    }

    /**
     * Same connection-check pattern as initSendEmailVerificationLink, with getCompany as the
     * action.
     */
    private fun loadCompany(companyId: Long) {
        requireActivity().let { it1 ->
            ContactIntents.checkConnection(it1, object : NetworkRetryCallback {
                override fun onFailure() {
                    view?.let {
                        Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show()
                    } ?: run {
                        Toast.makeText(
                            context,
                            "No internet Connection",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onRetry() {
                    loadCompany(companyId)
                }

                override fun onSuccess() {
                    // Starts the request, then attaches observeCompany to receive its result.
                    homeViewModel.getCompany(companyId)
                    observeCompany()
                }
            })
        }
    }

    private fun onClickClose() {
        // Closes without sending anything.
        binding.closeIcon.setOnClickListener { dialog?.dismiss() }
    }


    private fun onClickSubmitEmail() {
        // The button is visible only while the selected company's email is unverified.
        binding.emailVerifyButton.setOnClickListener {
            initSendEmailVerificationLink()
        }

    }
}
