/*
 * Gson response body with a string code and message, kept by @Keep so shrinking leaves its names
 * intact.
 */
package com.lanlenia.android.common.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LorviLinStatusResponse(
  @SerializedName("code") val code: String,
  @SerializedName("message") val message: String,
)
