package com.lanlenia.android.menu.uimodel

import android.os.Parcelable
import com.lanlenia.android.common.ActionType
import kotlinx.parcelize.Parcelize

/**
 * A today's-deal card of the home menu, with the texts of its detail screen.
 */
@Parcelize
data class TodayDealsUiModel(
    val imageUrl: String,
    val title: String,
    val description: String,
    val condition: String,
    val code: String,
    val buttonType: ActionType?,
    val buttonText: String,
    val buttonLink: String,
    val validUntilText: String
) : Parcelable
