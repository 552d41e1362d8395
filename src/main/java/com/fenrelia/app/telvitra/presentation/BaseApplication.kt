/*
 * Sets up process-wide services when the app starts: Timber debug-tree logging and the Places SDK
 * with a fixed key.
 */
package com.fenrelia.app.telvitra.presentation

import com.google.android.libraries.places.api.Places
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
    }
}
