/*
 * Robolectric tests of HomeActivity's tabs: leads, opportunities, schedules, wallet and logout.
 * Each test builds the activity through home(), which waits for the session manager's stored
 * companies and then passes the chosen sample companies to SignedIn.into before start and resume.
 * The tests then wait for RecyclerView rows, read their text views, or check the next activity the
 * app started. SignedIn's server is reached through send and stub. The opportunity tests change
 * the default time zone, and @After restores it and stops the server.
 */
package com.fenrelia.app.telvitra.presentation.ui.home

import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.model.Company
import com.fenrelia.app.telvitra.presentation.ui.SignedIn
import com.fenrelia.app.telvitra.presentation.ui.authentication.waitFor
import com.fenrelia.app.telvitra.presentation.ui.SignedIn.Companion.coolAir
import com.fenrelia.app.telvitra.presentation.ui.SignedIn.Companion.sparkle
import com.fenrelia.app.telvitra.presentation.ui.authentication.AuthActivity
import com.fenrelia.app.telvitra.presentation.ui.home.navigation.leads.ProjectListFragment
import com.fenrelia.app.telvitra.presentation.ui.payment.PaymentActivity
import com.fenrelia.app.telvitra.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.telvitra.presentation.ui.projects.ProjectDetailFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.TimeZone
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own SignedIn, and
     * stop() shuts down its server.
     */
    private val signedIn = SignedIn()
    private val zone = TimeZone.getDefault()

    @After
    fun stop() { signedIn.stub.stop(); TimeZone.setDefault(zone) }

    private fun home(vararg companies: Company, tab: Int = R.id.leadsFragment): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).create()
        // waitFor gives up with an AssertionError after 800 rounds with a 25 ms sleep each, about
        // 20 seconds, if the companies never load.
        waitFor { controller.get().sessionManager.companies.value != null } // the stored companies are loaded first
        signedIn.into(controller.get().sessionManager, *companies)
        // visible() attaches the window, so views get laid out and the lists create their rows.
        controller.start().resume().visible()
        // Choosing the bottom navigation item switches to the tab under test; by default that is
        // the leads tab.
        controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = tab
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    private fun rows(home: HomeActivity, list: Int): RecyclerView {
        var rows: RecyclerView? = null
        // The lookup is redone on each poll because the list may be inflated only once the tab's
        // fragments exist. The wait ends when the list has at least one row view.
        waitFor { rows = home.findViewById(list); (rows?.childCount ?: 0) > 0 }
        return rows!!
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * nextStartedActivity takes the intent off Robolectric's queue, so each call sees the next
     * activity started.
     */
    private fun opened(home: HomeActivity) = shadowOf(home).nextStartedActivity.component?.className

    /**
     * Lead pages sit two fragment levels below the activity, so two levels of child fragments are
     * flattened. last() skips pages without a view and throws when none matches, and waitFor
     * treats that throw as not done yet.
     */
    private fun page(home: HomeActivity, status: String) = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ProjectListFragment>().last { it.leadStatus == status && it.view != null }

    /** The customers listed on the leads page of the given status. */
    private fun names(home: HomeActivity, status: String) = page(home, status).requireView().findViewById<RecyclerView>(R.id.project_recyclerview)
        .let { list -> (0 until list.childCount).map { text(list.getChildAt(it), R.id.tvClientName) } }

    @Test
    fun leadsShowTheCompanysOpenLeadsAndOpenOne() {
        val home = home(coolAir)
        assertEquals("Cool Air Services", home.supportActionBar?.title)
        val row = rows(home, R.id.project_recyclerview).getChildAt(0)
        assertEquals("Neha Gupta", text(row, R.id.tvClientName))
        assertEquals(View.GONE, home.findViewById<TextView>(R.id.company_message).visibility)
        row.performClick()
        assertEquals(ProjectActivity::class.java.name, opened(home))
        // jobId is static and set from the tapped row; 501 is the id of that lead's job.
        assertEquals(501L, ProjectDetailFragment.jobId)
    }

    @Test
    fun pullToRefreshGivesEachLeadsPageItsOwnList() {
        val home = home(coolAir)
        val pager = home.findViewById<ViewPager2>(R.id.viewPager)
        waitFor { names(home, "Open") == listOf("Neha Gupta") }
        // Item 1 is the Followup page, so its fragment and list get created.
        pager.currentItem = 1
        waitFor { names(home, "Followup") == listOf("Amit Shah") }
        pager.currentItem = 0
        // Buying opportunity 601 for company 101 charges its lead cost to the wallet if the
        // balance covers it and the opportunity is still OPEN, closes the opportunity, and adds a
        // new job with status Open.
        signedIn.send("api/v1/partner/601/company/101/confirm/enquiry", "{}") // the backend gains a new open lead
        // Calls the refresh listener directly, as a pull gesture would.
        page(home, "Open").onRefresh()
        // The server sorts jobs newest first by createdOn, so the new job heads the list.
        waitFor { names(home, "Open") == listOf("Ankit Bansal", "Neha Gupta") }
        assertEquals(listOf("Amit Shah"), names(home, "Followup"))
    }

    @Test
    fun pickingACompanyShowsItsLeadsAndBanner() {
        val home = home(coolAir, sparkle)
        val menu = home.findViewById<Toolbar>(R.id.topToolBar).menu
        // Finds the menu item by its title and sends it through onMenuItemSelected, as the options
        // panel would on a tap.
        val pick = { name: String -> home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, (0 until menu.size()).map { menu.getItem(it) }.first { it.title == name }) }
        // The toolbar menu lists one entry for each company given to home().
        waitFor { menu.size() == 2 }
        pick("Cool Air Services")
        waitFor { names(home, "Open") == listOf("Neha Gupta") }
        page(home, "Open").onRefresh()
        // The first company's refresh is still in flight, and the waits below require that the
        // later pick's title, list and banner win.
        pick("Sparkle Home Care") // while the pull still loads
        waitFor { home.supportActionBar?.title == "Sparkle Home Care" }
        waitFor { names(home, "Open") == listOf("Farhan Ali") }
        val banner = page(home, "Open").requireView().findViewById<TextView>(R.id.company_message)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(home.getString(R.string.company_low_balance_message), banner.text.toString())
    }

    @Test
    fun bannerAsksForARechargeBelow1000() {
        // payment/init records an ACTIVE order of 500 for company 102 and returns its orderId.
        val order = JSONObject(signedIn.send("api/v1/partner/company/102/payment/init?amount=500&paymentMode=CARD")).getJSONObject("data")
        // pay marks the order PAID and adds its 500 to the company's wallet on the server.
        signedIn.stub.pay(order.getString("orderId"))
        // 580 matches the server after the recharge: the wallet tab shows this company at 80.0,
        // plus the 500 paid. That is still below 1000, so the minimum-balance banner is expected.
        val home = home(sparkle.apply { walletBalance = 580.0 })
        waitFor { home.findViewById<TextView>(R.id.company_message).visibility == View.VISIBLE }
        assertEquals(home.getString(R.string.company_minimum_balance_message), home.findViewById<TextView>(R.id.company_message).text.toString())
    }

    @Test
    fun opportunitiesInTheDayWindowShowMaskedNames() {
        // noonOffset gives the offset that makes local time 12:00. At 09:00 UTC it is (12h − 9h)
        // mod 24h = +3h, and at 15:00 UTC Kotlin's % keeps the sign, giving −3h. Either way the
        // local clock reads noon.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+00:00").apply { rawOffset = noonOffset() })
        val row = rows(home(coolAir, tab = R.id.opportunitiesFragment), R.id.project_recyclerview).getChildAt(0)
        // Opportunity customers appear masked: only the first three letters stay readable, and
        // spaces are kept.
        assertEquals("Ank* *****", text(row, R.id.tvClientName))
        assertEquals("AC Services", text(row, R.id.tvServiceName))
    }

    @Test
    fun opportunitiesAfterHoursShowTheClosedMessage() {
        // Noon plus 11 hours puts the local clock at 23:00, outside the hours in which
        // opportunities are listed.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+00:00").apply { rawOffset = noonOffset() + 11 * 3600_000 })
        val home = home(coolAir, tab = R.id.opportunitiesFragment)
        waitFor { home.findViewById<View>(R.id.no_opportunities_after_time).visibility == View.VISIBLE }
        assertEquals(0, home.findViewById<RecyclerView>(R.id.project_recyclerview).adapter!!.itemCount)
    }

    @Test
    fun aScheduleOpensItsProject() {
        val home = home(coolAir, tab = R.id.schedulesFragment)
        val row = rows(home, R.id.schedules_recyclerview).getChildAt(0)
        assertEquals("Sunita Verma", text(row, R.id.tvClientName))
        row.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ProjectActivity::class.java.name, started.component?.className)
        // Starting ProjectActivity with the captured intent passes on the extras the schedule row
        // put there.
        val project = Robolectric.buildActivity(ProjectActivity::class.java, started).setup().get()
        waitFor { project.findViewById<TextView>(R.id.tvClientName)?.text?.toString() == "Sunita Verma" }
    }

    @Test
    fun walletListsBalancesAndRechargeOpensPayments() {
        val home = home(coolAir, sparkle, tab = R.id.walletFragment)
        val list = rows(home, R.id.wallet_recyclerview)
        assertEquals("Cool Air Services", text(list.getChildAt(0), R.id.tv_companyName))
        // The balance is shown as the rupee sign, a space, and the Double's toString, so 80
        // appears as "80.0".
        assertEquals("\u20B9 80.0", text(list.getChildAt(1), R.id.tv_walletBalance))
        list.getChildAt(0).performClick()
        assertEquals(PaymentActivity::class.java.name, opened(home))
    }

    @Test
    fun logoutReturnsToSignIn() {
        val home = home(coolAir, tab = R.id.profileFragment)
        home.findViewById<View>(R.id.tv_logout).performClick()
        // Logout finishes HomeActivity, and the intent it started is checked after that.
        waitFor { home.isFinishing }
        assertEquals(AuthActivity::class.java.name, opened(home))
    }

    // The zone offset that makes the local time now 12:00.
    private fun noonOffset(): Int = ((12 * 3600_000L - System.currentTimeMillis() % 86_400_000L) % 86_400_000L).toInt()
}
