/*
 * Holds a reviews response: a PageMetaData of Review under data, plus status, message and code
 * strings, all nullable and null when their key is absent.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.PageMetaData
import com.fenrelia.app.telvitra.data.remote.model.Review
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewsDTO(
    @Json(name = "data")
    val data: PageMetaData<Review>? = null,
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "message")
    var error: String? = null,
    @Json(name = "code")
    var code: String? = null,
)
