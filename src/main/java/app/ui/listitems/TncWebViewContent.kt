package app.ui.listitems

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import inbox.InboxDetail

object TncWebViewContent {
@Composable
fun renderTncWebView(inboxDetail: InboxDetail?) {
    AndroidView(
        factory = { ctx -> TncWebViewFactory.createTncWebView(ctx, inboxDetail) },
        modifier = Modifier.fillMaxWidth()
    )
}
}
