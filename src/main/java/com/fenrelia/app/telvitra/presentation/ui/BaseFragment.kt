/*
 * Base for fragments built from the given layout resource. It gives each subclass an injected
 * session manager and six view models scoped to the host activity. Fragments in one activity
 * therefore share the same view model instances and can pass state through them.
 */
package com.fenrelia.app.telvitra.presentation.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import javax.inject.Inject
import app.session.SessionManager
import com.fenrelia.app.telvitra.presentation.ui.authentication.AuthViewModel
import com.fenrelia.app.telvitra.presentation.ui.home.HomeViewModel
import com.fenrelia.app.telvitra.presentation.ui.opportunity.OpportunityViewModel
import com.fenrelia.app.telvitra.presentation.ui.payment.PaymentViewModel
import com.fenrelia.app.telvitra.presentation.ui.profile.ProfileViewModel
import com.fenrelia.app.telvitra.presentation.ui.projects.ProjectViewModel

abstract class BaseFragment(layoutResource : Int) : Fragment(layoutResource) {

    /**
     * Filled by field injection, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Each delegate resolves lazily on first read from the activity's store, so read these only
     * while the fragment is attached.
     */
    val homeViewModel : HomeViewModel by activityViewModels()
    val authViewModel : AuthViewModel by activityViewModels()
    val paymentViewModel : PaymentViewModel by activityViewModels()
    val opportunityViewModel : OpportunityViewModel by activityViewModels()
    val profileViewModel : ProfileViewModel by activityViewModels()
    val projectViewModel : ProjectViewModel by activityViewModels()

}
