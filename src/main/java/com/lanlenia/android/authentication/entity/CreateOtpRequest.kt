package com.lanlenia.android.authentication.entity

import com.google.gson.annotations.SerializedName

/**
 * Asks the API to send an OTP to a phone number.
 */
data class CreateOtpRequest(
    @SerializedName("msisdn")
    val msisdn: String?
)
