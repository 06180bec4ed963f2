package com.lanlenia.android.common.entity.userdevice

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both values are non-null strings, sent under the keys fcm_token and device_id.
 */
data class AddUserDeviceRequest(
  @c_2("fcm_token") val fcmToken: String,
  @c_2("device_id") val deviceId: String,
)
