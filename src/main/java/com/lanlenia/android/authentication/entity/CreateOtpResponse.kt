package com.lanlenia.android.authentication.entity

import com.google.gson.annotations.SerializedName

/**
 * The sent OTP's reference and the phone number it went to, both needed to verify it.
 */
data class CreateOtpResponse(
    @SerializedName("ref")
    val ref: String?,
    @SerializedName("msisdn")
    val phone: String?
)
