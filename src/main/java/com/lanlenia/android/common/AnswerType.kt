package com.lanlenia.android.common

import com.google.gson.annotations.SerializedName

/**
 * Kind of survey answer; value is the wire string.
 */
enum class AnswerType(val value: String) {
    @SerializedName("Rate")
    RATE("Rate"),
    @SerializedName("FreeText")
    FREETEXT("FreeText");

    companion object {
        /**
         * Unknown or missing values give RATE.
         */
        fun fromValue(value: String?): AnswerType = values().firstOrNull { it.value == value } ?: RATE
    }
}
