package com.lanlenia.android.benefits.entity

import com.google.gson.annotations.SerializedName

/**
 * Answer of sharing a benefit with a friend.
 */
data class ShareBenefitResult(
    @SerializedName("status")
    val status: Int?,
    @SerializedName("message")
    val message: String?
)
