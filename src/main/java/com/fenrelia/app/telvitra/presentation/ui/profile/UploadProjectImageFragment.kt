/*
 * Lets the user pick up to ten gallery images, compress them and upload them as project images for
 * a chosen company and service. When the view is created, the session's first company sets the
 * toolbar title and companyId, which triggers a request for that company's services. Their names
 * fill the service dropdown. The upload button checks that the service field has text before
 * opening the picker. The picked images are then read, compressed and passed to the project view
 * model with companyId and the service id matched by name, while the options menu lets the user
 * switch company, which reloads the services.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.Service
import id.zelory.compressor.Compressor
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ServiceFormBinding
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch
import logging.Logger
import app.resource.ResourceState
import util.FileUtil
import app.util.LoadingDialog

@AndroidEntryPoint
class UploadProjectImageFragment : Hilt_UploadProjectImageFragment(R.layout.fragment_upload_project_image) {
    /**
     * Bound in onViewCreated, and every listener and observer below reads it, so none of them may
     * run before that.
     */
    private lateinit var binding: ServiceFormBinding
    /**
     * Mirrors the option menu items in order, and onMenuItemSelected resolves a tapped title
     * against it, so it is rebuilt together with the menu.
     */
    private val companiesList = ArrayList<Company>()
    /**
     * Services of the current company from the last successful services result, and getServiceId
     * matches the field text against their names.
     */
    private val serviceList = ArrayList<Service>()
    /**
     * -1 means no company has been chosen yet, and getCompanyServices sends no request for it.
     */
    internal var companyId: Long? = -1
    /**
     * Overwritten on every getServiceId call, so it holds the latest lookup rather than a lasting
     * selection.
     */
    private var serviceId: Long? = null
    private lateinit var menuHost: MenuHost
    var serviceAdapter: ArrayAdapter<String>? = null

    /**
     * Registered as a field initializer because AndroidX result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val someActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            try {
                // Without a returned Intent there is nothing to read, so the callback ends before
                // any toast or dialog appears.
                val data = result.data ?: return@registerForActivityResult
                context?.let { Toast.makeText(it, "Image upload in Progress....", Toast.LENGTH_LONG).show() }
                // Every path below must dismiss this dialog: the upload observer does so on
                // success or error, and the early exits do it themselves.
                LoadingDialog.show(context, "Loading....", false)

                val actualImages = ArrayList<Uri>()
                val compressedImages = ArrayList<File>()

                // Runs in lifecycleScope, so reading and compressing are cancelled if the fragment
                // is destroyed.
                lifecycleScope.launch {
                    // A multi-image pick arrives in clipData, one item per image, and a single
                    // pick arrives as data, so clipData is checked first; picking three images
                    // gives itemCount 3 and three Uris.
                    if (data.clipData != null) {
                        for (index in 0 until data.clipData!!.itemCount) {
                            val imageUrl = data.clipData!!.getItemAt(index).uri
                            actualImages.add(imageUrl)
                        }
                    } else if (data.data != null) {
                        data.data?.let { actualImages.add(it) }
                    }

                    // At most 10 images are uploaded per selection
                    if (actualImages.isNotEmpty() && actualImages.size <= 10) {
                        try {
                            for (actualImage in actualImages) {
                                // Each Uri is copied to a File and then compressed, and one
                                // IOException abandons the whole batch, including images already
                                // compressed.
                                val file = FileUtil.fromUri(requireContext(), actualImage)
                                val compressedFile = Compressor.compress(requireContext(), file)
                                compressedImages.add(compressedFile)
                            }
                        } catch (e: IOException) {
                            Logger.info("Failed to read picture data!")
                            e.printStackTrace()
                            LoadingDialog.dismiss()
                            return@launch
                        }
                        if (compressedImages.isNotEmpty()) {
                            // If companyId is null or no service name matches the field, nothing
                            // is uploaded and the loading dialog is dismissed.
                            companyId?.let { id ->
                                getServiceId()?.let { selectedServiceId ->
                                    uploadProjectImages(id, selectedServiceId, compressedImages)
                                }
                            } ?: LoadingDialog.dismiss()
                        }
                    } else if (actualImages.isNotEmpty()) {
                        // Only a selection of more than ten images reaches this branch, so the
                        // dialog is dismissed here without an upload.
                        Toast.makeText(requireContext(), "you can upload 10 images only at a time.", Toast.LENGTH_LONG).show()
                        LoadingDialog.dismiss()
                        actualImages.clear()
                    }
                }
            } catch (e: IOException) {
                // This catch covers only code that runs directly in the callback, and exceptions
                // thrown inside the launched coroutine do not reach it.
                Logger.info("Failed to read picture data!")
                e.printStackTrace()
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = ServiceFormBinding.bind(view)
        // setMenu uses menuHost, so the host activity must be assigned first.
        menuHost = activity!!
        setMenu()

        // Only the first session company is preselected, and with no companies companyId stays -1
        // and no services are requested.
        val company = sessionManager.authValue.value?.companies
        if (!company.isNullOrEmpty()) {
            (activity as ProfileActivity).supportActionBar?.title = company[0].name
            companyId = company[0].id
        }

        getCompanyServices()
        observeCompanyServices()
        onClickUploadImage()
    }

    private fun getCompanyServices() {
        // A null id passes this test but is dropped by the let, so both null and -1 send no
        // request, while an id of 42 requests services for 42.
        if (companyId == null || companyId != -1L) {
            companyId?.let { id ->
                profileViewModel.getCompanyServices(id)
            }
        }
    }

    /**
     * Looks up the service whose name matches the text in the field. If several services share
     * that name, the last one wins. If nothing matches, null is returned.
     */
    internal fun getServiceId(): Long? {
        // Reset first so that a failed lookup cannot return an earlier match.
        serviceId = null
        for (service in serviceList) {
            // If editText is null, the text becomes the string "null", which is what gets
            // compared.
            if (service.name!! == binding.serviceLayout.editText?.text.toString()) {
                serviceId = service.id
            }
        }
        return serviceId
    }

    private fun observeCompanyServices() {
        profileViewModel.getCompanyServiceResult().observe(viewLifecycleOwner) {
            // A null content ends handling of this emission without touching the service list.
            val response = it.contentIfNotHandled
                ?: return@observe

            when (response.state) {
                ResourceState.LOADING -> Logger.info("loading...")
                ResourceState.SUCCESS -> {
                    val data = response.data
                    // Cleared before refilling so services from a previous company never mix in,
                    // and an empty result leaves the existing adapter untouched.
                    serviceList.clear()
                    if (!data?.serviceList.isNullOrEmpty()) {
                        data?.serviceList?.also { serviceList.addAll(it) }
                        val services: MutableList<String> = ArrayList()
                        for (service in serviceList) {
                            services.add(service.name!!)
                        }
                        // Names are added in serviceList order, but the selection is later
                        // resolved by name and not by position.
                        serviceAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, services.toTypedArray())
                        binding.serviceList.setAdapter(serviceAdapter)
                    }
                    Logger.info("success")
                }
                ResourceState.ERROR -> {
                    Logger.error("error...")
                    Logger.error(response.message)

                    // Only error responses that carry a body are shown to the user, and only while
                    // the fragment still has a context.
                    response.data?.errorResponse?.let { errorResponse ->
                        context?.let { ctx ->
                            LoadingDialog.handleErrorResponse(errorResponse, ctx)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun observeUploadedImages() {
        // Attached by uploadProjectImages right after the request is issued, and it closes the
        // loading dialog opened in the picker callback.
        projectViewModel.uploadedProjectImagesResult.observe(viewLifecycleOwner) {
            val response = it.contentIfNotHandled
                ?: return@observe

            when (response.state) {
                ResourceState.LOADING -> Logger.info("loading...")
                ResourceState.SUCCESS -> {
                    LoadingDialog.dismiss()
                    context?.let { Toast.makeText(it, "Images has been uploaded successfully.", Toast.LENGTH_SHORT).show() }
                    Logger.info("success")
                }
                ResourceState.ERROR -> {
                    LoadingDialog.dismiss()
                    Logger.error("error...")
                    Logger.error(response.message)

                    response.data?.errorResponse?.let { errorResponse ->
                        context?.let { ctx ->
                            LoadingDialog.handleErrorResponse(errorResponse, ctx)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun onClickUploadImage() {
        binding.uploadImageButton.setOnClickListener {
            // Validation runs before the picker so that no image is chosen without service text.
            if (validation()) {
                openGalleryForImage()
            }
        }
    }

    private fun openGalleryForImage() {
        // Whether multiple selection is offered depends on the app that handles ACTION_PICK, which
        // is why the result reads both clipData and data.
        val intent = Intent(Intent.ACTION_PICK)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.type = "image/*"
        someActivityResultLauncher.launch(intent)
    }

    private fun setMenu() {
        menuHost.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater,
                ) {
                    // The menu and companiesList are cleared together so that titles and companies
                    // stay in step.
                    menu.clear()
                    companiesList.clear()
                    val list: Collection<Company>? = sessionManager.companies.value
                    if (!list.isNullOrEmpty()) {
                        for (company in list) {
                            menu.add(company.name)
                            companiesList.add(company)
                        }
                    }
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    var handled = false
                    for (company in companiesList) {
                        // Every company with a matching name is applied in turn, so with duplicate
                        // names the last one sets companyId and getCompanyServices runs once per
                        // match.
                        if (company.name != null && company.name == menuItem.title) {
                            companyId = company.id
                            (activity as ProfileActivity).supportActionBar?.title = company.name
                            getCompanyServices()
                            handled = true
                        }
                    }
                    return handled
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    internal fun uploadProjectImages(
        companyId: Long,
        serviceId: Long,
        images: List<File>,
    ) {
        // The request is issued before its result observer is attached.
        projectViewModel.uploadProjectImages(companyId, serviceId, images)
        observeUploadedImages()
    }

    private fun validation(): Boolean {
        // Only emptiness is checked here, so text that matches no service passes and later yields
        // a null service id.
        if (binding.serviceLayout.editText?.text.isNullOrEmpty()) {
            binding.serviceList.error = "Please select the service"
            return false
        }
        return true
    }
}
