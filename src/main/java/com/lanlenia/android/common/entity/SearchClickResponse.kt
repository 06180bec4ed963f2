/*
 * Gson response to a search click report, carrying a string code and message.
 */
package com.lanlenia.android.common.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchClickResponse(
  @SerializedName("code") val code: String,
  @SerializedName("message") val message: String,
)
