/*
 * Maps each payment method to its wire string, its Gson name and a display name for tracking. Each
 * companion helper goes through fromValue, so a null or unknown string falls back to CASH.
 */
package com.lanlenia.android.common

import com.google.gson.annotations.SerializedName

/**
 * How an order is paid; value is the wire string.
 */
enum class PaymentMethod(val value: String, private val trackingName: String) {
    @SerializedName("cash")
    CASH("cash", "Cash"),
    @SerializedName("credit_card")
    CREDIT_CARD("credit_card", "Credit Card"),
    @SerializedName("linepay")
    LINE_PAY("linepay", "LINE Pay"),
    @SerializedName("promptpay")
    PROMPT_PAY("promptpay", "PromptPay"),
    @SerializedName("truemoney")
    TRUE_MONEY("truemoney", "TrueMoney Wallet");

    fun value() = value

    companion object {
        /**
         * Unknown or missing values give CASH.
         */
        fun fromValue(value: String?): PaymentMethod = values().firstOrNull { it.value == value } ?: CASH

        /**
         * Normalizes a wire string: "linepay" comes back as "linepay", while an unrecognised one
         * such as "paypal" comes back as "cash".
         */
        fun resolve(value: String): String = fromValue(value).value

        fun getTrackingName(value: String?): String = fromValue(value).trackingName
    }
}
