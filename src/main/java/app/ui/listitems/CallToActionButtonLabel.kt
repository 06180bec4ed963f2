/*
 * Renders the call-to-action button's text from the notification payload.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ai.pams.android.kotlin.models.notification.NotificationItem
import theme.boldStyle
import theme.textSizes

object CallToActionButtonLabel {
@Composable
fun renderCallToActionButton(inboxDetail: NotificationItem?) {
    // Any non-null buttonText value is turned into a string with its first letter upper-cased, so
    // "redeem now" shows as "Redeem now"; a null item, payload or entry gives empty text.
    val buttonText = inboxDetail?.payload?.get("buttonText")?.toString()?.capitalize() ?: ""
    Text(
        text = buttonText,
        modifier = Modifier.padding(vertical = 5.dp),
        style = boldStyle(textSizes().button)
    )
}
}
