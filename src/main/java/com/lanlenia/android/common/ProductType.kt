package com.lanlenia.android.common

/**
 * Products the pizza screens load: value is the brand id of the menu.
 */
enum class ProductType(val value: Int) {
    PIZZA(1)
}
