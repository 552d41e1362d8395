/*
 * Sets up the home screen. The bottom navigation follows the nav host's controller, session data
 * is loaded, and the screen gives way to AuthActivity once the auth value becomes null. When a
 * Firebase app exists, the messaging token is registered. The app version is also fetched, and a
 * store update is offered when it differs from this build's.
 */
package com.fenrelia.app.telvitra.presentation.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.binding.HomeBinding
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.requests.AppTokenForm
import com.fenrelia.app.telvitra.presentation.ui.authentication.AuthActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    private lateinit var binding: HomeBinding
    private val homeViewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)
        // The cast fails if the layout has no NavHostFragment under this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        NavigationUI.setupWithNavController(binding.bottomNavigation, navHostFragment.navController)

        sessionManager.loadCompaniesFromDb()
        sessionManager.loadUserDetails()
        // Logout clears the session's token: back to sign-in.
        sessionManager.authValue.observe(this) {
            // finish removes home from the back stack, so back cannot return to it after logout.
            if (it == null) {
                startActivity(Intent(this, AuthActivity::class.java))
                finish()
            }
        }
        // Skipped when no Firebase app is initialised, since the messaging instance depends on
        // one.
        if (FirebaseApp.getApps(this).isNotEmpty()) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { homeViewModel.registerAppToken(AppTokenForm(it)) }
        }
        homeViewModel.appVersionResult.observe(this) { event ->
            val latest = event.getContentIfNotHandled()?.data?.appVersion
            // Any difference, older or newer, prompts: server "2.1" against local "2.0" shows the
            // dialog, while equal or missing versions show nothing.
            if (latest != null && latest != AppTokenForm().appVersion) {
                AlertDialog.Builder(this).setTitle("Update available")
                    .setMessage("Version $latest is available.")
                    .setPositiveButton("Update") { _, _ ->
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    }.show()
            }
        }
        homeViewModel.getAppVersion()
    }

    override fun displayProgressBar(isVisible: Boolean) {
    }
}
