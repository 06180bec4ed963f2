/*
 * Renders the notification title in the bold title style, indented 20dp from the start and the
 * top.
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
import theme.boldStyle
import theme.textSizes

object InboxDetailTitleItem {

@Composable
fun renderTitleItem(inboxDetail: NotificationItem?) {
    // Only the first character is upper-cased, so "summer deal" shows as "Summer deal", and a null
    // item or title gives empty text.
    val title = inboxDetail?.title?.capitalize() ?: ""
    Text(
        text = title,
        modifier = Modifier.padding(start = 20.dp, top = 20.dp),
        color = colorResource(R.color.colorPrimaryText),
        style = boldStyle(textSizes().title)
    )
}}
