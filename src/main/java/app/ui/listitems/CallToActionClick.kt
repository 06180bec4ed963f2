/*
 * Turns a call-to-action tap into an intent for the caller's handler.
 */
package app.ui.listitems

import com.lanlenia.android.inbox.detail.InboxDetailIntent
import ai.pams.android.kotlin.models.notification.NotificationItem

object CallToActionClick {

fun onCallToActionClick(inboxDetail: NotificationItem?, setIntent: (InboxDetailIntent) -> Unit) {
    // The intent is sent even when there is no item or URL, and then it carries an empty string.
    setIntent(InboxDetailIntent.CallToAction(inboxDetail?.payload?.get("callToActionURL")?.toString() ?: ""))
}}
