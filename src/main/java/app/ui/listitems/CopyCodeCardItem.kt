/*
 * Shows the copy-code card only when the payload flags a code, animating the card in and out
 * inside side and vertical padding.
 */
package app.ui.listitems

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanlenia.android.inbox.detail.InboxDetailIntent
import ai.pams.android.kotlin.models.notification.NotificationItem

object CopyCodeCardItem {

@Composable
fun renderCopyCodeCardItem(inboxDetail: NotificationItem?, copied: MutableState<Boolean>, setIntent: (InboxDetailIntent) -> Unit) {
    // The check compares the entry's string form, so a Boolean true or the text "true" shows the
    // card, while "True", "yes" or a missing entry hides it.
    val isHaveCode = inboxDetail?.payload?.get("isHaveCode")?.toString() == "true"
    AnimatedVisibility(
        visible = isHaveCode,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp)
    ) {
        CopyCodeCardContent.renderCopyCodeCard(inboxDetail, copied, setIntent)
    }
}}
