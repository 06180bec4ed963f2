/*
 * Implements OneSignal's hook for incoming remote notifications and looks up the CartKeys.key
 * field in the notification's additional data, with an empty string as the default.
 */
package com.lanlenia.android.common.thirdparty

import android.content.Context
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import app.common.CartKeys
import org.json.JSONObject

class NotificationReceiverHandler : OneSignal.OSRemoteNotificationReceivedHandler {
  override fun remoteNotificationReceived(context: Context?, event: OSNotificationReceivedEvent?) {

    // A null event, a null notification or missing additional data all give null here, and then
    // the lookup is skipped.
    val notificationData: JSONObject? = event?.notification?.additionalData
    if (notificationData != null) {
      notificationData.optString(CartKeys.key, "")
    }
  }
}
