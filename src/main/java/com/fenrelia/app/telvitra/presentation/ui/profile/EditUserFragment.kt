/*
 * Lets the user edit a name, mobile number and email and submit them through profileViewModel.
 * When the view is created, the fields are filled from sessionManager's current user, a save item
 * is added to the host activity's menu, and the edit result is observed. Tapping save first runs a
 * connection check. On success, updateUser validates the fields, builds a UserForm and sends it
 * only if the current user has an auth_token. A success result shows a toast and finishes the
 * activity; an error result is logged and may be handed to LoadingDialog.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import network.NetworkRetryCallback
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.requests.UserForm
import common.ContactIntents
import app.resource.ResourceState
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ContactFormBinding
import app.util.LoadingDialog
import logging.Logger

@AndroidEntryPoint
class EditUserFragment :  Hilt_EditUserFragment(R.layout.fragment_edit_user) {
    /**
     * Assigned in onViewCreated, and the menu, validation and observer code all read it, so none
     * of them may run before that.
     */
    private lateinit var binding: ContactFormBinding
    private lateinit var menuHost: MenuHost

    fun onConnectionEstablished(code: Int) {

    }

    fun onUserCanceled(code: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ContactFormBinding.bind(view)

        // The host activity serves as the MenuHost, so the save item is added to the activity's
        // menu rather than to this fragment's.
        menuHost = activity!!
        setMenu()
        // The session loads in the background; the fields are prefilled when the user arrives.
        sessionManager.loadSession()
        // The observer runs again each time the current user changes, so a later emission
        // overwrites whatever the user has typed.
        sessionManager.currentUser().observe(viewLifecycleOwner) { user ->
            binding.name.editText?.setText(user?.name)
            binding.mobileNumber.editText?.setText(user?.phoneNumber)
            binding.email.editText?.setText(user?.email)
        }

        observeUserDetails()
    }
    private fun setMenu(){
        // Passing viewLifecycleOwner with RESUMED shows the save item only while the view is
        // resumed and removes it when the view is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.save_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when(menuItem.itemId){
                    R.id.saveMenu -> {
                        editUser()
                        return true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun updateUser(){

        if(isValidDetails()){
            // The form is only built once the fields are known to be filled in
            val user = UserForm()
            user.apply {
                name = binding.name.editText?.text.toString()
                // The number was already checked to parse as a Long in isValidDetails.
                mobileNumber = binding.mobileNumber.editText?.text.toString().toLong()
                email = binding.email.editText?.text.toString()
            }
            // If the current user has no auth_token, the request is skipped and the observer gets
            // no result.
            if (sessionManager.currentUser().value?.auth_token !=null) {
                profileViewModel.editUser(user)


            }
        }

    }
  /**
   * Checks stop at the first invalid field, so only that field shows an error per attempt.
   */
  private  fun isValidDetails():Boolean{
      if (binding.name.editText?.text.isNullOrEmpty()) {
          binding.name.editText?.error = "Please enter valid name"
          return false
      }

      // toLongOrNull returns null for empty text, text with letters or a value beyond Long range,
      // so "12a" shows this error while "9876543210" passes.
      if (binding.mobileNumber.editText?.text.toString().toLongOrNull() == null) {
          binding.mobileNumber.editText?.error = "Please enter valid mobile number"
          return false
      }

      if (binding.email.editText?.text.isNullOrEmpty()) {
          binding.email.editText?.error = "Please enter valid email"
          return false
      }
      return true
    }


private fun editUser(){
    // onRetry runs the whole connection check again through editUser, and only onSuccess reaches
    // updateUser.
    ContactIntents.checkConnection(requireActivity(), object : NetworkRetryCallback {
        override fun onRetry() {
            editUser()
        }

        override fun onFailure() {
            // A Snackbar needs a view to anchor to, so a Toast on the context is used once the
            // view is gone.
            if (view != null) {
                view?.let { Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show() }
            } else {
                Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onSuccess() {
            updateUser()
        }
    })

}

    private fun observeUserDetails() {
        profileViewModel.getEditUserResult().observe(viewLifecycleOwner) { data ->

            val resource =   data?.peekContent()
            // A null event or null content is ignored, so nothing happens for that emission.
            if (resource != null) {
                when (resource.state) {
                    ResourceState.LOADING -> {
                        Logger.log("loading...")

                    }

                    ResourceState.SUCCESS -> {
                        Toast.makeText(context,"Details has been updated",Toast.LENGTH_SHORT).show()
                       // Finishing the host activity closes the edit screen once the update
                       // succeeds.
                       activity?.finish()
                        Logger.log("success")
                    }

                    ResourceState.ERROR -> {
                        Logger.error("error...")
                        Logger.error(resource.message)
                        // The error is shown to the user only when its data holds an
                        // errorResponse; otherwise it is only logged.
                        val errorResponse = resource.data?.errorResponse
                        if (errorResponse != null) {
                            context?.let { LoadingDialog.handleErrorResponse(errorResponse, it) }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
