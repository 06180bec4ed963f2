/*
 * Gson maps the is_order_late and order_message JSON keys onto this read-only pair.
 */
package com.lanlenia.android.common.entity

import com.google.gson.annotations.SerializedName

data class GuaranteeOrderStatus(
    @SerializedName("is_order_late")
    val isOrderLate: Boolean,
    @SerializedName("order_message")
    val orderMessage: String,
)
