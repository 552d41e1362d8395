/*
 * Maps one row of the company table. Every field is nullable and defaults to null, so a row full
 * of NULL columns reads back without error.
 */
package com.fenrelia.app.telvitra.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "company")
data class CompanyEntity(
    @PrimaryKey var id: Long? = null,
    var name: String? = null,
    var email: String? = null,
    var mobileNumber: Long? = null,
    var phoneNumber: Long? = null,
    var address: String? = null,
    var cityId: Long? = null,
    var cityName: String? = null,
    var zipCode: String? = null,
    var minLongitude: Double? = null,
    var minLatitude: Double? = null,
    var maxLongitude: Double? = null,
    var maxLatitude: Double? = null,
    var paused: Boolean? = null,
    var logoUrl: String? = null,
    var walletBalance: Double? = null,
    var proSignUpStatus: String? = null,
    var verified: Boolean? = null,
    var status: String? = null,
    var isPaidLeadsEnable: Boolean? = null
)
