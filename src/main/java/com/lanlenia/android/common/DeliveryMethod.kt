package com.lanlenia.android.common

import com.google.gson.annotations.SerializedName

/**
 * How an order reaches the customer; value is the wire string.
 */
enum class DeliveryMethod(val value: String) {
    @SerializedName("delivery")
    DELIVERY("delivery"),
    @SerializedName("pickup")
    PICK_UP("pickup");

    val apiValue: String
        get() = value

    fun value() = value

    companion object {
        /**
         * Unknown or missing values give DELIVERY.
         */
        fun fromValue(value: String?): DeliveryMethod = values().firstOrNull { it.value == value } ?: DELIVERY

        fun from(value: String?): DeliveryMethod = fromValue(value)
    }
}
