/*
 * Holds a response whose data is a PageMetaData of UserRequest. All four properties default to
 * null, and the JSON key message fills error.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.PageMetaData
import com.fenrelia.app.telvitra.data.remote.model.UserRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class UserRequestRestDTO(
     @Json(name = "data")  val data: PageMetaData<UserRequest>?=null,
     @Json(name = "status")  var status: String?=null,
     @Json(name = "message")  var error: String?=null,
     @Json(name = "code")  var code: String?=null
)
