/*
 * Gson request body that pairs an FCM token with a device id under snake_case JSON keys.
 */
package com.lanlenia.android.common.entity.userdevice

import com.google.gson.annotations.SerializedName

data class AddUserDeviceRequest(
  @SerializedName("fcm_token") val fcmToken: String,
  @SerializedName("device_id") val deviceId: String,
)
