/*
 * Holds a member's profile as immutable strings read by Gson from JSON, where the key
 * "customer_id" maps onto customerId.
 */
package com.lanlenia.android.loyaltymember.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson reaches only by
 * reflection.
 */
@Keep
data class Profile(
    @field:SerializedName("firstName")
    val firstName: String,
    @field:SerializedName("lastName")
    val lastName: String,
    @field:SerializedName("gender")
    val gender: String,
    @field:SerializedName("phoneNumber")
    val phoneNumber: String,
    @field:SerializedName("customer_id")
    val customerId: String
)
