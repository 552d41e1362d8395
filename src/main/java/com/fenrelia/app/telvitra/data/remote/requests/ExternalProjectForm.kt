/*
 * Holds an external project record for JSON through a Moshi-generated adapter, with each @Json
 * name matching its property name. Every property is a nullable var that defaults to null, so an
 * instance can start empty and be filled field by field; crmValue holds a nested Crm value.
 */
package com.fenrelia.app.telvitra.data.remote.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because every parameter has a default, keys absent from the JSON keep that default of null.
 */
@JsonClass(generateAdapter = true)
data class ExternalProjectForm(
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "description")
    var description: String? = null,
    @Json(name = "leadSource")
    var leadSource: String? = null,
    @Json(name = "clientName")
    var clientName: String? = null,
    @Json(name = "mobileNumber")
    var mobileNumber: Long? = null,
    @Json(name = "email")
    var email: String? = null,
    @Json(name = "address1")
    var address1: String? = null,
    @Json(name = "address2")
    var address2: String? = null,
    @Json(name = "city")
    var city: String? = null,
    @Json(name = "state")
    var state: String? = null,
    @Json(name = "zipCode")
    var zipCode: String? = null,
    @Json(name = "lat")
    var lat: Double? = null,
    @Json(name = "lng")
    var lng: Double? = null,
    @Json(name = "fenreLiaJobId")
    var fenreLiaJobId: Long? = null,
    @Json(name = "crmKey")
    var crmKey: String? = null,
    @Json(name = "crmValue")
    var crmValue: Crm? = null
)
