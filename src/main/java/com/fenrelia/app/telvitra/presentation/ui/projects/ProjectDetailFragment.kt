/*
 * Shows one project (a job lead) in detail and runs the actions a pro can take on it: calling or
 * messaging the customer, quoting, scheduling, changing status, completing, cancelling, reporting,
 * uploading images, requesting payment, and creating estimates, invoices or work orders in an
 * external CRM app. The current project, its job id, the CRM credentials and the payment menu flag
 * are held in the companion object, so they outlive the fragment instance and are cleared in
 * onDestroy. Each action calls a view model method and then attaches an observer to that call's
 * LiveData. The observers unwrap one-shot events with getContentIfNotHandled and branch on the
 * ResourceState values LOADING, SUCCESS and ERROR. fillData turns the project's status and
 * reported flag into which buttons and menu items are visible, and several success handlers set
 * the same visibilities directly without waiting for a refetch.
 */
package com.fenrelia.app.telvitra.presentation.ui.projects

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.ProPaymentGateway
import com.fenrelia.app.telvitra.data.remote.model.Project
import com.fenrelia.app.telvitra.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.telvitra.data.remote.requests.Crm
import com.fenrelia.app.telvitra.data.remote.requests.ExternalProjectForm
import com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.WorkbellAuthActivity
import com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.WorkbellVerifyOtpSigninFragment
import com.fenrelia.app.telvitra.presentation.ui.profile.BankAccountDetailsFragment
import com.fenrelia.app.telvitra.presentation.ui.profile.ProfileActivity

import dagger.hilt.android.AndroidEntryPoint

import app.binding.ProjectDetailsBinding

import network.NetworkRetryCallback

import app.util.LoadingDialog
import app.util.StringChecks

import common.ContactIntents
import util.DateFormatter
import app.resource.ResourceState

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Marked as a Hilt entry point so the fragment can receive injected dependencies.
 */
@AndroidEntryPoint
class ProjectDetailFragment : Hilt_ProjectDetailFragment(R.layout.fragment_project_details) {

    // binding for accessing the views.
    private lateinit var binding: ProjectDetailsBinding
    /**
     * Set to the host activity in onCreate. setMenu adds this screen's options menu to it, bound
     * to the view lifecycle.
     */
    private lateinit var menuHost: MenuHost
    /**
     * Null until the host calls onCreateMenu. Until then, every menu visibility change written
     * through it is silently skipped, and onResume does not refresh the project.
     */
    private var myMenu: Menu? = null
    /**
     * Set by fillData. It comes from the request when the project has one, otherwise from the
     * project. An image upload is sent only when both this and the company id are known.
     */
    private var serviceId: Long? = null
    /**
     * The company last emitted by sessionManager.getCompany(). Its id keys the payment gateway
     * lookups and image uploads. Its name goes into the quote message and is handed to the bank
     * details screen.
     */
    private var company: Company? = null
    private var status: String? = null
    /**
     * The project's id in the external CRM. It is copied from project.externalProjectId or taken
     * from a successful create call, and sent in the bundle that launches the external app.
     */
    private var jobExternalProjectId: String? = null
    /**
     * The last contact action logged. observeLogProjectActions reads it to decide whether a
     * successful log also moves an Open project to Followup.
     */
    private var actionName: String? = null
    /**
     * The gateway from the last successful payment details result. While it is null, the payment
     * button opens the bank account details screen instead of the payment dialog.
     */
    private var paymentGatewayDetails: ProPaymentGateway? = null

