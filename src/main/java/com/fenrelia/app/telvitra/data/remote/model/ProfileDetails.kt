/*
 * Holds one profile response: status, code and message alongside the user's id, contact details,
 * image template, company and a nested Profession. Every property is nullable and defaults to
 * null, so any key may be absent. Only id is var. generateAdapter = true makes Moshi use
 * ProfileDetailsJsonAdapter.
 */
package com.fenrelia.app.telvitra.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class ProfileDetails(
    @Json(name = "id")
    var id: Long? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "mobileNumber")
    val mobileNumber: String? = null,
    @Json(name = "userImageUriTemplate")
    val userImageUriTemplate: String? = null,
    @Json(name = "companyName")
    val companyName: String? = null,
    @Json(name = "profession")
    val profession: Profession? = null,
)
