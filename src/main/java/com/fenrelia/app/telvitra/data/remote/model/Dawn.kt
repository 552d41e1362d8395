package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only "t" has an explicit JSON name; phoneNumber uses its property name as the key.
 */
@JsonClass(generateAdapter = true)
data class Dawn(
    @Json(name = "t")
    var t: String? = null,
    var phoneNumber: String? = null
)
