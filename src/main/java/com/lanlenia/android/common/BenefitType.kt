package com.lanlenia.android.common

import com.google.gson.annotations.SerializedName

/**
 * The order channel a member benefit applies to; value is the wire string.
 */
enum class BenefitType(val value: String) {
    @SerializedName("delivery")
    DELIVERY("delivery"),
    @SerializedName("dine_in")
    DINE_IN("dine_in"),
    @SerializedName("take_away")
    TAKE_AWAY("take_away");

    companion object {
        /**
         * Unknown or missing values give TAKE_AWAY.
         */
        fun fromValue(value: String?): BenefitType = values().firstOrNull { it.value == value } ?: TAKE_AWAY

        fun fromString(value: String?): BenefitType = fromValue(value)
    }
}
