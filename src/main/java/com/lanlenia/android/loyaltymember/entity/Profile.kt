package com.lanlenia.android.loyaltymember.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class Profile(
    @field:c_2("firstName")
    val firstName: String,
    @field:c_2("lastName")
    val lastName: String,
    @field:c_2("gender")
    val gender: String,
    @field:c_2("phoneNumber")
    val phoneNumber: String,
    @field:c_2("customer_id")
    val customerId: String
)
