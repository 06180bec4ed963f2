/*
 * Renders the notification description as body text below the title.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.minorfoodgroup.one1112.one.R
import ai.pams.android.kotlin.models.notification.NotificationItem
import theme.regularStyle
import theme.textSizes

object InboxDetailSubtitleItem {

@Composable
fun renderSubtitleItem(inboxDetail: NotificationItem?) {
    // A null item or description falls back to empty text, and the 15dp vertical padding separates
    // this text from the title above and the period below.
    val subtitle = inboxDetail?.description ?: ""
    Text(
        text = subtitle,
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp),
        color = colorResource(R.color.colorPrimaryText),
        style = regularStyle(textSizes().body)
    )
}}
