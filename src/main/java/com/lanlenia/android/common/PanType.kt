package com.lanlenia.android.common

import android.content.Intent
import android.os.Bundle

/**
 * Whether a pizza is made as one full pan or as two halves.
 */
enum class PanType(val value: String) {
    FULL_PAN("full_pan"),
    HALF_N_HALF("half_n_half");

    fun putInto(intent: Intent, key: String) {
        intent.putExtra(key, value)
    }

    fun trackingName(): String = when (this) {
        FULL_PAN -> "Full Pan"
        HALF_N_HALF -> "Half-n-Half"
    }

    companion object {
        /**
         * Null when the extras hold no known value under key.
         */
        fun fromExtras(extras: Bundle?, key: String): PanType? =
            extras?.getString(key)?.let { value -> values().firstOrNull { it.value == value } }
    }
}
