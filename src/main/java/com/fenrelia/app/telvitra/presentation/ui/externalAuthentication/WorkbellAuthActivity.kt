/*
 * Hosts the external authentication screens by inflating the WorkbellAuth layout through view
 * binding and taking the NavController from its NavHostFragment. The toolbar's Up button behaves
 * as a back press.
 */
package com.fenrelia.app.telvitra.presentation.ui.externalAuthentication

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.fenrelia.app.telvitra.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.WorkbellAuthBinding
import androidx.navigation.ui.AppBarConfiguration

@AndroidEntryPoint
class WorkbellAuthActivity: Hilt_WorkbellAuthActivity() {

    private lateinit var binding: WorkbellAuthBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WorkbellAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AppBarConfiguration.Builder().build()

        // This must run after setContentView because the fragment lives in the inflated layout.
        // The cast throws if that id holds no NavHostFragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.workbell_auth_nav_host_graph) as NavHostFragment
        navController = navHost.navController
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up is consumed by returning true after delegating to the back-press handling.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun displayProgressBar(isProgress: Boolean) {
    }
}
