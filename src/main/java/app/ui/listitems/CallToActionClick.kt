package app.ui.listitems

import com.lanlenia.android.inbox.detail.InboxDetailIntent
import inbox.InboxDetail

object CallToActionClick {

fun onCallToActionClick(inboxDetail: InboxDetail?, setIntent: (InboxDetailIntent) -> Unit) {
    // The URL is passed through unchecked. A missing "callToActionURL" sends an empty string.
    setIntent(InboxDetailIntent.CallToAction(inboxDetail?.extras?.get("callToActionURL")?.toString() ?: ""))
}}
