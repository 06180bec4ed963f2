/*
 * Shows the terms block, an HTML web view, only when the payload marks terms as present.
 */
package app.ui.listitems

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ai.pams.android.kotlin.models.notification.NotificationItem

object TncItem {
@Composable
fun renderTncItem(inboxDetail: NotificationItem?) {
    // This uses the same string check as the code card: a Boolean true or the text "true" shows
    // the block, and anything else or a missing entry hides it.
    val isHaveTnC = inboxDetail?.payload?.get("isHaveTnC")?.toString() == "true"
    AnimatedVisibility(
        visible = isHaveTnC,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp)
    ) {
        TncWebViewContent.renderTncWebView(inboxDetail)
    }
}
}
