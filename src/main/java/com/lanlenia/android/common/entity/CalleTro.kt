package com.lanlenia.android.common.entity

import com.google.gson.annotations.SerializedName as c_2

data class CalleTro(
        @c_2("id") val id: String,
        @c_2("items") val items: String,
        @c_2("sub_total") val subTotal: Int,
        @c_2("discount_amount") val discountAmount: Int,
        @c_2("price") val price: Int,
        @c_2("brand") val brand: Brand
) {

    /**
     * Groups thousands using the default locale's separator, for example 12500 as "12,500".
     */
    fun getFormattedPrice(): String {
        return String.format("%,d", price)
    }

}
