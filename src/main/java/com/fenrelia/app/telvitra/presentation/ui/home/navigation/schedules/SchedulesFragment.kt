/*
 * Hosts three SchedulesListFragment tabs in a ViewPager2, one each for Overdue, Today and
 * Upcoming. Every tab gets the same companyId and company, and its own leadStatus. The options
 * menu lists the companies held by sessionManager, and picking one stores that company and
 * rebuilds the whole pager so each tab uses it. onPause resets the selection to -1L and null and
 * rebuilds again. Back presses finish the host activity instead of popping fragments.
 */
package com.fenrelia.app.telvitra.presentation.ui.home.navigation.schedules

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.SchedulesTabsBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SchedulesFragment : Hilt_SchedulesFragment(R.layout.fragment_schedules) {

    private lateinit var binding: SchedulesTabsBinding
    /**
     * Starts at -1L, and onPause restores -1L, so every tab is built with this value until a
     * company is chosen.
     */
    private var companyId: Long? = -1L
    private var companyData: Company? = null

    class ViewPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manager, lifecycle) {
        private val fragmentList: MutableList<Fragment> = ArrayList()
        private val titleList: MutableList<String> = ArrayList()
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            titleList.add(title)
        }


        fun getPageTitle(position: Int): CharSequence {
            return titleList[position]
        }
    }

    /**
     * Each call creates a fresh adapter and fresh child fragments. Their fields are set directly
     * before the pager receives the adapter, and the mediator is attached only after that so tab
     * titles can be looked up by position.
     */
    private fun setupViewPager(viewPager: ViewPager2) {
        adapter = ViewPagerAdapter(childFragmentManager, lifecycle)

        val overdueFragment = SchedulesListFragment()
        overdueFragment.companyId = companyId
        overdueFragment.leadStatus = "Overdue"
        overdueFragment.company = companyData
        adapter.addFragment(overdueFragment, "Overdue")

        val todayFragment = SchedulesListFragment()
        todayFragment.companyId = companyId
        // The Today tab passes "Present" as its status, so tab titles and leadStatus values
        // differ.
        todayFragment.leadStatus = "Present"
        todayFragment.company = companyData
        adapter.addFragment(todayFragment, "Today")

        val upcomingFragment = SchedulesListFragment()
        upcomingFragment.companyId = companyId
        upcomingFragment.leadStatus = "Upcoming"
        upcomingFragment.company = companyData
        adapter.addFragment(upcomingFragment, "Upcoming")
        adapter.notifyDataSetChanged()
        viewPager.adapter = adapter
        TabLayoutMediator(binding.tabsSchedules, viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
            viewPager.setCurrentItem(tab.position, true)
        }.attach()
    }
    /**
     * Assigned only inside setupViewPager, which onViewCreated calls before any menu action can
     * reach it.
     */
    private lateinit var adapter: ViewPagerAdapter
    private val companiesList = arrayListOf<Company>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Menu items carry only the company name, and selection later matches items back to
        // companies by that name.
        menu.clear()
        if (!sessionManager.companies.value.isNullOrEmpty()) {
            sessionManager.companies.value!!.forEach {
                menu.add(it.name)
                companiesList.add(it)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        companiesList.forEach {
            // Each company whose name equals the item title replaces the stored id and company and
            // rebuilds the pager.
            if (it.name?.equals(item.title) == true) {
                companyId = it.id
                companyData = it
                setupViewPager(binding.schedulesViewPager)
            }
        }
        // Returning true marks every selected item as handled here.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = SchedulesTabsBinding.bind(view)

        val viewPager = binding.schedulesViewPager
        setupViewPager(viewPager)
        // With state saving off, the pager does not try to restore a saved page over the freshly
        // built adapter.
        viewPager.isSaveEnabled = false
        onBackPressed()
    }

    private fun onBackPressed() {
        val hostActivity = activity
        if (hostActivity != null) {
            // Registering with viewLifecycleOwner removes the callback when this fragment's view
            // is destroyed.
            hostActivity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        activity?.finish()
                    }
                })
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the selection and rebuilding means the tabs show the default, no-company data
        // when the fragment returns.
        companyId = -1L
        companyData = null
        setupViewPager(binding.schedulesViewPager)
    }
}
