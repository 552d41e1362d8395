/*
 * Request-side wrapper pairing a UserRequest under data with status, message and code strings;
 * message is stored in error, and each property defaults to null.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.UserRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRequestDTO(
    @Json(name = "data")
    val data: UserRequest? = null,
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "message")
    var error: String? = null,
    @Json(name = "code")
    var code: String? = null
)
