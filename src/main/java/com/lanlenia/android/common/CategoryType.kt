package com.lanlenia.android.common

/**
 * Menu the pizza screens load: code is the brand id of the menu.
 */
enum class CategoryType(private val code: Int) {
    PIZZA(1);

    fun code() = code
}
