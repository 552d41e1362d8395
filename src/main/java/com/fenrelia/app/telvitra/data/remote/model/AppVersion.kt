/*
 * JSON model holding one nullable appVersion string.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersion(var appVersion: String? = null)
