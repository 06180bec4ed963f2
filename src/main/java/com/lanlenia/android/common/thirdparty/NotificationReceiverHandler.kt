package com.lanlenia.android.common.thirdparty

import android.content.Context
import com.onesignal.p1_2
import com.onesignal.q2_2
import app.common.CartKeys
import org.json.JSONObject

class NotificationReceiverHandler : q2_2.j0_2 {
  override fun remoteNotificationReceived(context: Context?, event: p1_2?) {

    // If anything in this chain is null, notificationData is null and nothing runs.
    val notificationData: JSONObject? = event?.c()?.d()
    if (notificationData != null) {
      notificationData.optString(CartKeys.messageFCM.get(), "")
    }
  }
}
