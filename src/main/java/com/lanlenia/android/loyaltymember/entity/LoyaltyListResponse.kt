/*
 * Wraps the account profile and its list of loyalty entries from the "loyalty" JSON key.
 */
package com.lanlenia.android.loyaltymember.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoyaltyListResponse(
    @SerializedName("profile") val profile: Profile,
    @SerializedName("loyalty") val loyalties: List<LoyaltyItem>
)
