/*
 * Runs an address search dialog against the activity-scoped auth view model. Each non-blank edit
 * asks for suggestions within the shared bounding box, and each successful result replaces the
 * list shown. A tapped address is saved to the session and handed to the caller's callback, and
 * then the dialog closes.
 */
package com.fenrelia.app.telvitra.presentation.ui.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CreateAddressItemBinding
import app.binding.SearchAddressDialogBinding
import app.resource.ResourceState
import app.session.SessionManager
import com.fenrelia.app.telvitra.data.remote.model.HereLocation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Address search over the autosuggest call, inside the chosen city's bounding box; a tapped row is handed to [onAddress]. */
@AndroidEntryPoint
class SearchAddressDialog : Hilt_SearchAddressDialog() {

    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Scoped to the activity, so this is the same instance the activity's other fragments get.
     */
    private val authViewModel: AuthViewModel by activityViewModels()
    /**
     * Set by the caller before showing. It is not kept if the system recreates the dialog, which
     * then gets the empty default.
     */
    var onAddress: (HereLocation) -> Unit = {}
    private var items = listOf<HereLocation>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SearchAddressDialogBinding.inflate(inflater, container, false)
        binding.addressList.layoutManager = LinearLayoutManager(requireContext())
        binding.addressList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(CreateAddressItemBinding.inflate(inflater, parent, false).root) {}

            override fun getItemCount() = items.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val location = items[position]
                // The address label is preferred; the title is used when the label is missing.
                CreateAddressItemBinding.bind(holder.itemView).selectAddress.text = location.address?.label ?: location.title
                holder.itemView.setOnClickListener {
                    sessionManager.setHereLocation(location)
                    onAddress(location)
                    dismiss()
                }
            }
        }
        // Blank input sends no request, so the previous list stays.
        binding.addressInput.doAfterTextChanged { text ->
            if (!text.isNullOrBlank()) authViewModel.addressAutoSuggestion(SignupFragment.boundingBox, text.toString())
        }
        // Each result is consumed once; loading and error results leave the list unchanged.
        authViewModel.getLocationResult().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.takeIf { it.state == ResourceState.SUCCESS }?.let {
                // A success without data empties the list.
                items = it.data?.hereLocationData.orEmpty()
                binding.addressList.adapter?.notifyDataSetChanged()
            }
        }
        return binding.root
    }
}
