package com.lanlenia.android.common.entity.userdevice

import com.google.gson.annotations.SerializedName as c_2

/**
 * Identifies the device by device_id alone; unlike the add request, it carries no token.
 */
data class RemoveUserDeviceRequest(
  @c_2("device_id") val deviceId: String
)
