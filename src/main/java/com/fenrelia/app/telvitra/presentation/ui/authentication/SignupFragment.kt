/*
 * Drives company sign-up from one screen whose visible section follows the shared position value.
 * Step 0 sends the company form, step 1 sends the chosen services and range for the stored company
 * id, and step 2 sends the gathered documents. Dropdowns come from static JSON tables. Picked
 * files arrive through MediaHelper and are filed under the field chosen just before. The companion
 * holds state that outlives the fragment and is read by the address dialog and the verification
 * screen.
 */
package com.fenrelia.app.telvitra.presentation.ui.authentication

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.binding.SignUpBinding
import app.util.MediaHelper
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Document
import com.fenrelia.app.telvitra.data.remote.model.LatLng
import com.fenrelia.app.telvitra.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.telvitra.data.remote.requests.SignupFormRequest
import com.fenrelia.app.telvitra.presentation.ui.json.StaticData
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject

/** Company sign-up in three steps (company, services, documents); AuthActivity moves [position] on each result. */
@AndroidEntryPoint
class SignupFragment : Hilt_SignupFragment(R.layout.fragment_signup) {

    private lateinit var binding: SignUpBinding
    /**
     * Each table is a list of JSON objects parsed once per fragment instance; entries are matched
     * by their name and read for their id.
     */
    private val cities = table(StaticData.cities)
    private val services = table(StaticData.services)
    private val professions = table(StaticData.professions)
    /**
     * Maps each dropdown label to the multipart key it is stored under; step 2 reads the same
     * keys.
     */
    private val documentFields = mapOf("Aadhaar front" to "adharFront", "Aadhaar back" to "adharBack", "PAN" to "pan",
        "Driving licence" to "license", "Voter ID" to "voterId", "Passport" to "passport", "GST" to "gst",
        "Registration" to "registration", "Invoice" to "invoice")
    private val documents = mutableMapOf<String, MultipartBody.Part>()
    /**
     * Set just before the gallery opens, so the next part is filed under it.
     */
    private var pickedField = ""
    private var city: JSONObject? = null
    private var latLng: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MediaHelper.getContextForMediaUpload(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SignUpBinding.bind(view)
        binding.stepView.setSteps(listOf("Company", "Services", "Documents"))
        // The name comes from the same table, so first finds a match; with duplicate names, the
        // first entry wins. Bounds 77.0, 28.4, 77.3 and 28.9 give "bbox:77.0,28.4,77.3,28.9", and
        // a missing bound shows as NaN.
        fill(binding.cities, names(StaticData.cities)) { name ->
            city = cities.first { it.getString("name") == name }.also {
                boundingBox = "bbox:${it.optDouble("minLongitude")},${it.optDouble("minLatitude")},${it.optDouble("maxLongitude")},${it.optDouble("maxLatitude")}"
            }
        }
        fill(binding.profession, names(StaticData.professions)) {}
        // Each pick adds a removable chip and clears the field for the next pick; the same service
        // can be added twice.
        fill(binding.services, names(StaticData.services)) { name ->
            binding.chipGroup.addView(Chip(requireContext()).apply {
                text = name
                isCloseIconVisible = true
                setOnCloseIconClickListener { binding.chipGroup.removeView(this) }
            })
            binding.services.setText("")
        }
        fill(binding.idProof, documentFields.keys.toList()) {}
        fill(binding.addressProof, documentFields.keys.toList()) {}
        // A typed label that is not in the map gives null, and pick ignores it.
        binding.btnIdProof.setOnClickListener { pick(documentFields[binding.idProof.text.toString()]) }
        binding.btnAddressProof.setOnClickListener { pick(documentFields[binding.addressProof.text.toString()]) }
        binding.btnPhoto.setOnClickListener { pick("photo") }
        // A null part only refreshes the list of gathered keys. After picking PAN and then the
        // photo, the field reads "pan, photo".
        MediaHelper.uploadPart.observe(viewLifecycleOwner) { part ->
            part?.let { documents[pickedField] = it }
            binding.passportPhoto.setText(documents.keys.joinToString())
        }
        binding.locationAutoCompleteTextView.setOnClickListener {
            SearchAddressDialog().apply {
                onAddress = { location ->
                    latLng = LatLng(location.position?.lat, location.position?.lng, location.address?.label)
                    binding.locations.text = location.address?.label
                }
            }.show(childFragmentManager, "searchAddress")
        }
        binding.btnSignUp.setOnClickListener { next() }
        binding.btnHaveAccountTV.setOnClickListener { findNavController().navigate(R.id.otpSigninFragment) }
        binding.tvLogout.setOnClickListener { logout() }
        // Any step outside 0 to 2 hides all three sections.
        position.observe(viewLifecycleOwner) { step ->
            binding.stepView.go(step, true)
            binding.layoutCompanyDetails.isVisible = step == 0
            binding.layoutServiceDetails.isVisible = step == 1
            binding.layoutDocument.isVisible = step == 2
            binding.btnSignUp.text = if (step == 2) "Submit" else "Next"
        }
    }

