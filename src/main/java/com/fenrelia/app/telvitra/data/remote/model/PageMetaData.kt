/*
 * Holds one page of a paged response: the items in content plus size, totalElements, totalPages
 * and the page number, each nullable and read from the JSON key of the same name.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageMetaData<T>(
    @Json(name = "content") var content: List<T>? = null,
    @Json(name = "size") var size: Int? = null,
    @Json(name = "totalElements") var totalElements: Long? = null,
    @Json(name = "totalPages") var totalPages: Int? = null,
    @Json(name = "number") var number: Int? = null
)
