package com.lanlenia.android.common

/**
 * What a topping change applies to; value travels in the "change_topping_for" extra.
 */
enum class ChangeToppingType(val value: String) {
    PIZZA("pizza"),
    PIZZA_HNH("pizza_hnh"),
    PROMOTION_SET("promotion_set");

    val code: String
        get() = value

    val id: String
        get() = value

    companion object {
        /**
         * Unknown or missing values give PIZZA.
         */
        fun fromValue(value: String?): ChangeToppingType = values().firstOrNull { it.value == value } ?: PIZZA
    }
}
