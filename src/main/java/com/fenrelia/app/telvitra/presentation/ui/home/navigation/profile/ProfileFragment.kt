/*
 * A settings menu screen: when its view is created it binds the layout, shows the current user's
 * name and a version label, copies the session's companies into a local list, and then attaches a
 * listener to each menu item. Most items start ProfileActivity with one different boolean extra
 * set to true. The rest open a contact dialog, share a text link, log out, or show an
 * email-verification dialog given the copied companies. binding must be assigned before
 * onClickEvents runs, because every listener is set on a view reached through it.
 */
package com.fenrelia.app.telvitra.presentation.ui.home.navigation.profile

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.SettingsMenuBinding
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.AuthenticationInterceptor
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.presentation.ui.profile.EmailVerificationDialog
import com.fenrelia.app.telvitra.presentation.ui.profile.ProfileActivity
import dagger.hilt.android.AndroidEntryPoint
import common.ContactIntents

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_more) {


    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingsMenuBinding
    /**
     * Replaced by a new dialog on each verify-email tap.
     */
    var dialog: EmailVerificationDialog? = null

    /**
     * Filled by setCompanies; this same list object is handed to the verification dialog.
     */
    private val companiesList: MutableList<Company> = ArrayList()

    /**
     * Each call sets one independent listener, so their order does not change behaviour.
     */
    private fun onClickEvents() {
        onClickVendorId()
        onClickMyCompanies()
        onClickMyReviews()
        onClickLogout()
        onClickWorkbell()
        onClickHelp()
        onClickUser()
        onClickShare()
        onClickMyServices()
        onClickMyTransactions()
        onClickBankDetails()
        onClickBtnSubmitEmail()
    }

    private fun onClickHelp() {
        binding.help.setOnClickListener {
            // Inflated without a parent because the view is given to the dialog. The listeners
            // below are set on this same view after show(), so they still take effect.
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.desque_support, null, false)
            AlertDialog.Builder(context)
                .setView(view)
                .setTitle("Contact us")
                .setCancelable(true)
                .show()


            val textView = view.findViewById<TextView>(R.id.appVersion)
            // Fills the placeholder in the version resource with a fixed string; activity!! throws
            // if the fragment is detached when tapped.
            textView.text = String.format(activity!!.getString(R.string.version), "2.3.0")
            val callBtn = view.findViewById<ImageView>(R.id.callBtn)
            callBtn.setOnClickListener {
                val phone: String = activity!!.resources.getString(R.string.support_mobile)
                ContactIntents.call(activity!!, phone)
            }
            val smsBtn = view.findViewById<ImageView>(R.id.smsBtn)
            // The SMS is started with an empty body.
            val message = ""
            smsBtn.setOnClickListener {
                ContactIntents.sendSms(activity!!, activity!!.resources.getString(R.string.support_mobile), message)
            }
            val emailBtn = view.findViewById<ImageView>(R.id.emailBtn)

            emailBtn.setOnClickListener {
                ContactIntents.sendEmail(activity!!, activity!!.resources.getString(R.string.support_email))
            }
        }
    }

    private fun onClickLogout() {
        binding.logout.setOnClickListener {
            // Clears the token from the session, logs the session out and sets the interceptor's
            // token to an empty string; this handler does not navigate anywhere itself.
            sessionManager.clearAuthToken()
            sessionManager.logout()
            AuthenticationInterceptor.setAuthToken("")
        }
    }

    private fun onClickMyCompanies() {

        binding.companies.setOnClickListener {
            // In this group of handlers only the extra key differs, and each key is set to true.
            startActivity(Intent(activity, ProfileActivity::class.java).apply {
                putExtra("COMPANIES_FRAGMENT", true)
            })

        }
    }

    private fun onClickMyReviews() {
        binding.reviews.setOnClickListener {
            startActivity(Intent(activity, ProfileActivity::class.java).apply {
                putExtra("REVIEWS_FRAGMENT", true)
            })
        }
    }

    private fun onClickMyServices() {
        binding.services.setOnClickListener {
            startActivity(Intent(activity, ProfileActivity::class.java).apply {
                putExtra("UPLOAD_PROJECT_IMAGE_FRAGMENT", true)
            })
        }
    }

    private fun onClickMyTransactions() {
        binding.transactions.setOnClickListener {
            startActivity(Intent(activity, ProfileActivity::class.java).apply {
                putExtra("MY_TRANSACTIONS_FRAGMENT", true)
            })
        }
    }

    private fun onClickBankDetails() {
        binding.bankAccountDetails.setOnClickListener {
            startActivity(Intent(activity, ProfileActivity::class.java).apply {
                putExtra("BANK_ACCOUNT_DETAILS_FRAGMENT", true)
            })
        }
    }

    private fun onClickBtnSubmitEmail() {
        binding.verifyEmail.setOnClickListener {
            // A new dialog is built on each tap and given companiesList as it stands when
            // setCompanies last ran.
            dialog = EmailVerificationDialog().create().setData(companiesList)
            // Shown on the activity's fragment manager under the tag "emailVerification";
            // activity!! throws if detached.
            dialog?.show(activity!!.supportFragmentManager, "emailVerification")
        }
    }

    private fun onClickShare() {
        binding.share.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Acme partner android app! http://partner-app.example/share"
                )
                type = "text/plain"
            }
            // The chooser lets the user pick the target app; activity?. makes the tap do nothing
            // when detached.
            val shareIntent = Intent.createChooser(sendIntent, "Share using")
            activity?.startActivity(shareIntent)
        }
    }

    private fun onClickUser() {
        binding.userName.setOnClickListener {
            startActivity(Intent(activity, ProfileActivity::class.java).apply {
                putExtra("EDIT_USER_FRAGMENT", true)
            })
        }
    }

    private fun onClickVendorId() {
        binding.vendorId.setOnClickListener {
            startActivity(Intent(activity, ProfileActivity::class.java).apply {
                putExtra("VENDOR_DETAIL_FRAGMENT", true)
            })
        }
    }

    private fun onClickWorkbell() {
        binding.workbell.setOnClickListener {
            startActivity(Intent(activity, ProfileActivity::class.java).apply {
                putExtra("WORKBELL_FRAGMENT", true)
            })
        }
    }

    private fun setCompanies() {
        // Reads the current value once, so later changes appear only when setCompanies runs again.
        val companies = sessionManager.companies.value
        // With a null or empty value the list is left unchanged, keeping any companies copied
        // earlier.
        if (!companies.isNullOrEmpty()) {
            // The list is cleared first, so each call holds only the current companies.
            companiesList.clear()
            for (company in companies) {
                companiesList.add(company)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SettingsMenuBinding.bind(view)
        // When there is no current user, the name text is set to null and the view shows nothing.
        val user = sessionManager.currentUser().value
        binding.userName.text = user?.name
        // This fixed label is separate from the formatted version shown in the contact dialog.
        binding.version.text = "Version 2.3.0"
        // Companies are copied once for each view creation, before the listeners are attached.
        setCompanies()
        onClickEvents()
    }
}
