package com.lanlenia.android.common

import com.google.gson.annotations.SerializedName

/**
 * Kind of survey question; value is the wire string.
 */
enum class QuestionType(val value: String) {
    @SerializedName("Rate")
    RATE("Rate"),
    @SerializedName("FreeText")
    FREETEXT("FreeText");

    companion object {
        /**
         * Unknown or missing values give RATE.
         */
        fun fromValue(value: String?): QuestionType = values().firstOrNull { it.value == value } ?: RATE
    }
}
