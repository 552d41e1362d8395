/*
 * Project model read from JSON through Moshi and passed between Android components as a
 * Parcelable. Every field is nullable with a null default. It holds more than ProjectEntity: only
 * fields with a matching column, such as leadCost, status or quoteAmount, have a place in the
 * projects table, while createdOn, location or lat do not.
 */
package com.fenrelia.app.telvitra.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Project(
    var id: Long? = null,
    var companyId: Long? = null,
    var request: UserRequest? = null,
    var leadCost: Double? = null,
    var createdOn: Date? = null,
    var status: String? = null,
    var reported: Boolean? = null,
    var serviceName: String? = null,
    var location: String? = null,
    var mobileNumber: Long? = null,
    var customerName: String? = null,
    var message: String? = null,
    var serviceId: Long? = null,
    var reportMessage: String? = null,
    var reportResolveMessage: String? = null,
    var scheduleDate: Date? = null,
    var quoteUnit: String? = null,
    var quoteAmount: Double? = null,
    var externalProjectId: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var cityName: String? = null,
    var leadType: String? = null
) : Parcelable
