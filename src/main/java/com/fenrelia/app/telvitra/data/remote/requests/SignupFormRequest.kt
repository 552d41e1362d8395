/*
 * Models a signup form as a single mutable data class whose properties Moshi converts to and from
 * JSON.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time, so each property name becomes its JSON key as
 * written, including the snake_case company_name. Every field except source is nullable and
 * defaults to null, while source is non-null and defaults to "PRO_ANDROID_APP".
 */
@JsonClass(generateAdapter = true)
data class SignupFormRequest(
    var name: String? = null,
    var company_name: String? = null,
    var email: String? = null,
    var mobileNumber: Long? = null,
    var phoneNumber: Long? = null,
    var countryCode: Long? = null,
    var address: String? = null,
    var zipCode: String? = null,
    var id: Long? =null,
    var professionId: Long? = null,
    var professionName: String? = null,
    var countryId: Long? = null,
    var cityId: Long? = null,
    var cityName: String? = null,
    var stateId: Long? = null,
    var website: String? = null,
    var businessDescription: String? = null,
    var picture: String? = null,
    var startYear: Long? = null,
    var status: String? = null,
    var fsAccount: Long? = null,
    var faxNumber: Long? = null,
    var gstNumber: String? = null,
    var registeredEntity: String? = null,
    var registeredEntityAddress: String? = null,
    var source: String = "PRO_ANDROID_APP"
)
