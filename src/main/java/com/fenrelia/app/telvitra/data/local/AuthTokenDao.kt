/*
 * Declares the coroutine queries on account_auth_token that AuthTokenDao_Impl carries out: an
 * insert that replaces, lookups by phone number or by key, an email update, and clearing the
 * stored tokens.
 */
package com.fenrelia.app.telvitra.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntity

@Dao
interface AuthTokenDao {

    /**
     * REPLACE removes any existing row with the same account_pk before the new row goes in.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(authTokenEntity: AuthTokenEntity): Long

    @Query("SELECT * FROM account_auth_token WHERE phoneNumber = :phoneNumber")
    suspend fun searchByPhoneNumber(phoneNumber: String): AuthTokenEntity?

    @Query("SELECT * FROM account_auth_token WHERE account_pk = :pk")
    suspend fun searchByPk(pk: Int): AuthTokenEntity?

    @Query("UPDATE account_auth_token SET email = :email WHERE phoneNumber = :mobileNumber")
    suspend fun updateEmail(email: String, mobileNumber: String): Int

    /**
     * There is no WHERE clause, so the token is cleared on every row.
     */
    @Query("UPDATE account_auth_token SET auth_token = NULL")
    suspend fun nullifyToken()
}
