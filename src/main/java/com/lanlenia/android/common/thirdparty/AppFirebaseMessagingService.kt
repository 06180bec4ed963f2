/*
 * Receives Firebase Cloud Messaging pushes and turns each one that carries data into a system
 * notification that opens SplashActivity, and passes refreshed push tokens to AppsFlyer for
 * uninstall tracking. onMessageReceived drops messages whose data map is empty. showNotification
 * copies every data pair into the launch intent, builds the notification, creates the channel on
 * Android O and later, and then posts it.
 */
package com.lanlenia.android.common.thirdparty

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.splashscreen.SplashActivity

class AppFirebaseMessagingService : FirebaseMessagingService() {
  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    // Handle data payload of FCM messages.
    if (remoteMessage.data.isNotEmpty()) {
      showNotification(remoteMessage)
    }
  }

  private fun showNotification(message: RemoteMessage) {
    var icon = R.drawable.ic_stat_onesignal_default
    val intent = Intent(this, SplashActivity::class.java)

    // Forward the data payload to the launched activity.
    val bundle = Bundle()
    // Every data entry becomes a string extra, so SplashActivity receives the payload under the
    // same keys.
    val extras: Map<String, String> = message.data
    for ((key, value) in extras.entries.iterator()) {
      bundle.putString(key, value)
    }
    intent.putExtras(bundle)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // Request code 0 with FLAG_UPDATE_CURRENT means each new push updates the extras of the
    // existing pending intent instead of adding a new one.
    val activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    // Title and text stay null when the message carries data but no notification part.
    val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        .setSmallIcon(icon)
        .setContentTitle(message.notification?.title)
        .setContentText(message.notification?.body)
        .setAutoCancel(true)
        .setColor(ContextCompat.getColor(baseContext, R.color.primaryColor))
        .setColorized(true)
        .setPriority(1)
        .setDefaults(-1)
        .setSound(defaultSound)
        .setContentIntent(activity)
    val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel = NotificationChannel(
          NOTIFICATION_CHANNEL_ID,
          NOTIFICATION_CHANNEL_NAME,
          NotificationManager.IMPORTANCE_DEFAULT
      )
      notificationManager.createNotificationChannel(channel)
    }
    // The fixed id 0 makes each new notification replace the one still on screen.
    notificationManager.notify(0, notificationBuilder.build())
  }

  override fun onNewToken(token: String) {
    Log.d("AppMessagingService", "Refreshed token: $token")
    AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
  }

  companion object {
    private const val NOTIFICATION_CHANNEL_ID = "D1112_CHANNEL_ID"
    private const val NOTIFICATION_CHANNEL_NAME = "D1112_CHANNEL_NAME"
  }
}
