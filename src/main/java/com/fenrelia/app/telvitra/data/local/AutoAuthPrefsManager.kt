/*
 * Stores the phone number and the auth token under the keys phoneNumber and authToken in a private
 * SharedPreferences file.
 */
package com.fenrelia.app.telvitra.data.local

import android.content.Context
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntity
import kotlinx.coroutines.flow.flow

/**
 * Keeps the last signed-in phone number and auth token for restoring a login on the next start.
 */
class AutoAuthPrefsManager(context: Context) {
    private val prefs = context.getSharedPreferences("auto_auth_prefs", Context.MODE_PRIVATE)

    /**
     * This flow is cold: each collection reads both values afresh and emits one entity, and a key
     * that is absent gives a null field.
     */
    val preferencesFlow = flow {
        emit(AuthTokenEntity(phoneNumber = readPreviousAuthUserPhoneNumber(), auth_token = prefs.getString("authToken", null)))
    }

    /**
     * apply writes to disk in the background, but the next read sees the new value at once.
     */
    fun saveAuthenticatedUserToDataStore(phoneNumber: String) = prefs.edit().putString("phoneNumber", phoneNumber).apply()

    fun readPreviousAuthUserPhoneNumber(): String? = prefs.getString("phoneNumber", null)

    fun saveAuthToken(token: String) = prefs.edit().putString("authToken", token).apply()

    fun clearAuthToken() = prefs.edit().remove("authToken").apply()
}
