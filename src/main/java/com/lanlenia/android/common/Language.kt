package com.lanlenia.android.common

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * The app's languages; code is the language tag saved in the preferences and sent to the API.
 */
enum class Language(val code: String) {
    @SerializedName("en")
    ENGLISH("en"),
    @SerializedName("th")
    THAI("th");

    val locale: Locale
        get() = Locale(code)

    companion object {
        /**
         * Unknown or missing codes give ENGLISH; the match ignores case.
         */
        fun fromCode(code: String?): Language = values().firstOrNull { it.code.equals(code, true) } ?: ENGLISH

        fun fromTag(tag: String?): Language = fromCode(tag?.substringBefore('-')?.substringBefore('_'))
    }
}
