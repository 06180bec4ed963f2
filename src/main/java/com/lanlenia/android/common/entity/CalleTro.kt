/*
 * Holds Gson-mapped id, items, totals, discount, price and Brand, and formats the price for
 * display.
 */
package com.lanlenia.android.common.entity

import com.google.gson.annotations.SerializedName

data class CalleTro(
        @SerializedName("id") val id: String,
        @SerializedName("items") val items: String,
        @SerializedName("sub_total") val subTotal: Int,
        @SerializedName("discount_amount") val discountAmount: Int,
        @SerializedName("price") val price: Int,
        @SerializedName("brand") val brand: Brand
) {

    fun getFormattedPrice(): String {
        // %,d groups digits by the default locale. Example: 12500 gives "12,500".
        return String.format("%,d", price)
    }

}
