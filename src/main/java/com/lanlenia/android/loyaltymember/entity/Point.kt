package com.lanlenia.android.loyaltymember.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * amount is an Int, so fractional point values cannot be held.
 */
@Keep
data class Point(
    @c_2("amount")
    val amount: Int,
    @c_2("creditCode")
    val creditCode: String,
)
