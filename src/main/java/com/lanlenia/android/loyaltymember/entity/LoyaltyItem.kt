/*
 * Holds one loyalty membership entry as Gson maps it from JSON, with two checks that classify the
 * entry by its brand code.
 */
package com.lanlenia.android.loyaltymember.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoyaltyItem(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("has_token")
    val hasToken: Boolean,
    @SerializedName("token")
    val token: String?,
    @SerializedName("tier")
    val tier: String?,
    @SerializedName("point")
    val point: List<Point>,
    @SerializedName("url")
    val url: String,
    @SerializedName("expiry_date")
    val expiryDate: String?,
    @SerializedName("background_image")
    val bgImage: String?,
    @SerializedName("brand_logo")
    val brandLogo: String?,
    @SerializedName("is_pz_loyalty")
    val isPzLoyalty: Boolean,
    @SerializedName("t2p_pz_token")
    val t2pPzToken: String?
){
    /**
     * This is an exact, case-sensitive comparison, so a brand that differs only in case or spacing
     * matches neither helper.
     */
    fun is1112DBond(): Boolean {
        return brand == "1112D"
    }

    /**
     * This checks brand, not the isPzLoyalty flag, so the two can disagree.
     */
    fun isTpc(): Boolean{
        return brand == "PZ"
    }
}
