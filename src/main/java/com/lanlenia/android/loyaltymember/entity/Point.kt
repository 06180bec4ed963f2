/*
 * One point balance: an integer amount and its credit code from the JSON key "creditCode".
 */
package com.lanlenia.android.loyaltymember.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Point(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("creditCode")
    val creditCode: String,
)
