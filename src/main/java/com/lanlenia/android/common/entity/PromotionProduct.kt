/*
 * Pairs a description image URL with the products listed under "lists".
 */
package com.lanlenia.android.common.entity

import com.google.gson.annotations.SerializedName

data class PromotionProduct(
    @SerializedName("description_image_url")
    var descriptionImageUrl: String,
    @SerializedName("lists")
    var products: List<Product>
)
