/*
 * Holds a user account record that Moshi reads from JSON and that Android passes between
 * components as a Parcelable, with every property nullable and mutable and each @Json name equal
 * to its property name.
 */
package com.fenrelia.app.telvitra.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Properties left out of the JSON get these defaults, so the two validation flags become false
 * while the rest stay null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class User(
    @param:Json(name = "id")
    var id: Long? = null,
    @param:Json(name = "fullName")
    var fullName: String? = null,
    @param:Json(name = "firstName")
    var firstName: String? = null,
    @param:Json(name = "email")
    var email: String? = null,
    @param:Json(name = "mobileNumber")
    var mobileNumber: Long? = null,
    @param:Json(name = "countryCode")
    var countryCode: Long? = null,
    @param:Json(name = "emailValidated")
    var emailValidated: Boolean? = false,
    @param:Json(name = "mobileValidated")
    var mobileValidated: Boolean? = false,
) : Parcelable
