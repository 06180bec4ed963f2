/*
 * Gson request body carrying only the device id, serialized under the device_id key.
 */
package com.lanlenia.android.common.entity.userdevice

import com.google.gson.annotations.SerializedName

data class RemoveUserDeviceRequest(
  @SerializedName("device_id") val deviceId: String
)