    /**
     * Static state shared by every instance of this fragment. It is written from outside as well
     * as here, and reset in onDestroy unless the activity is only being recreated.
     */
    companion object {
        /**
         * The id getProject fetches by. It is overwritten with project.id whenever a cached
         * project is present, and reset to -1, not null, in onDestroy.
         */
        var jobId: Long? = null

        /**
         * The project on screen. Each successful fetch replaces it, and status and reported are
         * also changed in place after successful updates, so later checks read the new values.
         */
        var project: Project? = null

        /**
         * The CRM account id from the pro config. It and the auth token below are written
         * together. While both are null, the config is requested again on view creation and on
         * resume.
         */
        var workbellAccountId: String? = null
        /**
         * The CRM auth key. A null value makes the estimate, invoice and work order buttons send
         * the user to the CRM login flow instead of creating anything.
         */
        var workbellAuthToken: String? = null
        /**
         * Read only when a project fetch succeeds, and it can only turn the request payment menu
         * item on. onDestroy resets it to false.
         */
        var isPaymentMenuVisible: Boolean? = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved here rather than when the view is built. setMenu, which runs in onViewCreated,
        // expects menuHost to be initialised already, or the lateinit access throws.
        menuHost = requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated through the binding with attachToParent false, because the fragment manager
        // attaches the returned root itself.
        binding = ProjectDetailsBinding.inflate(getLayoutInflater(), container, false)
        // Loads the CRM config only when a project was handed in and no credentials are cached
        // yet. Without a project, the company id is unknown until the fetch in onViewCreated
        // succeeds.
        if (project != null && workbellAccountId == null && workbellAuthToken == null) {
            fetchProConfig()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a rotation or other configuration change, the shared state is kept so the recreated
        // fragment shows the same project without waiting. Any other destroy clears it, so the
        // next opening of the screen does not inherit this project.
        if (activity?.isChangingConfigurations == true) return
        workbellAccountId = null
        workbellAuthToken = null
        project = null
        jobId = -1L
        isPaymentMenuVisible = false
    }

    override fun onResume() {
        super.onResume()
        // The company is reloaded on every resume. Its observer then requests the payment gateway
        // details again, so the payment button and menu reflect changes made on the bank account
        // screen.
        getCompanyFromDb()
        observeCompanyFromDb()
        // The refresh is skipped while the options menu has not been created. This keeps fillData
        // from running before it can toggle menu items.
        if (myMenu != null) {
            if (project != null) {
                // jobId is re-synced from the cached project before the refetch, so fetchProject
                // asks for the project that is shown and not an id left from another screen.
                jobId = project!!.id
                fillData(project!!)
                fetchProject()
                if (workbellAccountId == null && workbellAuthToken == null) {
                    fetchProConfig()
                }
            } else {
                fetchProject()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a cached project, the screen is filled at once and then refreshed from the server.
        // Without one, only the fetch runs, and it depends on jobId having been set from outside.
        if (project != null) {
            jobId = project!!.id
            fillData(project!!)
            fetchProject()
            if (workbellAccountId == null && workbellAuthToken == null) {
                fetchProConfig()
            }
        } else {
            fetchProject()
        }
        // setMenu uses viewLifecycleOwner, which exists only from this point, so it cannot move to
        // onCreate.
        setMenu()
        onClick()
        startWhatsAppConversation()

        // Attached here as well as from the company observer, so a gateway result is handled even
        // if it arrives before the company has emitted.
        observePaymentsData()
    }

    //registers the click listeners of the screen buttons
    private fun onClick() {
        onClickCallCustomer()
        onClickCancel()
        onClickUpload()
        onClickUpdateStatus()
        onClickBtnAppointment()
        onClickComplete()
        onClickRequestReview()
        onClickCreateEstimate()
        onClickCreateInvoice()
        onClickCreateWorkOrder()
        onClickBtnPaymentRequest()
        binding.btnQuote.setOnClickListener { onClickOnQuoteBtn() }
    }

    //fetching the proConfig
    private fun fetchProConfig() {
        // onSuccess and onRetry both load the config for the project's company id, or the
        // request's when the project has none. onFailure only reports the lost connection.
        ContactIntents.checkConnection(
            requireActivity(),
            object : NetworkRetryCallback {
                override fun onSuccess() {
                    val proId = project?.companyId ?: project?.request?.companyId
                    // The request's company id is used when the project has none. With neither,
                    // no config is fetched.
                    proId?.let { getProConfigByProId(it) }
                }

                override fun onFailure() {
                    // Snackbar needs a view to anchor to. When the fragment has no view, the
                    // message falls back to a Toast on the context.
                    if (view != null) {
                        val view = view
                        if (view != null) {
                            Snackbar.make(view,"No internet Connection", Snackbar.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onRetry() {
                    val proId = project?.companyId ?: project?.request?.companyId
                    proId?.let { getProConfigByProId(it) }
                }
            })
    }

    private fun getProConfigByProId(proId: Long) {
        // The request is started before the observer is attached. This still works because a
        // LiveData delivers its latest value to an observer once that observer becomes active.
        homeViewModel.getProConfigByProId(proId)
        observeProConfigResult()
    }

    //observing the result of proConfig
    private fun observeProConfigResult() {
        // Each call registers another observer on the same LiveData. getContentIfNotHandled makes sure
        // each result is consumed by only one of them, so repeated observes don't process the same
        // event twice.
        homeViewModel.proConfigResult.observe(
            viewLifecycleOwner
        ) { result ->
           result.getContentIfNotHandled()?.let {config->
               when(config.state){
                   // A config load is the only flow here that passes true as the dialog's last
                   // argument. Every other flow in this class passes false.
                   ResourceState.LOADING ->{
                       LoadingDialog.show(context, "loading...", true)
                       Timber.d("loading...")
                   }

                   ResourceState.SUCCESS ->{
                       Timber.d("success")
                       LoadingDialog.dismiss()
                       // Both credentials are replaced from crmValue together. A config with no
                       // crmValue sets both to null, which makes the next view creation or resume
                       // fetch the config again.
                       if (config.data?.proConfig != null){
                           workbellAccountId = config.data.proConfig.crmValue?.crmId
                           workbellAuthToken = config.data.proConfig.crmValue?.crmAuthKey
                       }
                   }

                   ResourceState.ERROR ->{
                       LoadingDialog.dismiss()
                       Timber.e("error...")
                       Timber.e(config.message)
                       // The server's error body is shown only when the payload carries one and
                       // the fragment still has a context. Otherwise the error is only logged.
                       config.data?.let {
                           it.errorResponse?.let {
                               context?.let {
                                   LoadingDialog.handleErrorResponse(config.data.errorResponse!!, requireContext())
                               }
                           }
                       }
                   }

                   else ->{

                   }
               }
           }
        }
    }

    //fetching the project
    private fun fetchProject() {
        // Runs behind a connection check. onRetry calls fetchProject again, so every retry checks
        // the connection afresh before requesting.
        ContactIntents.checkConnection(
            requireActivity(),
            object : NetworkRetryCallback {
                override fun onSuccess() {
                    getProject()
                }

                override fun onFailure() {
                    if (view != null) {
                        val view = view
                        if (view != null) {
                            Snackbar.make(view,"No internet Connection", Snackbar.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onRetry() {
                    fetchProject()
                }
            })
    }

    //fetching the project by passing the jobId
    private fun getProject() {
        // With jobId null, no request is made, but the observer is still attached. It then
        // receives whatever result the LiveData already holds.
        jobId?.let { projectViewModel.getProject(it) }
        observeProject()
    }

    //observing the project result
    private fun observeProject() {
        // Handles the project fetch. On success it replaces the cached project, adjusts the report
        // and payment menu items, re-renders the screen and reloads the company and the CRM
        // config.
        projectViewModel.projectResult.observe(
            viewLifecycleOwner
        ) { result ->
           result.getContentIfNotHandled()?.let {
            when(it.state){
                ResourceState.LOADING ->{
                }

                ResourceState.SUCCESS ->{
                    // A success whose payload has no project sets the cached project to null, and
                    // the steps below then do nothing for it.
                    project = it.data?.project

                    // The report item is hidden for free leads and for projects already reported.
                    // Nothing in this class makes it visible again.
                    if (project?.leadType == "FREE_LEAD"){
                        myMenu?.findItem(R.id.reportMenu)?.setVisible(false)
                    }
                    if (project?.reported == true){
                        myMenu?.findItem(R.id.reportMenu)?.setVisible(false)
                    }
                    if (isPaymentMenuVisible == true) {
                        myMenu?.findItem(R.id.requestMenu)?.setVisible(true)
                    }

                    project?.let { proj-> fillData(proj) }
                    getCompanyFromDb()
                    project?.let { proj-> fillData(proj) }

                    // The config is reloaded after every successful fetch, keyed by the project's
                    // company id when it has one and the request's otherwise.
                    if (project?.companyId != null) {
                        getProConfigByProId(project?.companyId!!)
                    } else if (project?.request?.companyId != null) {
                        getProConfigByProId(project?.request?.companyId!!)
                    }
                }

                ResourceState.ERROR ->{
                    Timber.e("error...")
                    Timber.e(it.message)
                    it.data?.let { error->
                        error.errorResponse?.let {err->
                            context?.let {
                                LoadingDialog.handleErrorResponse(err, requireContext())
                            }
                        }
                    }
                }

                else ->{

                }
            }
           }
        }
    }

    //showing the project in ui screen
    private fun fillData(project: Project) {
        // Request fields take precedence. When project.request exists, the client name, id, title,
        // description, location and service id come from it; otherwise they come from the project.
        // Location is written only when non-null, so an earlier value stays on screen.
        serviceId = project.serviceId

        if (project.request != null) {//if the project request is not null, getting customer details from request object
        serviceId = project.request?.serviceId
            binding.tvClientName.text = project.request?.customerName
            binding.tvProjId.text = "# " + project.request?.id

            binding.tvProjTitle.text = project.request?.service
            binding.tvProjDesc.text = project.request?.description
            if (project.request?.location != null) {
                binding.tvProjLoc.text = project.request?.location
            }
        } else {//if the project request is null, getting customer details from project object
            binding.tvClientName.text = project.customerName
            binding.tvProjId.text = "# " + project.id

            binding.tvProjTitle.text = project.serviceName
            binding.tvProjDesc.text = project.message
            if (project.location != null) {
                binding.tvProjLoc.text = project.location
            }

        }
        binding.tvProjDate.text = DateFormatter.format(project.createdOn)
        binding.tvProjStatus.text = project.status
        // Open and Followup projects offer Update Status. Scheduled, Job and Inspection offer
        // Complete. A status in neither list leaves these buttons as they were.
        var status = project.status
        if (status == "Open" || status == "Followup") {
            myMenu?.findItem(R.id.cancelMenu)?.setVisible(true)
            binding.btnUpdateStatus.visibility = View.VISIBLE
            binding.btnComplete.visibility = View.GONE
            binding.btnRequestReview.visibility = View.GONE
        }
        status = project.status
        if (status == "Scheduled" || status == "Job" || status == "Inspection") {
            binding.btnComplete.visibility = View.VISIBLE
            myMenu?.findItem(R.id.cancelMenu)?.setVisible(true)
            binding.btnUpdateStatus.visibility = View.GONE
            binding.btnRequestReview.visibility = View.GONE
        }
        // Completed leaves only Request Review among the action buttons and hides calling, chat,
        // quote and appointment, along with the upload and cancel menu items.
        if (project.status == "Completed") {
            binding.btnRequestReview.visibility = View.VISIBLE
            myMenu?.findItem(R.id.uploadProjectsMenu)?.setVisible(false)
            myMenu?.findItem(R.id.cancelMenu)?.setVisible(false)
            binding.btnComplete.visibility = View.GONE
            binding.btnUpdateStatus.visibility = View.GONE
            binding.btnCallCustomer.visibility = View.GONE
            binding.btnWhatsapp.visibility = View.GONE
            binding.btnQuote.visibility = View.GONE
            binding.btnAppointment.visibility = View.GONE

        }
        // A reported project shows the issue text and hides the action buttons and the payment
        // button. The label changes to Report Resolved only when a resolve message exists;
        // otherwise the layout's own text stays.
        if (project.reported == true) {
            binding.layoutReportIssue.visibility = View.VISIBLE
            binding.layoutReportResolution.visibility = View.VISIBLE
            binding.actionButtons.visibility = View.GONE
            binding.btnpaymentRequest.visibility = View.GONE
            binding.tvReportIssue.text = project.reportMessage
            if (!project.reportResolveMessage.isNullOrEmpty()) {
                binding.tvReportResolution.text = project.reportResolveMessage
                binding.tvProjectReported.text = "Report Resolved"
            }
            binding.tvProjectReported.visibility = View.VISIBLE
            binding.tvTextStatus.visibility = View.GONE
            binding.tvProjStatus.visibility = View.GONE
        } else {
            binding.tvProjectReported.visibility = View.GONE
            binding.tvTextStatus.visibility = View.VISIBLE
            binding.tvProjStatus.visibility = View.VISIBLE
        }
        // Checked last, so for a cancelled project it overrides what the status and reported
        // branches set. The resolution layout is shown for every cancelled project; the message
        // and hiding the report item follow only when a resolve message exists.
        if (project.status == "Cancelled") {
            binding.actionButtons.visibility = View.GONE
            binding.btnCallCustomer.visibility = View.GONE
            binding.btnWhatsapp.visibility = View.GONE
            myMenu?.findItem(R.id.cancelMenu)?.setVisible(false)
            binding.btnpaymentRequest.visibility = View.GONE
            binding.btnUpdateStatus.visibility = View.GONE
            binding.btnComplete.visibility = View.GONE
            binding.btnQuote.visibility = View.GONE
            binding.btnAppointment.visibility = View.GONE
            binding.btnRequestReview.visibility = View.GONE
            binding.showWorkbellFunctions.visibility = View.GONE
            binding.layoutReportResolution.visibility = View.VISIBLE
            if (project.reportResolveMessage.isNullOrEmpty().not()) {
                binding.tvReportResolution.text = project.reportResolveMessage
                myMenu?.findItem(R.id.reportMenu)?.setVisible(false)
            }
        }
    }

    private fun getCompanyFromDb() {
        // Asks the session manager to load the company for project.companyId. With no project or
        // company id, only the observe below runs and shows whatever company is already stored.
        project?.companyId?.let { sessionManager.fetchCompany(it) }
        observeCompanyFromDb()
    }

    private fun observeCompanyFromDb() {
        // Each emission stores the company and, when it has an id, requests its payment gateway
        // details. The result of that request is handled in observePaymentsData.
        sessionManager.getCompany().observe(viewLifecycleOwner) { company->

            this.company = company

           company?.let { DT->
               company.id?.let {
                   paymentViewModel.getPaymentGatewayDetails(it)
                   observePaymentsData()
               }
           }
        }
    }

    private fun observePaymentsData() {
        paymentViewModel.paymentDetailResult.observe(viewLifecycleOwner) { result ->
            result.getContentIfNotHandled()?.let {
                when(it.state){
                    ResourceState.LOADING ->{
                        Timber.d("loading...")
                    }

                    ResourceState.SUCCESS ->{
                        // Stored even when the gateway is null. A later tap on the payment button
                        // then reads the latest state instead of a stale gateway.
                        paymentGatewayDetails = it.data?.gateway

                        if (it.data?.gateway != null) {
                            if (project?.reported == true) {
                                if (project?.status != "Cancelled") {
                                    binding.btnpaymentRequest.visibility = View.VISIBLE
                                }
                            }
                            // The request payment menu item needs both a gateway account id and
                            // the status ACTIVE. A gateway that is present but pending leaves the
                            // item as it is.
                            if (it.data.gateway.gatewayAccountId != null && it.data.gateway.status == "ACTIVE") {
                                myMenu?.findItem(R.id.requestMenu)?.setVisible(true)
                            }
                        }

                        //requesting again to fetch payment value
                        if (!it.data?.stringResponse.isNullOrEmpty()) {
                            company?.id?.let { id -> paymentViewModel.getPaymentGatewayDetails(id) }
                        }
                    }

                    ResourceState.ERROR ->{
                        Timber.e("error...")
                        it.data?.let {data->
                            data.errorResponse?.let {err->
                                context?.let {
                                    LoadingDialog.handleErrorResponse(err, requireContext())
                                }
                            }
                        }
                    }

                    else ->{

                    }
                }
            }
        }
    }

    private fun onClickBtnPaymentRequest() {
        // There are three outcomes. A gateway with an account id opens PaymentDialog for the
        // project. A gateway without one shows a verification-pending toast. No gateway opens
        // ProfileActivity on the bank account screen.
        binding.btnpaymentRequest.setOnClickListener { view ->
            if (paymentGatewayDetails != null) {
                if (paymentGatewayDetails!!.gatewayAccountId != null) {
                    // The dialog is built only when a project is cached. With none, the tap does
                    // nothing.
                    var paymentDialog: PaymentDialog? = null
                    if (project != null) {
                        paymentDialog = PaymentDialog().create().setData(project!!)
                    }
                    paymentDialog?.show(requireActivity().supportFragmentManager, "rechargeDialogue")
                } else {
                    Toast.makeText(requireContext(), "Verification in progress. Once verified you will be able to request for payments.", Toast.LENGTH_SHORT).show()
                }
            } else {
                company?.let {
                    // The company id and name reach the bank account screen through
                    // BankAccountDetailsFragment's static fields, set before the activity starts.
                    BankAccountDetailsFragment.companyId = company!!.id
                    BankAccountDetailsFragment.companyName = company!!.name
                }
                val intent = Intent(activity, ProfileActivity::class.java)
                intent.putExtra("BANK_ACCOUNT_DETAILS_FRAGMENT", true)
                startActivity(intent)
            }
        }
    }

    private fun onClickBtnAppointment() {
        // Both messages start empty and are filled only by the choice listener. So OK does nothing
        // until the user taps an option, even though item 0 appears pre-checked.
        binding.btnAppointment.setOnClickListener {
            var onClickMessage = ""
            var dateSelectMessage = ""
            val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            builder.setTitle(R.string.update_project_status_heading)
                .setSingleChoiceItems(R.array.update_appointment, 0) { dialog, which ->
                    when (which) {
                        // Index 0 means Inspection and index 1 means Job. This order has to match
                        // the entries of R.array.update_appointment.
                        0 -> {
                            onClickMessage = "Inspection"
                            dateSelectMessage = "Please Select a date for inspection."
                        }

                        1 -> {
                            onClickMessage = "Job"
                            dateSelectMessage = "Please select a date for completion."
                        }

                        else -> {}
                    }
                }
                .setPositiveButton("OK") { dialogInterface: DialogInterface, _: Int ->
                    if (onClickMessage.isNotEmpty() && dateSelectMessage.isNotEmpty()) {
                        // Picking a date saves it first and then sets the chosen status, in the
                        // order selectDate, updateScheduleDate, observeScheduleDate,
                        // updateProjectStatus.
                        selectDate(dateSelectMessage, onClickMessage)
                        dialogInterface.dismiss()
                    }
                }
                .setNegativeButton("Cancel") { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }
            builder.create().show()
        }
    }

    private fun selectDate(desc: String, jobStatus: String) {
        // Opens a date picker preselected to today. It is not cancelable, so the user leaves it
        // through its buttons, and only the positive one continues the flow.
        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTheme(R.style.MaterialCalendarTheme)
        builder.setTitleText(desc)
        builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        val picker = builder.build()
        picker.setCancelable(false)
        // The picker returns midnight UTC of the chosen day, and the formatter also uses UTC with
        // a 24-hour field, so 2024-05-10 is sent as "2024-05-10 00:00:00".
        picker.addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener<Long?> { timeLong: Long? ->
            val cal = Calendar.getInstance(
                TimeZone.getTimeZone("UTC")
            )
            // The selection cannot be empty here because the picker starts with today selected.
            cal.timeInMillis = timeLong!!
            // A 24-hour pattern in UTC. For example, a pick returning midnight UTC of 10 March
            // yields the text with 00:00:00 as its time part.
            val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            inputDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            var formattedDate = inputDateFormat.format(cal.time)
            if (context != null) {
                Toast.makeText(context, formattedDate, Toast.LENGTH_LONG).show()
            }
            // jobStatus is carried through so the status is set only after the date has been
            // saved.
            updateScheduleDate(formattedDate, jobStatus)
        })
        picker.show(childFragmentManager, "tag")
    }

    private fun updateScheduleDate(scheduleDate: String, jobStatus: String) {
        // Without a project id no request is sent, but the observer is still reset and attached.
        project?.id?.let {
            projectViewModel.updateScheduleDate(
                it,
                scheduleDate
            )
        }

        observeScheduleDate(jobStatus)
    }

    private fun observeScheduleDate(jobStatus: String) {
        // Earlier observers are removed first so only one remains. The status applied on success
        // is then the jobStatus from this call, not from an earlier pick.
        projectViewModel.updateScheduleDateResult.removeObservers(viewLifecycleOwner)
        projectViewModel.updateScheduleDateResult.observe(
            viewLifecycleOwner
        ) { result ->
           result.getContentIfNotHandled()?.let {
            when(it.state){
                ResourceState.LOADING ->{
                    LoadingDialog.show(context, "loading...", false)
                    Timber.d("loading...")
                }

                ResourceState.SUCCESS ->{
                    LoadingDialog.dismiss()
                    if (context != null) {
                        Toast.makeText(context, "Thanks, schedule Date has been updated", Toast.LENGTH_LONG).show()
                    }
                    // The status is changed only after the date is saved. A failed date save
                    // leaves the status untouched.
                    updateProjectStatus(jobStatus)
                    Timber.d("success")
                }

                ResourceState.ERROR ->{
                    LoadingDialog.dismiss()
                    Timber.e("error...")
                    Timber.e(it.message)
                    it.data?.let {data->
                        data.errorResponse?.let {err->
                            context?.let {
                                LoadingDialog.handleErrorResponse(data.errorResponse!!, requireContext())
                            }
                        }
                    }
                }

                else ->{

                }
            }
           }
        }
    }

    private fun onClickUpdateStatus() {
        // Preselects the option that matches the current status. Inspection gives option 0 and Job
        // gives option 1, both with their messages filled. Any other status shows option 0 with
        // empty messages, so Update needs an explicit tap.
        binding.btnUpdateStatus.setOnClickListener {//updating the job status of the project and showing it in ui screen.
            var onClickMessage = ""
            var dateSelectMessage = ""
            var checkedItem = 0
            if (project?.status == "Inspection") {
                onClickMessage = "Inspection"
                dateSelectMessage = "Please Select a date for inspection."
                checkedItem = 0
            } else if (project?.status == "Job") {
                onClickMessage = "Job"
                dateSelectMessage = "Please select a date for completion."
                checkedItem = 1
            }
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.update_project_status_heading)
                .setPositiveButton(resources.getString(R.string.update_string)) { dialogInterface: DialogInterface, _: Int ->
                    if (onClickMessage.isNotEmpty() && dateSelectMessage.isNotEmpty()) {
                        // The choice only enables the button; either option sends Scheduled. The
                        // buttons switch to the Complete state right away, without waiting for the
                        // server's reply.
                        updateProjectStatus("Scheduled")
                        binding.btnUpdateStatus.visibility = View.GONE
                        binding.btnComplete.visibility = View.VISIBLE
                        dialogInterface.dismiss()
                    }
                }
                .setNegativeButton(resources.getString(R.string.cancel_string)) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }
                .setSingleChoiceItems(R.array.update_project_status, checkedItem)
                { dialog: DialogInterface, which: Int ->
                    when (which) {
                        // Same mapping as the appointment dialog. Index 0 is Inspection and index
                        // 1 is Job, in the order of R.array.update_project_status.
                        0 -> {
                            onClickMessage = "Inspection"
                            dateSelectMessage = "Please Select a date for inspection."
                        }

                        1 -> {
                            onClickMessage = "Job"
                            dateSelectMessage = "Please select a date for completion."
                        }

                        else -> {}
                    }
                }
                .show()
        }
    }

    private fun updateProjectStatus(projectStatus: String) {
        // Sends the new status for project.id. Without a project id nothing is sent, but the
        // observer is still attached.
        project?.id?.let {
            projectViewModel.updateProjectStatus(
                it, projectStatus
            )
        }
        observeProjectStatus(projectStatus)
    }

    private fun observeProjectStatus(projectStatus: String) {
        // The same single-observer reset as for the schedule date, so projectStatus on success is
        // the value from this call.
        projectViewModel.updateProjectStatusResult.removeObservers(viewLifecycleOwner)
        projectViewModel.updateProjectStatusResult.observe(
            viewLifecycleOwner
        ) { result ->
           result.getContentIfNotHandled()?.let {
            when(it.state){
                ResourceState.LOADING ->{
                    LoadingDialog.show(context, "loading...", false)
                    Timber.d("loading...")
                }

                ResourceState.SUCCESS ->{
                    Timber.d("success")
                    LoadingDialog.dismiss()
                    // The label shows the server's reply text, while project.status takes the
                    // requested value. The completion dialog depends on the reply text, not on the
                    // requested value.
                    binding.tvProjStatus.text = it.data?.stringResponse
                    project?.status = projectStatus
                    if (context != null) {
                        Toast.makeText(context, "Project status updated successful ", Toast.LENGTH_SHORT).show()
                    }
                    if (it.data?.stringResponse == "Completed") {
                        dialogComplete()
                    }
                }

                ResourceState.ERROR ->{
                    LoadingDialog.dismiss()
                    Timber.e("error...")
                    Timber.e(it.message)
                    it.data?.let {data->
                        data.errorResponse?.let {err->
                            context?.let {
                                LoadingDialog.handleErrorResponse(data.errorResponse!!, requireContext())
                            }
                        }
                    }
                }

                else ->{

                }
            }
           }
        }
    }

    private fun onClickUpload() {
        binding.btnUpload.setOnClickListener { v: View? ->
            openGalleryForImage()
        }
    }

    //This will open gallery to select images
    private fun openGalleryForImage() {
        // ACTION_PICK with EXTRA_ALLOW_MULTIPLE asks the picker for several images. Apps that
        // ignore the extra return a single one.
        val intent = Intent(Intent.ACTION_PICK)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.type = "image/*"
        // The launcher is registered as a property initialiser because registerForActivityResult
        // must be called before the fragment is started.
        someActivityResultLauncher.launch(intent)
    }

    //Perform task after selecting image
    private val someActivityResultLauncher = registerForActivityResult(StartActivityForResult())
    { result: ActivityResult ->
        val data = result.data ?: return@registerForActivityResult
        // Reached only when the picker returned data. A cancelled pick has already returned above,
        // without any toast or dialog.
        if (context != null) {
            Toast.makeText(context, "Image upload in Progress....", Toast.LENGTH_LONG).show()
        }
        // The dialog stays up until a read error below or the upload observer dismisses it, or
        // until uploadProjectImages finds no company or service id.
        LoadingDialog.show(context, "Loading....", false)
        // Both lists are handed empty to handleActivityResultImages together with the picker's
        // result intent.
        val uriList = ArrayList<Uri>()
        val multipartBodyList = ArrayList<File>()

        // The try runs inside the coroutine, so an IOException raised inside
        // handleActivityResultImages is caught and the loading dialog is dismissed.
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the work stops when the fragment's lifecycle ends. Only
            // IOException is caught here.
            try {
                handleActivityResultImages(
                    data,
                    uriList,
                    multipartBodyList
                )
            } catch (e: IOException) {
                Timber.d("Failed to read picture data!")
                e.printStackTrace()
                LoadingDialog.dismiss()
            }
        }
    }

    //To upload images to backend (API call)
    fun uploadProjectImages(multipartBodyList: List<File>) {
        // The upload is sent only when both the company id and the service id are known, else the
        // loading dialog is dismissed. The result observer is attached either way.
        company?.id?.let {
            // The company id and the service id are sent together with the files.
            serviceId?.let { sid ->
                projectViewModel.uploadProjectImages(
                    it,
                    sid,
                    multipartBodyList
                )
            }
        } ?: LoadingDialog.dismiss()
        observeUploadedImages()
    }

    //observeUploadImages is taking response after SuccessFull image upload
    private fun observeUploadedImages() {
        // LOADING shows no dialog here because the picker callback already showed one for the
        // whole upload.
        projectViewModel.uploadedProjectImagesResult.observe(
            viewLifecycleOwner
        ) { result ->
           result.getContentIfNotHandled()?.let {
            when(it.state){
                ResourceState.LOADING ->{
                    Timber.d("loading...")
                }

                ResourceState.SUCCESS ->{
                    LoadingDialog.dismiss()
                    if (context != null) {
                        Toast.makeText(context, "Images has been uploaded successfully.", Toast.LENGTH_SHORT).show()
                    }
                    Timber.d("success")
                }

                ResourceState.ERROR ->{
                    LoadingDialog.dismiss()
                    Timber.e("error...")
                    Timber.e(it.message)
                    it.data?.let {data->
                        data.errorResponse?.let {err->
                            context?.let {
                                LoadingDialog.handleErrorResponse(data.errorResponse!!, requireContext())
                            }
                        }
                    }
                }

                else ->{

                }
            }
           }
        }
    }

    private fun onClickCallCustomer() {
        // The request's mobile number is used when both the request and its number exist.
        // Otherwise the project's number is used.
        binding.btnCallCustomer.setOnClickListener { v: View? ->
            //If we have project request then we will take contact details from request
            if (project?.request != null && project?.request?.mobileNumber != null) {
                ContactIntents.call(
                    requireActivity(),
                    project?.request?.mobileNumber.toString()
                )
                // Every call is logged. A successful log of this action then moves an Open project
                // to Followup in observeLogProjectActions.
                actionName = "ACTION_CALL_CUSTOMER"
                logProjectActions(actionName!!)
            } else {
                ContactIntents.call(
                    requireActivity(),
                    project?.mobileNumber.toString()
                )
                actionName = "ACTION_CALL_CUSTOMER"
                logProjectActions(actionName!!)
            }
        }
    }

    private fun startWhatsAppConversation() {
        // The number follows the same preference as the call button: the request's number when
        // present, otherwise the project's.
        binding.btnWhatsapp.setOnClickListener { view: View? ->
            //If we have project request then we will take contact details from request
            val number: String = if (project?.request != null) {
                if (project?.request?.mobileNumber != null)
                    project?.request?.mobileNumber.toString() else
                    project?.mobileNumber.toString()
            } else {
                project?.mobileNumber.toString()
            }

            // The chat opens and the action is logged only for a non-blank number.
            if (!StringChecks.anyNullOrBlank(number)) {
                ContactIntents.openWhatsAppChat(
                    requireActivity(),
                    number, getString(R.string.hi)
                )
                actionName = "ACTION_WHATSAPP_CUSTOMER"
                logProjectActions(actionName!!)
            }
            // On every tap an Open project is moved to Followup, whether or not the chat was
            // opened above.
            if (project?.status == "Open") {
                updateProjectStatus("Followup")
            }
        }
    }

    private fun logProjectActions(action: String) {
        // Without a project id no log is sent, but the observer is still attached.
        project?.id?.let {
            projectViewModel.logProjectActions(
                it, action
            )
        }
        observeLogProjectActions()
    }

    private fun observeLogProjectActions() {
        projectViewModel.logProjectActionsResult.observe(
            viewLifecycleOwner
        ) { result ->
           result.getContentIfNotHandled()?.let {
            when(it.state){
                ResourceState.LOADING ->{
                    Timber.d("loading...")
                }

                ResourceState.SUCCESS ->{
                    Timber.d("success")
                    // Only call actions trigger the status change here. A WhatsApp tap has already
                    // changed the status in startWhatsAppConversation, so its log success does
                    // nothing more.
                    if (actionName == "ACTION_CALL_CUSTOMER") {
                        if (project?.status == "Open") {
                            updateProjectStatus("Followup")
                        }
                    }
                }

                ResourceState.ERROR ->{
                    Timber.e("error...")
                    Timber.e(it.message)
                    it.data?.let {data->
                        data.errorResponse?.let {err->
                            context?.let {
                                LoadingDialog.handleErrorResponse(data.errorResponse!!, requireContext())
                            }
                        }
                    }
                }

                else ->{

                }
            }
           }
        }
    }

    private fun onClickCancel() {
        binding.btnCancel.setOnClickListener { v: View? -> dialogCancel() }
    }

    private fun onClickRequestReview() {
        binding.btnRequestReview.setOnClickListener { v: View? -> sendReviewRequest() }
    }

    //asks for confirmation and marks the project as completed
    private fun onClickComplete() {
        binding.btnComplete.setOnClickListener { v: View? ->
            MaterialAlertDialogBuilder(activity!!, R.style.AlertDialogTheme)
                .setMessage("Do you want to complete?")
                .setPositiveButton("Yes") { dialog, _ ->
                    status = "Completed"
                    updateProjectStatus("Completed")
                    binding.btnRequestReview.visibility = View.VISIBLE
                    myMenu?.findItem(R.id.cancelMenu)?.setVisible(false)
                    myMenu?.findItem(R.id.uploadProjectsMenu)?.setVisible(true)
                    binding.btnComplete.visibility = View.GONE
                    binding.btnCallCustomer.visibility = View.GONE
                    binding.btnWhatsapp.visibility = View.GONE
                    binding.btnQuote.visibility = View.GONE
                    binding.btnAppointment.visibility = View.GONE
                    dialog.dismiss()
                }
                .setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
                .setCancelable(false)
                .show()
        }
    }

    private fun onClickOnQuoteBtn() {
        // Builds the quote dialog with an amount field and a unit dropdown that starts at Per job.
        val customAlertDialogBuilder = LayoutInflater.from(activity).inflate(R.layout.projects_custom_dialog, null, false)
        val quoteAmount = customAlertDialogBuilder.findViewById<TextInputEditText>(R.id.tv_quote_amount)
        val options = this.resources.getStringArray(R.array.quoteUnit)
        val arrayAdapter: ArrayAdapter<String> = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, options)
        val optionsMenu = customAlertDialogBuilder.findViewById<AutoCompleteTextView>(R.id.tv_select_quote_unit)
        optionsMenu.setText("Per job")
        optionsMenu.setAdapter(arrayAdapter)
        // Both buttons get null listeners here and the positive one is wired after show(). That
        // way an invalid amount keeps the dialog open instead of closing it automatically.
        val alertDialog = AlertDialog.Builder(context).setView(customAlertDialogBuilder).setTitle("Send Quotation")
            .setPositiveButton("Send", null)
            .setNegativeButton("Cancel", null)
            .show()
        // Dialog buttons exist only after show(), so their colour and click handler are set after
        // it.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.md_theme_dark_surface
            )
        )
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener {
            val amount = quoteAmount.text.toString()
            // Trimming with it <= ' ' strips spaces and control characters at both ends. For
            // example, " 1500 " becomes 1500 and parses, while an empty field or "abc" gets the
            // field error instead.
            val trimmedAmount = amount.trim { it <= ' ' }
            if (trimmedAmount.toDoubleOrNull() != null) {
                // Maps the dropdown text to the API unit: Per job becomes PER_JOB, Per hour
                // becomes PER_HOUR, and any other text becomes PER_SQFT.
                if (optionsMenu.text.toString() == "Per job") {
                    updateQuote("PER_JOB",trimmedAmount.toDouble())
                    alertDialog.dismiss()
                } else if (optionsMenu.text.toString() == "Per hour") {
                    updateQuote("PER_HOUR",trimmedAmount.toDouble())
                    alertDialog.dismiss()
                } else {
                    updateQuote("PER_SQFT",trimmedAmount.toDouble())
                    alertDialog.dismiss()
                }
            } else {
                quoteAmount.error = "Quote Amount is empty"
            }
            // After a valid quote is sent, a chat opens with a prefilled message quoting the
            // amount and unit, provided a phone number is available.
            if (trimmedAmount.toDoubleOrNull() != null) {
                // The quote message takes its contact details from the request, the phone falling
                // back to the project's as the call and WhatsApp buttons do.
                val phone = (project?.request?.mobileNumber ?: project?.mobileNumber).toString()
                val customerName = project?.request?.customerName
                val service = project?.request?.service
                val quoteMessage = "Hi *$customerName* ,\n\nThank you for connecting with us for service request $service\n\nThe quote is : *Rs. $amount* ${optionsMenu.text}\n\nLooking forward serving you.\n\nSincerely, \n${company?.name}\nSunvale Verified Partner"
                if (!StringChecks.anyNullOrBlank(phone)) {
                    ContactIntents.openWhatsAppChat(requireActivity(), phone, quoteMessage)
                }
            }
        }
    }

    private fun updateQuote(quoteUnit: String, quoteAmount: Double) {
        // Without a project id no quote is sent, but the observer is still attached.
        project?.id?.let {
            projectViewModel.updateQuote(
                it, quoteUnit, quoteAmount
            )
        }
        observeQuotation()
    }

    private fun observeQuotation() {
        projectViewModel.updateQuoteResult.observe(
            viewLifecycleOwner
        ) { result ->
           result.getContentIfNotHandled()?.let {
            when(it.state){
                ResourceState.LOADING ->{
                    LoadingDialog.show(context, "loading...", false)
                    Timber.d("loading...")
                }

                ResourceState.SUCCESS ->{
                    LoadingDialog.dismiss()
                    if (context != null) {
                        Toast.makeText(context, "Thanks, quote data has been updated", Toast.LENGTH_LONG).show()
                    }

                    // A quote on an Open project moves it to Followup, as calling and chatting do.
                    if (project?.status == "Open") {
                        updateProjectStatus("Followup")
                    }
                    Timber.d("success")
                }

                ResourceState.ERROR ->{
                    LoadingDialog.dismiss()
                    Timber.e("error...")
                    Timber.e(it.message)
                    it.data?.let {data->
                        data.errorResponse?.let {err->
                            context?.let {
                                LoadingDialog.handleErrorResponse(data.errorResponse!!, requireContext())
                            }
                        }
                    }
                }

                else ->{

                }
            }
           }
        }
    }

    private fun dialogComplete() {
        // Shown only when a status update's reply text is Completed.
        MaterialAlertDialogBuilder(activity!!, R.style.AlertDialogTheme)
            .setTitle("Completed")
            .setIcon(R.drawable.ic_complete)
            .setMessage("Your job has been completed.")
            .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }.show()
    }

    private fun dialogCancel() {
        // Reached from the cancel button and from the cancel menu item. Confirming sends Cancelled
        // and hides the action buttons and the payment button at once.
        MaterialAlertDialogBuilder(activity!!, R.style.AlertDialogTheme)
            .setMessage("Do you want to cancel?")
            .setPositiveButton("Yes") { dialog, _ ->
                status = "Cancelled"
                updateProjectStatus("Cancelled")
                binding.btnComplete.visibility = View.GONE
                binding.btnUpdateStatus.visibility = View.GONE
                binding.btnRequestReview.visibility = View.GONE
                myMenu?.findItem(R.id.cancelMenu)?.setVisible(false)
                binding.btnCallCustomer.visibility = View.GONE
                binding.btnWhatsapp.visibility = View.GONE
                binding.btnQuote.visibility = View.GONE
                binding.btnpaymentRequest.visibility = View.GONE
                binding.btnAppointment.visibility = View.GONE
                dialog.dismiss()
            }
            .setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .show()
    }

    private fun setMenu() {
        // The provider is bound to viewLifecycleOwner at RESUMED, so its items are shown only
        // while the view is resumed and are removed when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.project_detail_menu, menu)
                // Kept so fillData and the result observers can toggle items. Until this runs,
                // their myMenu calls do nothing.
                myMenu = menu
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.cancelMenu -> {
                        dialogCancel()
                        return true
                    }
                    R.id.requestMenu -> {
                        // The job id and project reach RequestedPaymentFragment through its static
                        // fields, set before navigating.
                        RequestedPaymentFragment.jobId = jobId
                        RequestedPaymentFragment.project = project
                        this@ProjectDetailFragment.findNavController()
                            .navigate(R.id.requestedPaymentFragment)
                        return true
                    }

                    R.id.uploadProjectsMenu -> {
                        openGalleryForImage()
                        return true
                    }

                    R.id.reportMenu -> {
                        // A report starts only when the status is not Completed and reported is
                        // exactly false. A null reported flag is refused like a completed project.
                        if (project?.status != "Completed") {
                            if (project?.reported == false) {
                                reportProject()
                                return true
                            }
                        }

                        if (project?.reported == true) {
                            Toast.makeText(context, "Report denied, project has been reported", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context, "Report denied, project has been completed", Toast.LENGTH_SHORT).show()
                        }
                        return true
                    }
                }
                // Returning false leaves items not listed here to other menu providers.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun reportProject() {
        // The local reported flag is checked first. It is set to true after a successful report,
        // so a second report in the same session is refused here.
        if (project?.reported == true) {
            if (context != null) {
                Toast.makeText(context, "Job has already been be reported.", Toast.LENGTH_LONG).show()
            }
            return
        }

        //Comparing job created date and current date to restrict customer to report a lead until 3 days
        if (project?.createdOn != null) {
            val currentDate = Date().time
            // The age is in seconds, and 259200 is three days of 86400 seconds. A project created
            // two days ago gives 172800 and passes, while one created four days ago gives 345600
            // and is refused.
            val timeDifference = (currentDate - project?.createdOn!!.time) / 1000
            if (timeDifference > 259200) {
                Toast.makeText(context, "Job cannot be reported after 3 days.", Toast.LENGTH_LONG).show()
                return
            }

            val customAlertDialogBuilder = LayoutInflater.from(activity).inflate(R.layout.dialog_refund_view, null, false)
            val group = customAlertDialogBuilder.findViewById<RadioGroup>(R.id.groupRadio)
            val layout = customAlertDialogBuilder.findViewById<LinearLayout>(R.id.reportReasonLayout)
            val reason = customAlertDialogBuilder.findViewById<EditText>(R.id.reason)
            val alertDialog = AlertDialog.Builder(context).setView(customAlertDialogBuilder)
                .setPositiveButton("Send", null)
                .setNegativeButton("Cancel", null)
                .show()
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.md_theme_dark_surface))
            // Holds the chosen report type for the Send handler. It stays null until a known radio
            // button is checked.
            val onClickMessage = arrayOfNulls<String>(1)
            val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                // Maps the checked radio button to the report type sent: price, location, service
                // or others.
                when (group.checkedRadioButtonId) {
                    R.id.priceMismatchBtn -> {
                        onClickMessage[0] = "price"
                    }

                    R.id.locationMismatchBtn -> {
                        onClickMessage[0] = "location"
                    }

                    R.id.serviceMismatchBtn -> {
                        onClickMessage[0] = "service"
                    }

                    R.id.othersMismatchBtn -> {
                        onClickMessage[0] = "others"
                    }

                    else -> {}
                }
                val reportMessage = reason.text.toString()
                // With no radio button checked nothing is sent, but the dialog still closes.
                if (onClickMessage[0] != null) {
                    sendReportProject(reportMessage, onClickMessage[0]!!)
                }
                alertDialog.dismiss()
            }
                //shows the reason field once a report type is chosen
            group.setOnCheckedChangeListener { group1: RadioGroup?, checkedId: Int ->
                    layout.visibility = View.VISIBLE
                }
            // Send stays disabled until the reason contains non-blank text, and is disabled again
            // if the text is cleared.
            reason.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    positiveButton.isEnabled = !s.isNullOrBlank()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            alertDialog.show()
            // Disabled once the dialog is on screen, so Send starts disabled until the text
            // watcher enables it.
            positiveButton.isEnabled = false
        }
    }

    private fun sendReportProject(reportMessage: String, reportType: String) {
        // The request carries the report type and the free-text reason, and is sent for
        // project.id. Without an id nothing is sent.
        val request = CompanyJobReportRequest()
        request.reportType = reportType
        request.message = reportMessage
        val id = project?.id
        id?.let {
            projectViewModel.reportProject(
                it, request
            )
        }
        observeReportedProject()
    }

    private fun observeReportedProject() {
        projectViewModel.reportProjectResult.observe(
            viewLifecycleOwner
        ) { result ->
           result.getContentIfNotHandled()?.let {
            when(it.state){
                ResourceState.LOADING ->{
                    LoadingDialog.show(context, "loading...", false)
                    Timber.d("loading...")
                }

                ResourceState.SUCCESS ->{
                    LoadingDialog.dismiss()
                    binding.tvProjectReported.visibility = View.VISIBLE
                    binding.tvTextStatus.visibility = View.GONE
                    binding.tvProjStatus.visibility = View.GONE
                    if (context != null) {
                        Toast.makeText(context, "Thanks for reporting lead. We will take a required action", Toast.LENGTH_LONG).show()
                    }
                    // The local copy is marked reported so the menu and reportProject refuse a
                    // second report. Then every action button is hidden.
                    project?.reported = true
                    binding.btnComplete.visibility = View.GONE
                    binding.btnUpdateStatus.visibility = View.GONE
                    binding.btnRequestReview.visibility = View.GONE
                    binding.btnCallCustomer.visibility = View.GONE
                    binding.btnWhatsapp.visibility = View.GONE
                    binding.btnpaymentRequest.visibility = View.GONE
                    binding.btnQuote.visibility = View.GONE
                    myMenu?.findItem(R.id.cancelMenu)?.setVisible(false)
                    binding.btnAppointment.visibility = View.GONE
                    //updating project status to cancelled automatically once the lead is reported
                    if (project?.status != "Cancelled") {
                        updateProjectStatus("Cancelled")
                    }
                }

                ResourceState.ERROR ->{
                    LoadingDialog.dismiss()
                    Timber.e("error...")
                    Timber.e(it.message)
                    it.data?.let {data->
                        data.errorResponse?.let {err->
                            context?.let {
                                LoadingDialog.handleErrorResponse(data.errorResponse!!, requireContext())
                            }
                        }
                    }
                }

                else ->{

                }
            }
           }
        }
    }

    private fun sendReviewRequest() {
        // Without a project id no request is sent, but the observer is still attached.
        project?.id?.let { projectViewModel.sendReviewRequest(it) }
        observeSentReviewRequest()
    }

    private fun observeSentReviewRequest() {
        projectViewModel.sendReviewRequestResult.observe(
            viewLifecycleOwner
        ) { result ->
           result.getContentIfNotHandled()?.let {
            when(it.state){
                ResourceState.LOADING ->{
                    LoadingDialog.show(context, "loading...", false)
                    Timber.d("loading...")
                }

                ResourceState.SUCCESS ->{
                    LoadingDialog.dismiss()
                    if (context != null) {
                        Toast.makeText(context, "We have sent review request to a customer", Toast.LENGTH_LONG).show()
                    }
                    Timber.d("success")
                }

                ResourceState.ERROR ->{
                    LoadingDialog.dismiss()
                    Timber.e("error...")
                    Timber.e(it.message)
                    it.data?.let {data->
                        data.errorResponse?.let {err->
                            context?.let {
                                LoadingDialog.handleErrorResponse(data.errorResponse!!, requireContext())
                            }
                        }
                    }
                }

                else ->{

                }
            }
           }
        }
    }


    //Methods related to workBell

    //Method to get isWorkbellAppInstalled or not
    private fun isWorkbellAppInstalled(): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is not installed. That
            // case returns false after an install prompt.
            activity?.packageManager!!.getPackageInfo("in.workbell.app.workm", PackageManager.GET_META_DATA).let {
                true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "Please install Workbell to proceed!", Toast.LENGTH_SHORT).show()
            false
        }
    }


    //Method to redirect the user to Workbell Play store
    private fun redirectToPlayStore() {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=in.workbell.app.workm")
        // Opens the store listing through an ACTION_VIEW intent on the web URL. The system picks
        // the store app or a browser to handle it.
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }


    //Method to navigate to WorkbellApplication
    private fun navigateToWorkbell(action: String) {
        // Launches the external app by an intent action, with the requested action and the
        // external project id in the extras. NEW_TASK with CLEAR_TASK starts it in a fresh task.
        // If launching throws, the user is asked to update and sent to the store listing.
        if (isWorkbellAppInstalled()) {
            try {
                val intent = Intent("in.workbell.app.workm.presentation.ui.splash.SplashActivity")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.type = "text/plain"
                //sending data to the next activity using bundle
                val b = Bundle()
                b.putString("action", action)
                b.putString("workbellProjectId", jobExternalProjectId)
                intent.putExtras(b)
                startActivity(intent)
            } catch (e: Exception) {
                Timber.e(e)
                Toast.makeText(context, "Please update your Workbell Application!", Toast.LENGTH_LONG).show()
                redirectToPlayStore()
            }
        } else {
            redirectToPlayStore()
        }
    }

    //Method to navigate to Workbell Auth Activity
    private fun navigateToWorkbellLogin() {
        // The company id is handed to the sign-in fragment through its static field, preferring
        // the project's id over the request's. With neither, the field keeps its previous value.
        val intent = Intent(context, WorkbellAuthActivity::class.java)
        // For passing the companyId to the WorkbellVerifyOtpSigninFragment for login
        if(project?.companyId != null) {
            WorkbellVerifyOtpSigninFragment.companyId = project?.companyId
        }else if(project?.request?.companyId != null){
            WorkbellVerifyOtpSigninFragment.companyId = project?.request?.companyId
        }
        startActivity(intent)
    }


    //OnClick on the Estimate Button
    private fun onClickCreateEstimate() {
        // Each of the three buttons calls createExternalProject with a different action string.
        binding.createEstimate.setOnClickListener { createExternalProject("ESTIMATE") }
    }

    //onClick on the Invoice Button
    private fun onClickCreateInvoice() {
        binding.createInvoice.setOnClickListener { createExternalProject("INVOICE") }
    }

    //OnClick on the Work Order Button
    private fun onClickCreateWorkOrder() {
        binding.createWorkOrder.setOnClickListener { createExternalProject("WORKORDER") }
    }


    //Creating the ExternalProject
    private fun createExternalProject(action: String) {
        // Without an auth token the user is sent to login. With one, a project that already has an
        // external id opens the external app directly. Otherwise a form is built from the
        // project's own fields, not the request's, and sent; the result observer then opens the
        // app with the returned id.
        if (workbellAuthToken == null) {
            Toast.makeText(context, "Please Login to Workbell and try again!", Toast.LENGTH_LONG).show()
            navigateToWorkbellLogin()
        } else {
            if (project?.externalProjectId != null) {
                this.jobExternalProjectId = project?.externalProjectId
                navigateToWorkbell(action)
            } else {
                val externalProjectForm = ExternalProjectForm().apply {
                    title = project?.serviceName
                    description = project?.message
                    leadSource = "FENRELIA"
                    clientName = project?.customerName
                    mobileNumber = project?.mobileNumber
                    address1 = project?.location
                    lat = project?.lat
                    lng = project?.lng
                    fenreLiaJobId = project?.id
                    this.city = project?.cityName
                }

                val crm = Crm().apply {
                    crmId = workbellAccountId
                    crmAuthKey = workbellAuthToken
                }
                // The stored CRM account id and auth key go inside the form, so the server can act
                // on the external account.
                externalProjectForm.crmValue = crm

                // The request's company id is used when the project has none.
                observeCreateExternalProject(action)
                (project?.companyId ?: project?.request?.companyId)?.let {
                    homeViewModel.createExternalProject(it, externalProjectForm)
                }
            }
        }
    }


    //To get the observe ExternalProject
    private fun observeCreateExternalProject(action: String) {
        // The previous tap's observer goes, so the result is taken with this tap's action.
        homeViewModel.jobExternalProjectIdResult.removeObservers(viewLifecycleOwner)
        homeViewModel.jobExternalProjectIdResult.observe(
            viewLifecycleOwner
        ) { result ->

            result.getContentIfNotHandled()?.let {
            when(it.state) {
                ResourceState.LOADING ->{
                    LoadingDialog.show(context, "loading...", false)
                    Timber.d("loading...")
                }

                ResourceState.SUCCESS-> if (it.data != null) { // a null payload is the view model's reset
                    Timber.d("success")
                    LoadingDialog.dismiss()
                    // A success with an empty id is treated as a login problem, so the user is
                    // sent back to the CRM login flow.
                    if (!(it.data?.stringResponse.isNullOrEmpty())) {
                        jobExternalProjectId = it.data?.stringResponse
                        navigateToWorkbell(action)
                    } else {
                        Toast.makeText(context, "Please Login to Workbell and try again!", Toast.LENGTH_LONG).show()
                        navigateToWorkbellLogin()
                    }
                }

                ResourceState.ERROR ->{
                    LoadingDialog.dismiss()
                    Timber.e("error...")
                    Timber.e(it.message)
                    it.data?.let {data->
                        data.errorResponse?.let {err->
                            context?.let {
                                LoadingDialog.handleErrorResponse(data.errorResponse!!, requireContext())
                            }
                        }
                    }
                }

                else ->{

                }

            }
            }

        }
    }

}
