package com.lanlenia.android.common

/**
 * One side of a half-and-half pizza.
 */
enum class PizzaHalf {
    LEFT, RIGHT
}
