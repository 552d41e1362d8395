// Stand-in for the Places SDK entry point: Maven Central serves only Places 6.x, which has no
// initialize(Context, String) and whose Kotlin metadata (2.4) this Kotlin 2.1 build cannot read.
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    /**
     * Does nothing here, unlike the SDK, which stores the key.
     */
    @JvmStatic
    fun initialize(context: Context, apiKey: String) {}
}
