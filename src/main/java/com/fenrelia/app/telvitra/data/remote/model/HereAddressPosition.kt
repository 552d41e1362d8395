/*
 * Holds an optional latitude and longitude pair, both null unless the JSON supplies them.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HereAddressPosition(
    @Json(name = "lat") var lat: Double? = null,
    @Json(name = "lng") var lng: Double? = null
)
