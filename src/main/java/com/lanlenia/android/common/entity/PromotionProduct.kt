package com.lanlenia.android.common.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * Product choices a promotion offers, read from the JSON field "lists".
 */
data class PromotionProduct(
    @c_2("description_image_url")
    var descriptionImageUrl: String,
    @c_2("lists")
    var products: List<Product>
)
