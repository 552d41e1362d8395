/*
 * Handles Firebase Cloud Messaging events. When the token is refreshed, it fetches the current
 * registration token and sends it to the backend through a Hilt-provided AuthApi on an IO
 * coroutine. When a message arrives, it builds and posts a high-priority notification from the
 * message's data map. The notification opens AuthActivity, plays a bundled raw sound, vibrates,
 * and uses a big-picture style when the payload has a "url" and a big-text style when it does not.
 * On Android O and later the channel is created before each post, because channel settings control
 * sound and vibration there.
 */
package com.fenrelia.app.telvitra.presentation.ui.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenrelia.app.telvitra.R
import com.fenrelia.app.telvitra.data.remote.requests.AppTokenForm
import app.telvitra.api.AuthApi
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.fenrelia.app.telvitra.presentation.ui.authentication.AuthActivity
import java.io.IOException
import java.net.URL
import logging.Logger

class MyFirebaseMessagingService() : FirebaseMessagingService() {

  override fun onCreate() {
    super.onCreate()
    FirebaseApp.initializeApp(this)
  }

  override fun onNewToken(token: String) {
    super.onNewToken(token)
    Logger.log("Refreshed token:: onNewToken: $token")

    // The token passed in is not registered. Instead, the current token is requested
    // asynchronously and only a successful result is sent; a failed fetch is logged and nothing
    // reaches the server.
    FirebaseMessaging.getInstance().token
      .addOnCompleteListener { task ->
        if (!task.isSuccessful) {
          Logger.log("Fetching FCM registration token failed ${task.exception}")
          return@addOnCompleteListener
        }
        // Get new FCM registration token
        val token = task.result as String

        Logger.log("Refreshed token: $token")
        sendRegistrationToServer(token)
      }
  }

  private fun sendRegistrationToServer(token: String) {
    // Hilt does not inject this service, so AuthApi is looked up from the singleton component
    // through the entry point on every call.
    val authApi = EntryPointAccessors.fromApplication(applicationContext, AppTokenEntryPoint::class.java).authApi()
    // A new scope is made for each call and is not tied to the service lifecycle, so the flow is
    // collected until it completes and each emitted state is logged.
    CoroutineScope(Dispatchers.IO).launch {
      authApi.registerAppToken(AppTokenForm(token)).collect { Logger.log("register app token: ${it.state}") }
    }
  }

  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface AppTokenEntryPoint {
    fun authApi(): AuthApi
  }

  override fun onMessageReceived(message: RemoteMessage) {
    Logger.log("From: ${message.from}")
    // Only the data map is used to build the notification; any notification block in the message
    // is not read here.
    sendNotification(message.data)
  }

  private fun sendNotification(messageBody: Map<String, String>?) {
    val intent = Intent(this, AuthActivity::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }

    // Request code 0 and the same intent are used every time, so all posted notifications share
    // one PendingIntent. The mutability flag is required when targeting Android 12 and later.
    val pendingIntent = PendingIntent.getActivity(
      this,
      0,
      intent,
      PendingIntent.FLAG_IMMUTABLE
    )
    val color = ContextCompat.getColor(applicationContext, R.color.md_theme_light_primary)


    val alarmSound: Uri =
      Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + applicationContext.packageName + "/" + R.raw.funk)

    // this will produce a vibration of 5 seconds in total using an on/off pattern:
    var vibrationPattern = longArrayOf(
      1000L,
      1000L,
      1000L,
      1000L,
      1000L
    )

    var title: String? = ""
    var text: String? = ""
    var imageUrl: String? = ""

    // Missing keys come back as null, which leaves the title or text empty in the notification.
    if (messageBody != null) {
      title = messageBody["title"]
      text = messageBody["text"]
      imageUrl = messageBody["url"]
    }

    val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_launcher)
    // The later setColor call overrides the earlier one, so md_theme_light_primary is the accent
    // that is kept. The sound and vibration set here apply only below Android O; from O on, the
    // channel's settings govern.
    val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
      .setLargeIcon(bitmap)
      .setSmallIcon(R.drawable.ic_small_notifioncation_white_inverse)
      .setColor(
        ContextCompat.getColor(
          applicationContext,
          R.color.md_theme_dark_outline
        )
      )
      .setContentTitle(title)
      .setContentText(text)
      .setChannelId(CHANNEL_ID)
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setContentIntent(pendingIntent)
      .setColor(color)
      .setSound(
        Uri.parse(
          "android.resource://" + applicationContext.packageName + "/" + R.raw.funk
        )
      )
      .setVibrate(vibrationPattern)
      .setAutoCancel(true)

    if (imageUrl.isNullOrEmpty()) {
      notificationBuilder.setStyle(
        NotificationCompat.BigTextStyle()
          .bigText(text)
      )
    } else {
      var bitmapImage: Bitmap? = null

      try {
        val url = URL("https://content.example$imageUrl")
        bitmapImage = BitmapFactory.decodeStream(url.openConnection().getInputStream())
      } catch (e: IOException) {
        println(e)
        // Only an IOException from opening or reading the connection falls back to the launcher
        // icon.
        bitmapImage = BitmapFactory.decodeResource(resources, R.drawable.ic_launcher)
      }

      notificationBuilder.setStyle(
        NotificationCompat.BigPictureStyle()
          .bigPicture(bitmapImage)
          .setBigContentTitle(title)
      )
    }
    val channelName: CharSequence = getString(R.string.channel_name)
    val channelDescription: String = getString(R.string.channel_description)

    val assetsAudioAttributes = AudioAttributes.Builder()
      .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
      .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
      .build()


    val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    // Creating a channel with an existing ID does not change its sound, vibration or light
    // settings once the channel exists; only its name and description are updated.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val importance = NotificationManager.IMPORTANCE_HIGH
      val notificationChannel = NotificationChannel(
        CHANNEL_ID,
        channelName,
        importance
      )
      notificationChannel.description = channelDescription
      notificationChannel.setSound(alarmSound, assetsAudioAttributes)
      notificationChannel.lightColor = color
      notificationChannel.vibrationPattern = vibrationPattern
      notificationManager.createNotificationChannel(notificationChannel)
    }

    // The current time in milliseconds, truncated to Int, is used as the ID, so successive
    // notifications usually get different IDs and appear separately instead of replacing each
    // other.
    notificationManager.notify(System.currentTimeMillis().toInt() , notificationBuilder.build())
  }

  companion object {
    private const val TAG = "MyFirebaseMsgService"
    /**
     * This ID is shared by the builder and the channel, so posted notifications land in the
     * channel configured above.
     */
    private const val CHANNEL_ID = "htrdefault"
  }
}
