package com.lanlenia.android.common.entity

import com.google.gson.annotations.SerializedName

/**
 * Answer of the pending-checkout poll: status 96 means still pending, validationRemarks "0"
 * means the order failed validation.
 */
data class CheckoutPendingStatus(
    @SerializedName("status")
    val status: Int?,
    @SerializedName("validation_remarks")
    val validationRemarks: String?
)
