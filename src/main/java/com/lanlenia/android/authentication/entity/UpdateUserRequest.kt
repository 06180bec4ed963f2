package com.lanlenia.android.authentication.entity

import com.google.gson.annotations.SerializedName

/**
 * Account changes sent by the account screen; the passwords are empty when unchanged.
 */
data class UpdateUserRequest(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("current_password")
    val currentPassword: String,
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("offers_opt_in")
    val offersOptIn: Boolean
)
