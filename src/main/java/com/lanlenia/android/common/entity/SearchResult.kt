/*
 * Gson search response where every field is nullable, so callers must handle a missing code,
 * result list, message or error.
 */
package com.lanlenia.android.common.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchResult(
  @SerializedName("code") val code: Int?,
  @SerializedName("results") val productResultList: List<ProductResult>?,
  @SerializedName("message") val message: String?,
  @SerializedName("error") val error: String?,
)
