package com.lanlenia.android.common

import com.google.gson.annotations.SerializedName

/**
 * Kind of discount a promo code or a free item gives; value is the wire string.
 */
enum class DiscountType(val value: String) {
    @SerializedName("fixed")
    FIXED("fixed"),
    @SerializedName("percentage")
    PERCENTAGE("percentage"),
    @SerializedName("free_item")
    FREE_ITEM("free_item"),
    @SerializedName("auto_promo")
    AUTO_PROMO("auto_promo"),
    @SerializedName("promo_code")
    PROMO_CODE("promo_code");

    fun toValue() = value

    companion object {
        /**
         * Unknown or missing values give FIXED.
         */
        fun fromValue(value: String?): DiscountType = values().firstOrNull { it.value == value } ?: FIXED
    }
}
