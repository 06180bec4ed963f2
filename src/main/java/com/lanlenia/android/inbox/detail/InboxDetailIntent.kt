package com.lanlenia.android.inbox.detail

/**
 * What the inbox detail screen asks its view model to do.
 */
sealed class InboxDetailIntent {

    data class NavigateToDeeplink(val url: String) : InboxDetailIntent()

    data class CopyCodeToClipboard(val code: String) : InboxDetailIntent()

    companion object {
        /**
         * The call-to-action button opens its URL as a deep link.
         */
        fun CallToAction(url: String): InboxDetailIntent = NavigateToDeeplink(url)

        /**
         * The copy-code card copies the campaign code.
         */
        fun CopyCode(code: String): InboxDetailIntent = CopyCodeToClipboard(code)
    }
}
