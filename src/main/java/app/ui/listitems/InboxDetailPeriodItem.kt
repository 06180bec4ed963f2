/*
 * Renders the payload's period entry as body text in the detail list, indented 20dp.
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

object InboxDetailPeriodItem {

@Composable
fun renderPeriodItem(inboxDetail: NotificationItem?) {
    // Any non-null value is shown through toString, and a missing item, payload or entry falls
    // back to empty text, so the item stays in the list either way.
    val period = inboxDetail?.payload?.get("period")?.toString() ?: ""
    Text(
        text = period,
        modifier = Modifier.padding(horizontal = 20.dp),
        color = colorResource(R.color.colorPrimaryText),
        style = regularStyle(textSizes().body)
    )
}}
