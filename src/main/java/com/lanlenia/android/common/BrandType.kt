package com.lanlenia.android.common

/**
 * Brands the app singles out by id.
 */
enum class BrandType(val id: Int) {
    S_AND_P(2)
}
