/*
 * Shows one company from the session's company list together with the profile details fetched for
 * it. onViewCreated selects the first session company, requests its details and starts observing
 * the view model result. A menu listing every session company lets the user switch, which replaces
 * company and companyId and requests again. Each successful result is stored in profileDetails and
 * drawn by fillData, which reads both fields.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.data.remote.model.ProfileDetails
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CompanyProfileBinding
import app.util.LoadingDialog
import logging.Logger
import app.response.WalletResponse
import app.resource.Event
import app.resource.Resource
import app.resource.ResourceState

@AndroidEntryPoint
class VendorDetailFragment : Hilt_VendorDetailFragment(R.layout.fragment_vendor_detail) {
    private lateinit var binding: CompanyProfileBinding
    private var company:Company? = null
    private lateinit var menuHost: MenuHost
    private var profileDetails: ProfileDetails? = null
    /**
     * Starts at -1, which getProfileDetails treats as no selection; it stays -1 when the session
     * has no companies, so no request is made.
     */
    private var companyId: Long? = -1
    /**
     * Holds the same companies, in the same order, as the menu entries built in onCreateMenu, so
     * onMenuItemSelected can map a clicked title back to a Company.
     */
    private var companiesList= ArrayList<Company>()

    /**
     * Does nothing until a company is selected; the address line joins address, city name and zip
     * code as street, city - zip.
     */
    private fun fillData(){
        if(company!=null){
            binding.companyNameLayout.editText?.setText(company?.name)
            binding.companyAddressLayout.editText?.setText(
                StringBuilder().append(company?.address)?.append(", ")
                    ?.append(company?.city?.name)?.append(" - ")
                    ?.append(company?.zipCode).toString() )

            // Profile details are shown only when present and the response code is not 405
            val details = profileDetails
            if(details != null && !"405".equals(details.code)){
                binding.profileDetailsLayout.visibility = View.VISIBLE
                binding.covidSupportText.visibility = View.GONE
                // The logo URL is the fixed host prefix followed by the template path from the
                // details, and Glide keeps both the original and the transformed image in its disk
                // cache.
                Glide.with(requireContext())
                    .load(StringBuilder().append("https://web.example").append(details.userImageUriTemplate).toString())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.companyLogo)

                binding.profileNameLayout.editText?.setText(details.firstName)
                // The shown id is a fixed prefix followed by the numeric id, so an id of 42 is
                // displayed as HT-00042.
                binding.profileIdLayout.editText?.setText(StringBuilder().append("HT-000").append(details.id).toString())

                // When there is no profession the service field is not written, so it keeps
                // whatever text it held before.
                details.profession?.let {
                    binding.serviceIdLayout.editText?.setText(it.name)
                }
            }else{
                binding.profileDetailsLayout.visibility = View.GONE
                binding.covidSupportText.visibility = View.VISIBLE
            }
        }
    }

    private fun getProfileDetails(){
        // The request is only made for a real id, and its result arrives later through the
        // LiveData watched in observeProfileDetails rather than as a return value.
        if(companyId != null && companyId != -1L) {
            profileViewModel.getProfileDetails(companyId!!)

        }
    }
    private fun setMenu() {
        // Tied to the view lifecycle at RESUMED, so the menu is shown only while this fragment is
        // resumed and is removed when its view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clearing both the menu and companiesList before the loop keeps their entries in
                // step each time the menu is recreated.
                menu.clear()
                companiesList.clear()
                sessionManager.companies.value?.let {
                    if(it.isNotEmpty()){
                        sessionManager.companies.value?.let {list->

                            for(item in list){
                                menu.add(item.name)
                                companiesList.add(item)
                            }
                        }

                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                var handled = false
                for(item in companiesList){
                    // Matching is by title, so if several companies share a name each one triggers
                    // a request and the last one becomes the selected company.
                    if(item.name!=null && item.name == menuItem.title){
                        companyId = item.id
                        company = item
                        getProfileDetails()
                        handled = true
                    }
                }
                // An item is reported as handled only when a company matched.
                return handled
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CompanyProfileBinding.bind(view)
        // The menu is hosted by the activity, and the !! requires the fragment to be attached at
        // this point.
        menuHost = activity!!
        setMenu()

        // The first session company is the default selection until one is picked from the menu.
        if((sessionManager.companies.value?.isNotEmpty()) == true){
            company = sessionManager.companies.value?.get(0)
            companyId = company?.id
        }
        // The request goes out before the observer is attached, and the result still reaches it
        // because LiveData hands its latest value to a newly active observer.
        getProfileDetails()

        observeProfileDetails()
    }

    private fun observeProfileDetails(){
        // SUCCESS stores the details and redraws, ERROR passes any error body to LoadingDialog
        // with the current context, and LOADING only logs.
        profileViewModel.getProfileDetailsResult().observe(viewLifecycleOwner, Observer<Event<Resource<WalletResponse>>> {  event ->
            event.getContentIfNotHandled()?.let {
                when (it.state) {
                    ResourceState.SUCCESS -> {
                        profileDetails = it.data?.profileDetails
                        fillData()
                        Logger.debug("success")
                    }

                    ResourceState.ERROR -> {
                        Logger.error("error...")
                        Logger.error(it.message)

                        if(it.data!=null){
                            it.data?.errorResponse?.let { error->
                                context?.let { it1 -> LoadingDialog.handleErrorResponse(error, it1) }
                            }
                        }
                    }

                    ResourceState.LOADING -> {
                        Logger.debug("loading...")
                    }
                    else -> {}

                }



            }


        })
    }

    fun onConnectionEstablished(code: Int) {}

    fun onUserCanceled(code: Int) {}

}
