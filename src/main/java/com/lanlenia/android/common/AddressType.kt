package com.lanlenia.android.common

import com.google.gson.annotations.SerializedName

/**
 * Label of a delivery address; value is the wire number.
 */
enum class AddressType(val value: Int) {
    @SerializedName("0")
    NORMAL_ADDRESS(0),
    @SerializedName("1")
    HOME_ADDRESS(1),
    @SerializedName("2")
    OFFICE_ADDRESS(2);

    companion object {
        /**
         * Unknown values give NORMAL_ADDRESS.
         */
        fun fromValue(value: Int): AddressType = values().firstOrNull { it.value == value } ?: NORMAL_ADDRESS
    }
}
