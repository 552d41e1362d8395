/*
 * Application base that builds the single app component on first use through
 * ApplicationComponentManager and injects BaseApplication in onCreate.
 */
package com.fenrelia.app.telvitra.presentation

import android.app.Application
import component.AppSingletonComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Builds the app's one AppComponent on first use and injects the application in onCreate. */
abstract class Hilt_BaseApplication : Application(), GeneratedComponentManagerHolder {
    /**
     * The lambda runs on the first generatedComponent() call only; later calls return the same
     * component.
     */
    private val manager = ApplicationComponentManager {
        AppComponent.newBuilder().setApplicationContextModule(ApplicationContextModule(this)).build()
    }
    override fun componentManager() = manager
    override fun generatedComponent(): Any = manager.generatedComponent()
    override fun onCreate() {
        (generatedComponent() as AppSingletonComponent).injectBaseApplication(this as BaseApplication)
        // Injection comes before super.onCreate, so BaseApplication's fields are already set when
        // its own onCreate continues after its super call.
        super.onCreate()
    }
}
