/*
 * Request body with six optional, mutable string properties, each null by default, read and
 * written through Moshi.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HubSpotSignupFormRequest(
    var companyName: String? = null,
    var service: String? = null,
    var fullName: String? = null,
    var mobileNumber: String? = null,
    var email: String? = null,
    var city: String? = null
)
