package com.lanlenia.android.common

import android.content.Intent

/**
 * Type of a promotion selection or a recent-order item; value is the wire string.
 */
enum class ItemType2(val value: String) {
    PIZZA("pizza"),
    PIZZA_HNH("pizzahnh"),
    PRODUCT("product"),
    PROMOTION("promotion"),
    NONE("none");

    fun putInto(intent: Intent, key: String) {
        intent.putExtra(key, value)
    }

    companion object {
        /**
         * Unknown or missing values give NONE.
         */
        fun fromValue(value: String?): ItemType2 = values().firstOrNull { it.value == value } ?: NONE

        fun find(value: String?): ItemType2 = fromValue(value)
    }
}
