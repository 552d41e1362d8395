/*
 * Checks the Hilt graph under Robolectric by launching WorkbellAuthActivity. The first test shows
 * that the activity and its start fragment share one session manager, that view models build for
 * both owners, and that the application entry point gives an auth API. The second test reads the
 * view model keys by reflection and builds each class they name.
 */
package com.fenrelia.app.telvitra.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.presentation.ui.BaseFragment
import com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.ExternalAuthViewModel
import com.fenrelia.app.telvitra.presentation.ui.externalAuthentication.WorkbellAuthActivity
import com.fenrelia.app.telvitra.presentation.ui.firebase.MyFirebaseMessagingService
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    @Test
    fun applicationGraphInjectsEntryPointsAndBuildsViewModels() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseApplication)
        val activity = Robolectric.buildActivity(WorkbellAuthActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.workbell_auth_nav_host_graph) as NavHostFragment
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as BaseFragment
        // assertSame shows that the activity and the fragment receive one and the same
        // SessionManager instance.
        assertSame(activity.sessionManager, fragment.sessionManager)
        assertNotNull(ViewModelProvider(activity)[ExternalAuthViewModel::class.java])
        // The fragment is also a valid owner, with its own store.
        assertNotNull(ViewModelProvider(fragment)[ExternalAuthViewModel::class.java])
        assertNotNull(EntryPointAccessors.fromApplication(app, MyFirebaseMessagingService.AppTokenEntryPoint::class.java).authApi())
    }

    @Test
    fun everyViewModelKeyNamesAViewModelThatTheMapBuilds() {
        val activity = Robolectric.buildActivity(WorkbellAuthActivity::class.java).setup().get()
        // viewModelKeys is not on the declared type, so it is called through reflection on the
        // runtime component.
        val component = activity.generatedComponent()
        @Suppress("UNCHECKED_CAST")
        val keys = component.javaClass.getMethod("viewModelKeys").invoke(component) as Set<String>
        // Exactly seven keys are expected, one per view model class.
        assertEquals(7, keys.size)
        for (key in keys) {
            // Each key is a class name like those the KeyModule provide methods return. The check
            // demands a ViewModel subclass and that the provider build exactly that class.
            val viewModelClass = Class.forName(key).asSubclass(ViewModel::class.java)
            assertSame(viewModelClass, ViewModelProvider(activity)[viewModelClass].javaClass)
        }
    }
}
