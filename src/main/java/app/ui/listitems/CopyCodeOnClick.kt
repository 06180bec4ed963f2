/*
 * Handles a copy-button tap by sending a copy intent and then flipping the shared copied flag.
 */
package app.ui.listitems

import androidx.compose.runtime.MutableState
import com.lanlenia.android.inbox.detail.InboxDetailIntent
import ai.pams.android.kotlin.models.notification.NotificationItem

object CopyCodeOnClick {
fun onCopyClick(setIntent: (InboxDetailIntent) -> Unit, inboxDetail: NotificationItem?, copied: MutableState<Boolean>) {
    // Sends the campaignCode, or an empty string if it is absent; once the flag is true, the row
    // disables the button and the label switches text.
    setIntent(InboxDetailIntent.CopyCode(inboxDetail?.payload?.get("campaignCode")?.toString() ?: ""))
    setCopied(copied, true)
}}
