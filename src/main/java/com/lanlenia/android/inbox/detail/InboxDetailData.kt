/*
 * Detail screen state; withItem gives a new instance holding only the given item.
 */
package com.lanlenia.android.inbox.detail

import ai.pams.android.kotlin.models.notification.NotificationItem

data class InboxDetailData(val item: NotificationItem? = null) {
    fun withItem(item: NotificationItem?) = InboxDetailData(item = item)
}
