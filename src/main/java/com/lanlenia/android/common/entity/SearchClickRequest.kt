/*
 * Gson request body reporting a clicked search result: the query, login state, clicked document id
 * and search request id.
 */
package com.lanlenia.android.common.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchClickRequest(
  @SerializedName("query") val query: String,
  @SerializedName("isLogin") val isLogin: Boolean,
  @SerializedName("document_id") val documentId: String,
  @SerializedName("request_id") val requestId: String,
)
