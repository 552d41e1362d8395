/*
 * Supplies the navigation action from the project detail screen to the requested payment screen,
 * with no arguments.
 */
package com.fenrelia.app.telvitra.presentation.ui.projects

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenrelia.app.telvitra.R

class ProjectDetailFragmentDirections private constructor() {
  companion object {
    fun actionProjectDetailFragmentToRequestedPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_projectDetailFragment_to_requestedPaymentFragment)
  }
}
