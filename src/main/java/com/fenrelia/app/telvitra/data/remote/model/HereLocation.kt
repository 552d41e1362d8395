/*
 * Groups one location result: an id, title, pincode, a Long distance, a result type, and nested
 * HereAddress and HereAddressPosition objects, with every field nullable and defaulting to null
 * when the JSON omits it.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HereLocation(
    @Json(name = "id") var id: String? = null,
    @Json(name = "title") var title: String? = null,
    @Json(name = "pincode") var pincode: String? = null,
    @Json(name = "distance") var distance: Long? = null,
    @Json(name = "resultType") var resultType: String? = null,
    @Json(name = "address") var address: HereAddress? = null,
    @Json(name = "position") var position: HereAddressPosition? = null
)
