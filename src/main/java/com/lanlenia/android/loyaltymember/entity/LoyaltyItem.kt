package com.lanlenia.android.loyaltymember.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class LoyaltyItem(
    @c_2("brand")
    val brand: String,
    @c_2("channel")
    val channel: String,
    @c_2("has_token")
    val hasToken: Boolean,
    @c_2("token")
    val token: String?,
    @c_2("tier")
    val tier: String?,
    @c_2("point")
    val point: List<Point>,
    @c_2("url")
    val url: String,
    @c_2("expiry_date")
    val expiryDate: String?,
    @c_2("background_image")
    val bgImage: String?,
    @c_2("brand_logo")
    val brandLogo: String?,
    @c_2("is_pz_loyalty")
    val isPzLoyalty: Boolean,
    @c_2("t2p_pz_token")
    val t2pPzToken: String?
){
    /**
     * Exact, case-sensitive match on the brand code; any other spelling returns false.
     */
    fun is1112DBond(): Boolean {
        return brand == "1112D"
    }

    fun isTpc(): Boolean{
        return brand == "PZ"
    }
}
