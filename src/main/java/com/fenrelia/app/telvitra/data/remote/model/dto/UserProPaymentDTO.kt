/*
 * Holds the UserProPayment list found under the data key, or null when that key is missing.
 */
package com.fenrelia.app.telvitra.data.remote.model.dto

import com.fenrelia.app.telvitra.data.remote.model.UserProPayment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProPaymentDTO(

    @Json(name = "data")
    var data: List<UserProPayment>? = null
)
