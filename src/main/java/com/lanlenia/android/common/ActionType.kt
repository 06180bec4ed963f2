package com.lanlenia.android.common

import com.google.gson.annotations.SerializedName

/**
 * What a deal's button does; value is the wire string.
 */
enum class ActionType(val value: String) {
    @SerializedName("redeem")
    REDEEM("redeem"),
    @SerializedName("redirect")
    REDIRECT("redirect");

    companion object {
        fun fromValue(value: String?): ActionType? = values().firstOrNull { it.value == value }
    }
}
