package com.lanlenia.android.loyaltymember.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * success holds the raw status text, not a boolean; data is declared non-null.
 */
@Keep
data class LoyaltyQRResponse(
    @c_2("status")
    val success: String,
    @c_2("detail")
    val detail: String,
    @c_2("data")
    val data: LoyaltyQRData
)
