package com.lanlenia.android.loyaltymember

/**
 * Actions the QR screen sends to ZenviTixViewModel through handleIntent.
 */
sealed class ZenviTixAction {
    object Dismiss : ZenviTixAction()
    object ShowError : ZenviTixAction()
}
