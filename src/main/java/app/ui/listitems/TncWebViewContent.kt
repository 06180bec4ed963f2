/*
 * Hosts the terms WebView in Compose through AndroidView. The factory runs only when the view is
 * first created, and because there is no update block, a later inboxDetail does not reload the
 * HTML.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ai.pams.android.kotlin.models.notification.NotificationItem

object TncWebViewContent {
@Composable
fun renderTncWebView(inboxDetail: NotificationItem?) {
    AndroidView(
        factory = { ctx -> TncWebViewFactory.createTncWebView(ctx, inboxDetail) },
        modifier = Modifier.fillMaxWidth()
    )
}
}
