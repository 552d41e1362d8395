package com.fenrelia.app.telvitra.presentation

import com.google.android.libraries.places.api.Places
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        vf.a_2.e(vf.a_2.b_2())
        // Runs in onCreate so Places is initialized before any screen creates a Places client.
        Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
    }
}
