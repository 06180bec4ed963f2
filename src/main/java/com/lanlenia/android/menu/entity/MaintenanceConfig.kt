package com.lanlenia.android.menu.entity

import com.google.gson.annotations.SerializedName

/**
 * Texts of the maintenance popup in English and Thai, read from the remote config.
 */
data class MaintenanceConfig(
    @SerializedName("title_en")
    val titleEn: String?,
    @SerializedName("title_th")
    val titleTh: String?,
    @SerializedName("description_en")
    val descriptionEn: String?,
    @SerializedName("description_th")
    val descriptionTh: String?,
    @SerializedName("image_en")
    val imageEn: String?,
    @SerializedName("image_th")
    val imageTh: String?,
    @SerializedName("cta_en")
    val ctaEn: String?,
    @SerializedName("cta_th")
    val ctaTh: String?
)
