/*
 * Shows a single button that opens another Android app by its package id. On a click, the app's
 * launch intent is looked up through PackageManager and started if the app is installed. Otherwise
 * its store listing is opened by whatever handles a VIEW intent for that web link.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.presentation.ui.BaseFragment
import app.binding.WorkbellButtonBinding

class WorkbellFragment : BaseFragment(R.layout.fragment_workbell) {

    private lateinit var binding: WorkbellButtonBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WorkbellButtonBinding.bind(view)
        onClickWorkbell()
    }

    private fun onClickWorkbell() {
        binding.btnWorkbell.setOnClickListener {
            val launchIntent =
                requireContext().packageManager.getLaunchIntentForPackage("in.workbell.app.workm")
            // Open the installed app, otherwise its Play Store page
            if (launchIntent != null) {
                // NEW_TASK starts the other app in its own task rather than on this app's back
                // stack.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(launchIntent)
            } else {
                val playstoreAppLink =
                    "https://play.google.com/store/apps/details?id=in.workbell.app.workm"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(playstoreAppLink)))
            }
        }
    }

}
