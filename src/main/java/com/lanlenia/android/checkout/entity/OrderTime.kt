package com.lanlenia.android.checkout.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep preserves this class and its members through code shrinking.
 */
@Keep
data class OrderTime(
    @c_2("time") var time: String,
    @c_2("display_time") var displayTime: String
)
