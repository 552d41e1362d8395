/*
 * Holds an optional crmId and crmAuthKey, mapped by Moshi to JSON keys of the same names.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Crm(
    @Json(name = "crmId")
    var crmId: String? = null,
    @Json(name = "crmAuthKey")
    var crmAuthKey: String? = null
)
