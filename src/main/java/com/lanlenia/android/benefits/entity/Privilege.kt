package com.lanlenia.android.benefits.entity

import com.google.gson.annotations.SerializedName

/**
 * Benefit counts of a member card per order channel: the amount granted and the number left.
 */
data class Privilege(
    @SerializedName("dine_in_privilege_amount")
    val dineInPrivilegeAmount: Int?,
    @SerializedName("dine_in_privilege_left")
    val dineInPrivilegeLeft: Int?,
    @SerializedName("delivery_privilege_amount")
    val deliveryPrivilegeAmount: Int?,
    @SerializedName("delivery_privilege_left")
    val deliveryPrivilegeLeft: Int?,
    @SerializedName("take_away_privilege_amount")
    val takeAwayPrivilegeAmount: Int?,
    @SerializedName("take_away_privilege_left")
    val takeAwayPrivilegeLeft: Int?
)
