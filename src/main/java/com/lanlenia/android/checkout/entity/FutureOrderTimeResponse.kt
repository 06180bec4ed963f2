/*
 * Gson-mapped entry for one day of orderable times. @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.lanlenia.android.checkout.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FutureOrderTimeResponse(
    @SerializedName("date") var date: String,
    @SerializedName("display_date") var displayDate: String,
    @SerializedName("times") var times: List<OrderTime>
)
