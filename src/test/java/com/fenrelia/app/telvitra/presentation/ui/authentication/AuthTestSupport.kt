package com.fenrelia.app.telvitra.presentation.ui.authentication

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import backend.BackendStub
import com.fenrelia.app.telvitra.data.remote.AuthenticationInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Paths

/** The backend stand-in for a test class, with the app's base and autosuggest URLs pointed at it. */
fun startBackend(): BackendStub = BackendStub.start(0, Paths.get("stubs/backend/seed.json")).also {
    // Set before any activity is built, so the app's requests go to this backend.
    System.setProperty("app.baseUrl", it.url())
    System.setProperty("app.autosuggestUrl", it.url() + "v1/autosuggest")
}

/** Runs the main looper until [done] holds (network replies arrive on other threads). */
fun waitFor(done: () -> Boolean) {
    // 800 rounds with a 25 ms sleep give roughly 20 seconds before the test fails.
    repeat(800) {
        shadowOf(Looper.getMainLooper()).idle()
        // A condition that throws, e.g. on a view not yet inflated, counts as not met instead of
        // failing the test.
        if (runCatching(done).getOrDefault(false)) return
        Thread.sleep(25)
    }
    throw AssertionError("condition not met")
}

/**
 * Idling after the click runs the work it posted before the next step.
 */
fun Activity.click(id: Int) { findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }

/** Types into an EditText, or into the EditText of a TextInputLayout. */
fun View.type(id: Int, text: String) {
    val view = findViewById<View>(id)
    (if (view is TextInputLayout) view.editText!! else view as EditText).setText(text)
    shadowOf(Looper.getMainLooper()).idle()
}

fun Activity.type(id: Int, text: String) = window.decorView.type(id, text)

/** The text views of the latest dialog (the app's error dialog shows the message there). */
fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }.orEmpty()

/**
 * Collects text depth-first, so the message is found however deep the dialog layout nests it.
 */
private fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Signs a partner in straight at the stand-in (OTP request and verification) and gives the app the session token. */
fun signInAtBackend(backend: BackendStub, phone: String) {
    val http = OkHttpClient()
    fun post(path: String, body: JSONObject) = JSONObject(http.newCall(Request.Builder().url(backend.url() + path)
        .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().body!!.string())
    // The OTP request replies with a value t that must be sent back together with the code.
    val t = post("api/partner/xauth/login/otp", JSONObject().put("phoneNumber", phone)).getJSONObject("data").getString("t")
    val reply = post("api/partner/xauth/login/ologin", JSONObject().put("t", t).put("v", backend.lastOtp(phone)))
    // The app's later requests carry this token, so tests start signed in without going through
    // the screens.
    AuthenticationInterceptor.setAuthToken(reply.getJSONObject("data").getString("authToken"))
}
