package com.lanlenia.android.common.entity

import android.content.Context
import chat.f_2

/**
 * Builds the live chat UI from the given Context.
 */
interface LiveChatHelper {
    fun getChatUI(context: Context): f_2
}
