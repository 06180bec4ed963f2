package com.lanlenia.android.benefits.entity

import com.google.gson.annotations.SerializedName

/**
 * Texts and header image of a benefit's detail screen.
 */
data class BenefitDetail(
    @SerializedName("header_text")
    val headerText: String?,
    @SerializedName("sub_header_text")
    val subHeaderText: String?,
    @SerializedName("title_text")
    val titleText: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("header_image_url")
    val headerImageUrl: String?
)
