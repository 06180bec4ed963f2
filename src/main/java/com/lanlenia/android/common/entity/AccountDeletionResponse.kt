package com.lanlenia.android.common.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The account-deletion OTP that was sent: to which phone, its reference, retries left and expiry.
 */
data class AccountDeletionResponse(
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("ref")
    val ref: String?,
    @SerializedName("retry")
    val retry: Int?,
    @SerializedName("expire")
    val expire: Date?
)
