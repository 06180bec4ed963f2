/*
 * Wraps a QR result. The JSON "status" string is stored in success, beside detail and the payload.
 */
package com.lanlenia.android.loyaltymember.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoyaltyQRResponse(
    @SerializedName("status")
    val success: String,
    @SerializedName("detail")
    val detail: String,
    @SerializedName("data")
    val data: LoyaltyQRData
)
