/*
 * Lets callers obtain a configured chat connector without depending on its construction.
 */
package com.lanlenia.android.common.entity

import android.content.Context
import chat.ChatConnector

interface LiveChatHelper {
    fun getChatUI(context: Context): ChatConnector
}
