/*
 * Holds a service id and name, both nullable, mapped to same-named JSON keys.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Service(
  @Json(name = "id")
  var id: Long? = null,

  @Json(name = "name")
  var name: String? = null,
)
