package com.lanlenia.android.benefits.entity

import com.google.gson.annotations.SerializedName

/**
 * A member card of the signed-in user; memberCardDetail is filled in from the stored details.
 */
data class MemberCard(
    @SerializedName("card_number")
    val cardNumber: Long,
    @SerializedName("detail")
    var memberCardDetail: MemberCardDetail? = null
)