    private fun next() {
        // Read once per click; steps 1 and 2 do nothing while it is null.
        val id = companyId
        when (position.value) {
            0 -> {
                val address = binding.etAddress.editText?.text.toString()
                if (authViewModel.isValidToContinue(binding.cities.text.toString(), address)) {
                    // Null when the typed profession matches no name, so its id and name are sent
                    // as null.
                    val profession = professions.firstOrNull { it.getString("name") == binding.profession.text.toString() }
                    authViewModel.signup(SignupFormRequest(name = text(binding.etOwnerName.editText), company_name = text(binding.etCompanyName.editText),
                        email = text(binding.etEmail.editText), address = address, zipCode = text(binding.etPinCode.editText),
                        professionId = profession?.optLong("id"), professionName = profession?.getString("name"),
                        cityId = city?.optLong("id"), cityName = city?.getString("name")))
                }
            }
            1 -> if (id != null) {
                val names = (0 until binding.chipGroup.childCount).map { (binding.chipGroup.getChildAt(it) as Chip).text.toString() }
                // Names with no table entry are dropped, and duplicate chips yield one id. A blank
                // or non-numeric range bound is sent as null.
                authViewModel.addCompanyServices(id, CompanyServiceRequest(services.filter { it.getString("name") in names }.map { it.getString("id").toLong() },
                    latLng, text(binding.etMinRange.editText)?.toLongOrNull(), text(binding.etMaxRange.editText)?.toLongOrNull()))
            }
            2 -> if (id != null) authViewModel.uploadDocuments(id, Document(documents["adharFront"], documents["adharBack"], documents["pan"],
                documents["license"], documents["gst"], documents["registration"], documents["voterId"], documents["passport"],
                documents["photo"], documents["invoice"]))
        }
    }

    private fun pick(field: String?) {
        if (field == null) return
        pickedField = field
        MediaHelper.openGalleryToSelectMedia(false, field)
    }

    private fun fill(view: AutoCompleteTextView, items: List<String>, onPick: (String) -> Unit) {
        view.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, items))
        // Reads the adapter's item rather than the original list, because filtering while typing
        // shifts the indexes.
        view.setOnItemClickListener { _, _, index, _ -> onPick(view.adapter.getItem(index) as String) }
    }

    /**
     * Trims the text and turns empty text into null: "  Acme " becomes "Acme", and "   " becomes
     * null.
     */
    private fun text(view: android.widget.EditText?) = view?.text?.toString()?.trim()?.ifEmpty { null }

    companion object {
        /**
         * Starts at step 0 and lives in the companion, so it outlives the fragment's view.
         */
        val position = MutableLiveData(0)
        /**
         * Read by the address dialog; it keeps its initial value until a city is picked.
         */
        var boundingBox = ""
        /**
         * Also the verification screen's fallback when the session holds no company.
         */
        var companyId: Long? = null
        var companyCreated = false
        var companyServiceLinkCreated = false

        private fun table(json: String) = JSONArray(json).let { array -> List(array.length()) { array.getJSONObject(it) } }
        internal fun names(json: String) = table(json).map { it.getString("name") }
    }
}
