/*
 * Hosts the projects navigation graph and wires the toolbar, used as the action bar, to its nav
 * controller. When it is launched with a "project" bundle extra holding a Project, it copies that
 * project and its id into ProjectDetailFragment's static fields before the content is inflated.
 * The toolbar's home button is sent to the back dispatcher.
 */
package com.fenrelia.app.telvitra.presentation.ui.projects

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Project
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ProjectsBinding

@AndroidEntryPoint
class ProjectActivity : Hilt_ProjectActivity() {
    private lateinit var binding: ProjectsBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A schedule passes its project in a bundle; the detail screen reads it from its statics.
        intent.getBundleExtra("project")?.getParcelable<Project>("project")?.let {
            ProjectDetailFragment.project = it
            ProjectDetailFragment.jobId = it.id
        }
        binding = ProjectsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.navbar.toolbar)

        // Built with no top-level destination ids, so the set of top-level destinations is empty.
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.project_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Uses the back dispatcher instead of the nav controller's navigateUp, so
                // registered back callbacks and the normal back stack handle the press.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Intentionally does nothing for this screen.
     */
    override fun displayProgressBar(visibility: Boolean) {

    }
}
