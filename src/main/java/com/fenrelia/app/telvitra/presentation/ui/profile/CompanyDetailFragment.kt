/*
 * Shows a company's details in an editable form, saves edits and uploads a new logo picked from
 * the gallery. When the view is created it asks sessionManager to fetch the company for the shared
 * companyId, then refills the form each time the session's company LiveData emits. The save menu
 * item and the logo picker both check the connection first. Saving then validates the form and
 * sends a CompanyRequest through profileViewModel, while a picked image is decoded, written to the
 * cache directory and passed to uploadCompanyLogo. Either result finishes the host activity on
 * success, and on error hands the server's error response to LoadingDialog.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.telvitra.R
import common.ContactIntents
import app.resource.ResourceState
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CompanyDetailBinding
import logging.Logger
import network.NetworkRetryCallback
import app.util.LoadingDialog
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.requests.CompanyRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@AndroidEntryPoint
class CompanyDetailFragment: Hilt_CompanyDetailFragment(R.layout.fragment_company_detail){

    private lateinit var binding: CompanyDetailBinding
    /**
     * Registered in init because registerForActivityResult has to be called before the fragment is
     * created; registering later, in onViewCreated for example, would throw.
     */
    private lateinit var someActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the image file last written from a picked image; startUploadLogo sends it only when
     * both it and companyId are set.
     */
    private var logoFile: File? = null
    private lateinit var menuHost: MenuHost

    companion object{
        /**
         * Kept in the companion, so one value is shared by every instance and must be set before
         * the view is created for fetchCompany to run; updateCompany also needs it to be non-null.
         */
        var companyId: Long? = null
    }

    init {
        // Decodes the picked image, caches it as a file and uploads it as the company logo
        someActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result.data?.let {
                // result.data is the returned Intent, and its own data is the content Uri of the
                // chosen image.
                val imageUri = it.data
                var bm: Bitmap? = null
                try {
                    // Below Android P the MediaStore bitmap call is used and from P on
                    // ImageDecoder; an IOException while decoding leaves bm null, so nothing is
                    // written or uploaded.
                    bm = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        MediaStore.Images.Media.getBitmap(context!!.contentResolver, imageUri)
                    } else {
                        val source = ImageDecoder.createSource(context!!.contentResolver, imageUri!!)
                        ImageDecoder.decodeBitmap(source)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (bm == null) return@let

                var file: File? = null

                try {
                    val dir = context!!.cacheDir
                    // Every pick writes to the same fixed name in the cache directory, so only the
                    // latest image is kept there.
                    file = File(dir, "image.jpg")
                    val outputStream = FileOutputStream(file)
                    if (bm != null) {
                        bm.compress(Bitmap.CompressFormat.PNG, 95, outputStream)
                        outputStream.flush()
                        outputStream.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                file?.let {
                    logoFile = it
                    // uploadLogo checks the connection before startUploadLogo sends the file.
                    uploadLogo()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CompanyDetailBinding.bind(view)
        // The host activity acts as the menu host for the save item added in setMenu.
        menuHost = activity!!
        setMenu()
        // observeCompany is registered whether or not companyId is set, so without an id the form
        // shows whatever company the session already holds.
        companyId?.let {
            sessionManager.fetchCompany(it)
        }

        observeCompany()
        observeSavedCompany()
        onClickUploadLogo()
    }

    private fun observeCompany(){
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; a null company
        // leaves the form unchanged.
        sessionManager.getCompany().observe(viewLifecycleOwner){company->
            company?.let {
                fillData(company = it)
            }
        }
    }

    private fun fillData(company: Company){
        binding.companyName.editText?.setText(company.name)
        binding.companyEmail.editText?.setText(company.email)
        // The field always begins with "+91"; for example a mobileNumber of "9876543210" is shown
        // as "+919876543210", 13 characters, the length isValid expects, and updateCompany strips
        // the prefix before sending.
        var mobile = "+91"
        company.mobileNumber?.let {
            mobile += it
        }
        binding.companyMobile.editText?.setText(mobile)
        // The session's company can change while the form is shown, so a missing phone number or
        // city clears its field rather than keeping the previous company's value.
        company.phoneNumber?.let {
            binding.companyPhone.editText?.setText(it.toString())
        } ?: binding.companyPhone.editText?.setText("")

        company.email?.let {
            binding.companyEmail.editText?.setText(it)
        }

        binding.companyAddress.editText?.setText(company.address)

        company.city?.let {
            binding.companyCity.editText?.setText(it.name)
        } ?: binding.companyCity.editText?.setText("")

        binding.companyZipcode.editText?.setText(company.zipCode)

        // With a logoUrl the logo layout replaces the placeholder and Glide loads that path from
        // the portal host with a 150x150 size query; without one the placeholder is shown.
        if (company.logoUrl!=null){
            binding.companyLogoPlaceHolderLayout.visibility = View.GONE
            binding.companyLogoLayout.visibility = View.VISIBLE
            Glide
                .with(requireContext())
                .load("https://company-portal.example" + company.logoUrl+ "?size=150x150-0")
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.companyLogo);
        }else{
            binding.companyLogoPlaceHolderLayout.visibility = View.VISIBLE
            binding.companyLogoLayout.visibility = View.GONE
        }
    }

    /**
     * Returns true only when address, zipcode, city, name, mobile and email are all non-empty and
     * the mobile text has at least 13 characters; the phone field is not checked.
     */
    private fun isValid(): Boolean{
        // The when stops at the first invalid field it finds, so only that field gets an error
        // message per save attempt.
        when{
            binding.companyAddress.editText?.text.isNullOrEmpty()->{
                binding.companyAddress.editText?.error = "Please enter valid address"
                return false
            }
            binding.companyZipcode.editText?.text.isNullOrEmpty()->{
                binding.companyZipcode.editText?.error = "Please enter valid pincode"
                return false
            }
            binding.companyCity.editText?.text.isNullOrEmpty()->{
                binding.companyCity.editText?.error = "Please enter valid city"
                return false
            }
            binding.companyName.editText?.text.isNullOrEmpty()->{
                binding.companyName.editText?.error = "Please enter valid company name"
                return false
            }
            // A bare "+91" is non-empty but only 3 characters long, so a number left empty after
            // the prefix still fails here.
            binding.companyMobile.editText?.text.isNullOrEmpty() || binding.companyMobile.editText?.text?.length!! < 13 ->{
                binding.companyMobile.editText?.error = "Please enter valid mobile number"
                return false
            }
            binding.companyEmail.editText?.text.isNullOrEmpty()->{
                binding.companyEmail.editText?.error = "Please enter valid email id"
                return false
            }
        }
        return true
    }
    private fun openGalleryForImage() {
        // ACTION_PICK with an image MIME type lets the user choose any image, and the result
        // arrives in the launcher registered in init.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        someActivityResultLauncher.launch(intent)
    }


    private fun setMenu(){
        // Adding the provider with viewLifecycleOwner and RESUMED shows the save item only while
        // the view is resumed and removes it when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.saveMenu){
                    saveCompany()
                    return true
                }
                // Returning false leaves other item ids to the activity or other providers.
                return false
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.save_menu, menu)
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun startUploadLogo() {
        // The upload request is sent only when both values are set, but the result observer is
        // registered in either case.
        if (companyId !=null && logoFile != null){
            profileViewModel.uploadCompanyLogo(companyId!!, logoFile!!)
        }
        observeUploadedCompanyLogo()
    }

    private fun updateCompany(){
        val request = CompanyRequest()
        request.address = binding.companyAddress.editText?.text.toString()
        request.city = binding.companyCity.editText?.text.toString()
        request.name = binding.companyName.editText?.text.toString()
        request.email = binding.companyEmail.editText?.text.toString()
        // Fixed to "91", the same country as the "+91" prefix shown in the mobile field.
        request.countryCode = "91"

        // The mobile field shows the country prefix, which is sent separately
        var mobile = binding.companyMobile.editText?.text.toString()
        // For example "+919876543210" becomes "9876543210" before it is put in the request.
        if (mobile.startsWith("+91")){
            mobile = mobile.replace("+91","")
        }
        request.mobileNumber = mobile

        request.phoneNumber = binding.companyPhone.editText?.text.toString()
        request.zipcode = binding.companyZipcode.editText?.text.toString()
        request.email = binding.companyEmail.editText?.text.toString()
        profileViewModel.updateCompany(companyId!!, request)

    }

    private fun observeSavedCompany(){
        profileViewModel.getUpdatedCompanyResult().observe(viewLifecycleOwner){
            it.getContentIfNotHandled()?.let {event->
                when(event.state){
                    ResourceState.LOADING->{
                        Logger.info("loading...")
                    }

                    ResourceState.ERROR->{
                        Logger.error("error...")
                        Logger.error(event.message)
                        val companyResponse = event.data
                        val errorResponse = companyResponse?.errorResponse
                        errorResponse?.let { response->
                            context?.let {
                                LoadingDialog.handleErrorResponse(
                                    response = response,
                                    context = it
                                )
                            }
                        }
                    }

                    ResourceState.SUCCESS->{
                        // Finishing the host activity ends the edit screen once the update
                        // succeeds.
                        activity?.finish()
                        Logger.info("success")
                    }
                }
            }
        }
    }

    private fun observeUploadedCompanyLogo(){
        profileViewModel.getUploadedLogoResult().observe(viewLifecycleOwner){
            it.getContentIfNotHandled()?.let {event->
                when(event.state){
                    ResourceState.LOADING->{
                        Logger.info("loading...")
                    }

                    ResourceState.ERROR->{
                        Logger.error("error...")
                        Logger.error(event.message)
                        val companyResponse = event.data
                        val errorResponse = companyResponse?.errorResponse
                        errorResponse?.let { response->
                            context?.let {
                                LoadingDialog.handleErrorResponse(response, it)
                            }
                        }
                    }

                    ResourceState.SUCCESS->{
                        // The toast is shown before the activity finishes, so the user still sees
                        // the confirmation.
                        Toast.makeText(context, "Logo has been uploaded", Toast.LENGTH_SHORT).show()
                        activity?.finish()
                        Logger.info("success")
                    }
                }
            }
        }
    }
    private fun onClickUploadLogo(){
        binding.changeCompanyLogo.setOnClickListener {
            openGalleryForImage()
        }
    }

    private fun saveCompany(){
        // Validation and the update run only from onSuccess, and onRetry starts the whole
        // connection check again.
        ContactIntents.checkConnection(requireActivity(), object : NetworkRetryCallback{
            override fun onFailure() {
                // A Snackbar needs a view to attach to, so when the view is gone the message falls
                // back to a Toast.
                view?.let {
                    Snackbar.make(it,"No internet Connection", Snackbar.LENGTH_SHORT).show()
                }?: Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess() {
                if (isValid()){
                    updateCompany()
                }
            }

            override fun onRetry() {
                saveCompany()
            }

        })
    }

    private fun uploadLogo(){
        // Same connection flow as saveCompany, but onSuccess starts the logo upload instead of
        // validating the form.
        ContactIntents.checkConnection(activity!!, object : NetworkRetryCallback{
            override fun onFailure() {
                view?.let {
                    Snackbar.make(it,"No internet Connection", Snackbar.LENGTH_SHORT).show()
                }?: Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess() {
                startUploadLogo()
            }

            override fun onRetry() {
                // Retrying calls uploadLogo again, which checks the connection once more before
                // uploading the same logoFile.
                uploadLogo()
            }

        })
    }

    fun onConnectionEstablished(status: Int) {

    }

    fun onUserCanceled(status: Int) {

    }
}
