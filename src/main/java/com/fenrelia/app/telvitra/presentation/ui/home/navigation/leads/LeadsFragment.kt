/*
 * Shows a company's leads as four tabbed pages in a ViewPager2, each a ProjectListFragment given a
 * lead status (Open, Followup, Appointment, Closed) under the tab labels NEW, FOLLOWUP, SCHEDULED
 * and CLOSED. The current company comes either from the options menu, built from the session's
 * company list, or from the auth value when it holds exactly one company. Every change of company
 * goes through setupViewPager, which copies companyId and companyData into fresh pages at the
 * moment it runs. onPause stores the selection and rebuilds the pager with no company, and
 * onResume puts the selection back and rebuilds it again.
 */
package com.fenrelia.app.telvitra.presentation.ui.home.navigation.leads

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.presentation.ui.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TabsBinding

@AndroidEntryPoint
class LeadsFragment : Hilt_LeadsFragment(R.layout.fragment_leads) {

    private lateinit var binding: TabsBinding
    private lateinit var adapter: ViewPagerAdapter
    private lateinit var menuHost: MenuHost
    /**
     * Starts at -1, the same value onPause writes when it clears the selection.
     */
    private var companyId: Long? = -1
    private var companyData: Company? = null
    /**
     * Holds the selection between onPause and onResume, while companyId and companyData are
     * cleared.
     */
    private var pausedCompanyId: Long? = -1
    private var pausedCompanyData: Company? = null
    /**
     * Filled by onCreateMenu in the same order as the menu items, so onMenuItemSelected can map a
     * chosen title back to a Company.
     */
    private val companiesList: ArrayList<Company> = arrayListOf()

    /**
     * Because the provider is tied to viewLifecycleOwner at RESUMED, its items appear only while
     * the view is resumed and go away when the view is destroyed.
     */
    private fun setMenu() {
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.clear()
                // With no companies in the session the menu stays empty, so onMenuItemSelected is
                // never reached.
                if (sessionManager.companies.value.isNullOrEmpty()) return
                for (item in sessionManager.companies.value!!) {
                    menu.add(item.name)
                    companiesList.add(item)
                }
            }

            // Every company whose name matches the chosen title becomes the current company, and
            // the pager is rebuilt for it. The event is reported as handled only when one matched.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                var handled = false
                companiesList.forEach { company ->
                    if (company.name ?: false == menuItem.title) {
                        companyId = company.id
                        companyData = company
                        (activity as HomeActivity).supportActionBar?.title =
                            company.name

                        setupViewPager(binding.viewPager)
                        handled = true
                    }
                }
                return handled
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }


    /**
     * Builds a new adapter and four new page fragments on each call, so the pages always carry the
     * companyId and companyData held at call time, for example -1 and null when called from
     * onPause.
     */
    private fun setupViewPager(viewPager: ViewPager2) {
        adapter = ViewPagerAdapter(childFragmentManager, lifecycle)
        adapter.addFragment(
            ProjectListFragment().apply {
                this.companyId = this@LeadsFragment.companyId
                this.company = companyData
                this.leadStatus = "Open"
            },
            "NEW"
        )
        adapter.addFragment(
            ProjectListFragment().apply {
                this.companyId = this@LeadsFragment.companyId
                this.company = companyData
                this.leadStatus = "Followup"
            },
            "FOLLOWUP"
        )
        adapter.addFragment(
            ProjectListFragment().apply {
                this.companyId = this@LeadsFragment.companyId
                this.company = companyData
                this.leadStatus = "Appointment"
            },
            "SCHEDULED"
        )
        adapter.addFragment(
            ProjectListFragment().apply {
                this.companyId = this@LeadsFragment.companyId
                this.company = companyData
                this.leadStatus = "Closed"
            },
            "CLOSED"
        )
        adapter.notifyDataSetChanged()
        viewPager.adapter = adapter

        // Tab titles come from getPageTitle by position, so tab 2 reads SCHEDULED because it was
        // the third page added.
        TabLayoutMediator(binding.tabs, viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
            viewPager.setCurrentItem(tab.position, true)

        }.attach()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is the MenuHost; activity!! throws if the fragment is not attached to an
        // activity.
        menuHost = activity!!
    }


    /**
     * Keeps page fragments and their titles in two parallel lists, where index i in both belongs
     * to the same page. createFragment returns the stored instance instead of creating one.
     */
    class ViewPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manager, lifecycle) {

        private val fragmentList: MutableList<Fragment> = ArrayList()
        private val titleList: MutableList<String> = ArrayList()

        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            titleList.add(title)
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        fun getPageTitle(position: Int): CharSequence {
            return titleList[position]
        }

    }


    /**
     * After this, the pages show no company, while the real selection survives in pausedCompanyId
     * and pausedCompanyData.
     */
    override fun onPause() {
        super.onPause()
        pausedCompanyId = companyId
        pausedCompanyData = companyData
        companyId = -1
        companyData = null
        setupViewPager(binding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        companyId = pausedCompanyId
        companyData = pausedCompanyData
        val authToken = sessionManager.authValue.value
        // Exactly one company in the auth value overrides the restored selection. With one
        // company, that company is shown; with two or more, or none, the restored one is kept.
        if (!authToken?.companies.isNullOrEmpty() && authToken?.companies?.size ?: 0 == 1) {
            companyId = authToken?.companies?.get(0)?.id
            companyData = authToken?.companies?.get(0)
            (activity as HomeActivity).supportActionBar?.title =
                authToken?.companies?.get(
                    0
                )?.name
        }
        setupViewPager(binding.viewPager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TabsBinding.bind(view)
        setMenu()
        val authToken = sessionManager.authValue.value
        // Same single-company rule as onResume, applied once the binding exists and before the
        // first pager build.
        if (!authToken?.companies.isNullOrEmpty() && authToken?.companies?.size ?: 0 == 1) {
            companyId = authToken?.companies?.get(0)?.id
            companyData = authToken?.companies?.get(0)
            (activity as HomeActivity).supportActionBar?.title =
                authToken?.companies?.get(
                    0
                )?.name
        }
        setupViewPager(binding.viewPager)
        // Keeps one page on each side of the visible one created.
        binding.viewPager.offscreenPageLimit = 1
    }


}
