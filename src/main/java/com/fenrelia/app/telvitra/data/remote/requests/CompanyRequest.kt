/*
 * Carries optional company contact and location fields, each defaulting to null. The annotation
 * makes Moshi use the companion adapter class named after it.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyRequest(
    var name: String? = null,
    var email: String? = null,
    var mobileNumber: String? = null,
    var countryCode: String? = null,
    var phoneNumber: String? = null,
    var address: String? = null,
    var city: String? = null,
    var zipcode: String? = null
)
