package com.lanlenia.android.menu.entity

import com.google.gson.annotations.SerializedName

/**
 * A banner image on the menu, brand or order screens; url is where a tap leads.
 */
data class Banner(
    @SerializedName("id")
    val bannerId: String?,
    @SerializedName("image_path")
    val imagePath: String?,
    @SerializedName("url")
    val url: String?
)
