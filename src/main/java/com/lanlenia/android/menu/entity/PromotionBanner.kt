package com.lanlenia.android.menu.entity

import com.google.gson.annotations.SerializedName

/**
 * A discount banner of the home screen.
 */
data class PromotionBanner(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("url")
    val url: String?
)
