package com.lanlenia.android.common

import com.google.gson.annotations.SerializedName

/**
 * value is the size string a crust carries.
 */
enum class PizzaSize(val value: String) {
    @SerializedName("small")
    SMALL("small"),
    @SerializedName("medium")
    MEDIUM("medium"),
    @SerializedName("large")
    LARGE("large");

    val code: String
        get() = value

    val sizeName: String
        get() = value

    // The size as the pizza screens pass it in "selected_pizza_size" extras.
    val id: String
        get() = value

    companion object {
        /**
         * Unknown or missing values give MEDIUM.
         */
        fun fromValue(value: String?): PizzaSize = values().firstOrNull { it.value == value } ?: MEDIUM

        fun fromCode(code: String?): PizzaSize = fromValue(code)

        fun fromName(name: String?): PizzaSize = fromValue(name)
    }
}
