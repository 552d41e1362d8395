/*
 * Holds one review record whose seven properties are all nullable and default to null. Each is
 * mapped by @Json to the same JSON name, and @JsonClass marks it for a Moshi adapter class, which
 * ReviewJsonAdapter supplies.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Review(
  @Json(name = "id")
  var id: Long? = null,

  @Json(name = "companyId")
  var companyId: Long? = null,

  @Json(name = "reviewedBy")
  var reviewedBy: String? = null,

  @Json(name = "service")
  var service: String? = null,

  @Json(name = "createdOn")
  var createdOn: Date? = null,

  @Json(name = "value")
  var value: Float? = null,

  @Json(name = "comment")
  var comment: String? = null,
)
