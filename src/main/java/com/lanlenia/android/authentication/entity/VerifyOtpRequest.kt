package com.lanlenia.android.authentication.entity

import com.google.gson.annotations.SerializedName

/**
 * The OTP a user typed, with the reference and phone number of the request that sent it.
 */
data class VerifyOtpRequest(
    @SerializedName("login_ref")
    val loginRef: String?,
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("otp")
    val otp: String
)
