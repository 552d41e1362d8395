/*
 * Robolectric tests of MyFirebaseMessagingService, run against a BackendStub server shared by the
 * class. One test hands the service a data message and checks the single posted notification; the
 * other signs in at the server, seeds FCM's token store, calls onNewToken and polls the server
 * until the token arrives.
 */
package com.fenrelia.app.telvitra.presentation.ui.firebase

import android.app.NotificationManager
import android.content.Context
import backend.BackendStub
import com.fenrelia.app.telvitra.presentation.ui.authentication.AuthActivity
import com.fenrelia.app.telvitra.presentation.ui.authentication.signInAtBackend
import com.fenrelia.app.telvitra.presentation.ui.authentication.startBackend
import com.fenrelia.app.telvitra.presentation.ui.authentication.waitFor
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    /**
     * The application whose notification manager and shared preferences the tests read and write.
     */
    private val app = RuntimeEnvironment.getApplication()
    // FirebaseApp and FCM's token store are static and would keep an earlier test's app and its prefs.
    init { FirebaseApp.clearInstancesForTest(); FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null) }
    /**
     * Property initializers run in order after the init block, so the service is created only once
     * Firebase's static state has been cleared.
     */
    private val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    @Test fun messageShowsANotificationThatOpensTheApp() {
        service.onMessageReceived(RemoteMessage.Builder("sender").setData(mapOf("title" to "New lead", "text" to "AC repair in Gurgaon")).build())
        // single() fails the test unless exactly one notification was posted.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("New lead", shadowOf(notification).contentTitle)
        // Tapping the notification must open AuthActivity, so the test checks the intent saved in
        // its PendingIntent.
        assertEquals(AuthActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }

    @Test fun newTokenReachesTheBackend() {
        // The server accepts PUT apptoken only with a session token; signInAtBackend gets one and
        // hands it to AuthenticationInterceptor for the app's requests.
        signInAtBackend(backend, "9876543210")
        // FCM keeps the token it issued in its store before it calls onNewToken.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|100000000000|*",
            JSONObject().put("token", "fcm-token-1").put("appVersion", "$version").put("timestamp", System.currentTimeMillis()).toString()).commit()
        service.onNewToken("fcm-token-1")
        // The upload happens off the main thread, so the test polls appTokens, which hands back a
        // copy of the server's list each time.
        waitFor { backend.appTokens().contains("fcm-token-1") }
    }

    companion object {
        lateinit var backend: BackendStub

        @BeforeClass @JvmStatic fun start() { backend = startBackend() }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }
}
