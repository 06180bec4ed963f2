package com.lanlenia.android.common

import com.google.gson.annotations.SerializedName
import com.minorfoodgroup.one1112.one.R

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

    /** Icon of the label in the saved-address list. */
    val iconResource: Int
        get() = when (this) {
            HOME_ADDRESS -> R.drawable.ic_home_active
            OFFICE_ADDRESS -> R.drawable.ic_work_active
            NORMAL_ADDRESS -> R.drawable.ic_other_address
        }

    companion object {
        /**
         * Unknown values give NORMAL_ADDRESS.
         */
        fun fromValue(value: Int): AddressType = values().firstOrNull { it.value == value } ?: NORMAL_ADDRESS
    }
}
