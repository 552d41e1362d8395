/*
 * Carries one optional address label, which is null when the JSON omits it.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HereAddress(
    @Json(name = "label") var label: String? = null
)
