/*
 * Pairs a description image URL with the list of pizzas found under "lists" in the JSON.
 */
package com.lanlenia.android.common.entity

import com.lanlenia.android.common.entity.pizza.Pizza
import com.google.gson.annotations.SerializedName

data class PromotionPizza(
    @SerializedName("description_image_url")
    var descriptionImageUrl: String,
    @SerializedName("lists")
    var pizzas: List<Pizza>
)
