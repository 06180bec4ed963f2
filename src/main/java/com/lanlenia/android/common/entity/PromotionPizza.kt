package com.lanlenia.android.common.entity

import com.lanlenia.android.common.entity.pizza.Pizza
import com.google.gson.annotations.SerializedName as c_2

/**
 * Pizza choices a promotion offers, read from the JSON field "lists".
 */
data class PromotionPizza(
    @c_2("description_image_url")
    var descriptionImageUrl: String,
    @c_2("lists")
    var pizzas: List<Pizza>
)
