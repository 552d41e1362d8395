/*
 * Hosts the profile navigation graph and picks its first screen from boolean intent extras.
 * onCreate inflates the layout, makes the toolbar the action bar, reads the extras, inflates the
 * graph and sets its start destination before handing the graph to the controller, then ties the
 * action bar to the controller. The Up arrow goes through the same back handling as the system
 * Back button.
 */
package com.fenrelia.app.telvitra.presentation.ui.profile

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.binding.ProfileBinding
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.presentation.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity() {
    private lateinit var binding: ProfileBinding
    private lateinit var navController: NavController

    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Each flag comes from one intent extra and is false when that extra is absent.
     */
    private var companiesFragmentFlag: Boolean = false
    private var vendorFragmentFlag: Boolean = false
    private var reviewFragmentFlag: Boolean = false
    private var workbellFragmentFlag: Boolean = false
    private var editUserFlag: Boolean = false
    private var uploadProjectImageFragmentFlag: Boolean = false
    private var allTransactionsFlag: Boolean = false
    private var bankAccountDetailsFlag: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.navbar.toolbar)

        vendorFragmentFlag = intent.getBooleanExtra("VENDOR_DETAIL_FRAGMENT", false)
        companiesFragmentFlag = intent.getBooleanExtra("COMPANIES_FRAGMENT", false)
        reviewFragmentFlag = intent.getBooleanExtra("REVIEWS_FRAGMENT", false)
        workbellFragmentFlag = intent.getBooleanExtra("WORKBELL_FRAGMENT", false)
        editUserFlag = intent.getBooleanExtra("EDIT_USER_FRAGMENT", false)
        uploadProjectImageFragmentFlag = intent.getBooleanExtra("UPLOAD_PROJECT_IMAGE_FRAGMENT", false)
        allTransactionsFlag = intent.getBooleanExtra("MY_TRANSACTIONS_FRAGMENT", false)
        bankAccountDetailsFlag = intent.getBooleanExtra("BANK_ACCOUNT_DETAILS_FRAGMENT", false)

        // With no top-level destinations given, the action bar shows the Up arrow on every
        // destination, the start one included.
        val appBarConfiguration = AppBarConfiguration.Builder().build()

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.profile_nav_host_fragment) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.profile_nav_graph)
        navController = navHostFragment.navController

        // The first true flag wins in this fixed order: if REVIEWS_FRAGMENT and
        // MY_TRANSACTIONS_FRAGMENT are both true, the reviews screen opens.
        val startDestination =
            when {
                vendorFragmentFlag -> R.id.vendorDetailFragment
                reviewFragmentFlag -> R.id.reviewsFragment
                workbellFragmentFlag -> R.id.workbellFragment
                editUserFlag -> R.id.editUserFragment
                uploadProjectImageFragmentFlag -> R.id.uploadProjectImageFragement
                allTransactionsFlag -> R.id.myTransactionsFragment
                bankAccountDetailsFlag -> R.id.bankAccountDetailsFragment
                else -> {
                    val assignedCompanies = sessionManager.authValue.value?.companies
                    // Zero or one assigned company opens that company's detail screen directly;
                    // two or more open the list. For example, a single company with id 7 sets
                    // companyId to 7, and no companies set it to null.
                    if (assignedCompanies.isNullOrEmpty() || assignedCompanies.size <= 1) {
                        // The id is placed on CompanyDetailFragment before the graph is assigned,
                        // because assigning the graph creates the start fragment.
                        CompanyDetailFragment.companyId = sessionManager.authValue.value?.companies?.firstOrNull()?.id
                        R.id.companyDetailFragment
                    } else {
                        R.id.companiesFragment
                    }
                }
            }

        // This has to run before the graph is assigned, since assigning it navigates to the start
        // destination right away.
        graph.setStartDestination(startDestination)

        navController.graph = graph

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the Up arrow in the action bar.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This screen ignores progress display requests.
     */
    override fun displayProgressBar(isDisplayed: Boolean) {}
}
