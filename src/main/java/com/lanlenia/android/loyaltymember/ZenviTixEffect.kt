package com.lanlenia.android.loyaltymember

/**
 * One-off requests from ZenviTixViewModel to its screen.
 */
sealed class ZenviTixEffect {
    object CloseScreen : ZenviTixEffect()
}
