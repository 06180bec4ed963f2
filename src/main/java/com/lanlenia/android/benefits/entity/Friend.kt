package com.lanlenia.android.benefits.entity

import com.google.gson.annotations.SerializedName

/**
 * A friend's phone number saved on a member card, with the name it was saved under.
 */
data class Friend(
    @SerializedName("phone_name")
    val name: String?,
    @SerializedName("phone_number")
    val phone: String?,
    @SerializedName("dine_in_privilege_left")
    val dineInPrivilegeLeft: Int = 0,
    @SerializedName("delivery_privilege_left")
    val deliveryPrivilegeLeft: Int = 0,
    @SerializedName("take_away_privilege_left")
    val takeAwayPrivilegeLeft: Int = 0
)
