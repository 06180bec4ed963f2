package com.lanlenia.android.common

import com.google.gson.annotations.SerializedName

/**
 * How a coupon is shown; value is the wire string.
 */
enum class CouponType(val value: String) {
    @SerializedName("qr_code")
    QR_CODE("qr_code");

    fun toValue(): String = value

    companion object {
        /**
         * Unknown or missing values give QR_CODE.
         */
        fun fromValue(value: String?): CouponType = values().firstOrNull { it.value == value } ?: QR_CODE
    }
}
