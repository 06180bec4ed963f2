package com.lanlenia.android.inbox.detail

import ai.pams.android.kotlin.models.notification.NotificationItem as InboxDetail

data class InboxDetailData(val item: InboxDetail? = null) {
    /**
     * This returns a new instance whose item is replaced outright, so passing null clears it.
     */
    fun withItem(item: InboxDetail?) = InboxDetailData(item = item)
}
