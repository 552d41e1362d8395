/*
 * Room row for the account_auth_token table, holding token strings and user profile fields.
 */
package com.fenrelia.app.telvitra.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * account_pk is the primary key and defaults to 0 when not supplied.
 */
@Entity(tableName = "account_auth_token")
data class AuthTokenEntity (

    @PrimaryKey
    var account_pk: Int? = 0,
    var registration_token: String? = null,
    var auth_token: String? = null,
    var userId: Long ?= null,
    var phoneNumber: String ?= null,
    var clientId: Long ?= null,
    var name: String ?= null,
    var email: String ?= null
)
