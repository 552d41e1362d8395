/*
 * Adds a bearer token to outgoing OkHttp requests. The token sits in the companion object, so
 * every instance shares it, and setAuthToken changes it.
 */
package com.fenrelia.app.telvitra.data.remote

import com.fenrelia.app.telvitra.data.local.AuthTokenDao
import com.fenrelia.app.telvitra.data.local.AutoAuthPrefsManager
import com.fenrelia.app.telvitra.data.local.CompanyDao
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Attaches the signed-in token to every call except those marked "No-Authentication: true"
 * (the marker itself is not sent).
 */
class AuthenticationInterceptor @Inject constructor(
    authTokenDao: AuthTokenDao,
    companyDao: CompanyDao,
    autoAuthPrefsManager: AutoAuthPrefsManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Any value of this header skips the token, not only true.
        if (request.header("No-Authentication") != null) {
            return chain.proceed(request.newBuilder().removeHeader("No-Authentication").build())
        }
        // Read once into a local so the check and the header use the same value even if another
        // thread calls setAuthToken in between; a null or empty token sends the request unchanged.
        val token = authToken
        // header() replaces any Authorization header already present; a token abc is sent as
        // Bearer abc.
        return chain.proceed(if (token.isNullOrEmpty()) request else request.newBuilder().header("Authorization", "Bearer $token").build())
    }

    companion object {
        @Volatile
        private var authToken: String? = null

        @JvmStatic
        fun setAuthToken(token: String?) {
            authToken = token
        }
    }
}
