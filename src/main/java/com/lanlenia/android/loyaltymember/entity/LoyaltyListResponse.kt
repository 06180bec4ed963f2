package com.lanlenia.android.loyaltymember.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are declared non-null; an empty loyalty list is still valid.
 */
@Keep
data class LoyaltyListResponse(
    @c_2("profile") val profile: Profile,
    @c_2("loyalty") val loyalties: List<LoyaltyItem>
)
