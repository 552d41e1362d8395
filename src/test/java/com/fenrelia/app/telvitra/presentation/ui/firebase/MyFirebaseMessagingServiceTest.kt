package com.fenrelia.app.telvitra.presentation.ui.firebase

import android.app.NotificationManager
import android.content.Context
import com.fenrelia.app.telvitra.presentation.ui.authentication.AuthActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    @Test fun messageShowsANotificationThatOpensTheApp() {
        service.onMessageReceived(RemoteMessage.Builder("sender").setData(mapOf("title" to "New lead", "text" to "AC repair in Gurgaon")).build())
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("New lead", shadowOf(notification).contentTitle)
        assertEquals(AuthActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }
}
