package com.lanlenia.android.benefits.entity

import com.google.gson.annotations.SerializedName

/**
 * Detail of a member card: its benefit counts and the friends' phones it is shared with.
 */
data class MemberCardDetail(
    @SerializedName("privilege")
    val privilege: Privilege?,
    @SerializedName("phones")
    val phones: MutableList<Friend>?
)
