/*
 * Request body pairing an optional token with app name, app version and platform fields that have
 * fixed defaults.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppTokenForm(
    var token: String? = null,
    var app: String = "com.fenrelia.app.telvitra",
    var appVersion: String = "2.3.0",
    var platform: String = "ANDROID",
)
