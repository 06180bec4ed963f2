/*
 * Gson search request body holding the query text, result count under size, and a tag list.
 */
package com.lanlenia.android.common.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchRequest(
  @SerializedName("query") val query: String,
  @SerializedName("size") val size: Int,
  @SerializedName("tags") val tags: List<String>
)
