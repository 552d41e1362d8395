/*
 * Response body with an optional ProfileDetails payload and status, message and code strings, all
 * null by default; the key "message" fills error.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.ProfileDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileDetailsDTO(
    @Json(name = "data")
    var data: ProfileDetails? = null,

    @Json(name = "status")
    var status: String? = null,

    @Json(name = "message")
    var error: String? = null,

    @Json(name = "code")
    var code: String? = null
)
