/*
 * Maps DorbeTor status strings to enum constants in two ways: Gson's SerializedName names, and the
 * from lookup. Each constant also keeps its string in value.
 */
package com.lanlenia.android.common.entity

import com.google.gson.annotations.SerializedName

enum class DorbeTorStatus(value: String) {
    @SerializedName("success")
    Success("success"),
    @SerializedName("empty")
    Empty("empty"),
    @SerializedName("invalid")
    Invalid("invalid"),
    @SerializedName("error")
    Error("error"),
    @SerializedName("pending")
    Pending("pending"),
    @SerializedName("payment_rejected")
    PaymentReject("payment_rejected");

    var value: String = value
        internal set

    companion object {
        /**
         * Returns null for a null or unrecognised string; only the six exact lowercase spellings
         * match.
         */
        fun from(style: String?) = when (style) {
            "error" -> Error
            "empty" -> Empty
            "invalid" -> Invalid
            "success" -> Success
            "payment_rejected" -> PaymentReject
            "pending" -> Pending
            else -> null
        }
    }
}
