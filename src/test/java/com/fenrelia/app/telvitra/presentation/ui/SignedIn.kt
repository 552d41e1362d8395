package com.fenrelia.app.telvitra.presentation.ui

import app.response.AuthToken
import app.session.SessionManager
import backend.BackendStub
import com.fenrelia.app.telvitra.data.remote.AuthenticationInterceptor
import com.fenrelia.app.telvitra.data.remote.model.Company
import java.nio.file.Paths
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import com.fenrelia.app.telvitra.presentation.ui.authentication.waitFor

/** The backend stand-in, and a partner signed in to it by phone and OTP (9876543210 owns companies 101 and 102). */
class SignedIn(val phone: String = "9876543210") {
    /**
     * Set at construction, before anything in the app reads app.baseUrl.
     */
    val stub: BackendStub = BackendStub.start(0, Paths.get("stubs/backend/seed.json")).also { System.setProperty("app.baseUrl", it.url()) }
    private val http = OkHttpClient()

    /**
     * The reply's payload sits under "data".
     */
    fun post(path: String, body: String): JSONObject = JSONObject(http.newCall(Request.Builder().url(stub.url() + path)
        .post(body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()).getJSONObject("data")

    /**
     * The first call answers a "t" token; the second exchanges it and the last OTP ("v") for
     * authToken. Declared after http, which post needs.
     */
    val token: String = post("api/partner/xauth/login/otp", """{"phoneNumber":"$phone"}""").getString("t").let {
        post("api/partner/xauth/login/ologin", """{"t":"$it","v":"${stub.lastOtp(phone)}"}""").getString("authToken")
    }

    /** A request of the signed-in partner: a POST of the body, or a GET without one; answers the raw reply. */
    fun send(path: String, body: String? = null): String = http.newCall(Request.Builder().url(stub.url() + path).header("Authorization", token)
        .method(if (body == null) "GET" else "POST", body?.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()

    /** Puts the signed-in partner and the given companies in the app's session. */
    fun into(session: SessionManager, vararg companies: Company) {
        // Set first, so requests made by the session carry the token.
        AuthenticationInterceptor.setAuthToken(token)
        session.login(AuthToken(authToken = token, phoneNumber = phone, companies = companies.toMutableList()))
        session.setCompanies(ArrayList(companies.toList()))
        // login completes asynchronously.
        waitFor { session.authValue.value != null }
    }

    companion object {
        /**
         * A getter, so each read builds a new Company and changes made in one test don't carry
         * over. Balances match the seed.
         */
        val coolAir get() = Company(id = 101, name = "Cool Air Services", walletBalance = 1500.0, paused = false, isPaidLeadsEnable = true)
        val sparkle get() = Company(id = 102, name = "Sparkle Home Care", walletBalance = 80.0, paused = false, isPaidLeadsEnable = true)

    }
}
