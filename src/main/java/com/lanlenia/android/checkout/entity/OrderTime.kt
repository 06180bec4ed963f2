/*
 * Gson-mapped order time paired with its display text, kept intact under code shrinking.
 */
package com.lanlenia.android.checkout.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderTime(
    @SerializedName("time") var time: String,
    @SerializedName("display_time") var displayTime: String
)
