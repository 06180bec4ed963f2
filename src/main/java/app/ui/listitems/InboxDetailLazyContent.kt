/*
 * Builds the inbox detail list as a LazyListScope lambda for LazyColumn's content parameter. The
 * items come in a fixed order: image, title, description, period, copy-code card, spacer, terms
 * block and a bottom spacer.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanlenia.android.inbox.detail.InboxDetailIntent
import ai.pams.android.kotlin.models.notification.NotificationItem

object InboxDetailLazyContent {

fun renderLazyColumn(inboxDetail: NotificationItem?, copied: MutableState<Boolean>, setIntent: (InboxDetailIntent) -> Unit): LazyListScope.() -> Unit {
    // Only the returned lambda runs inside the LazyColumn, so inboxDetail, copied and setIntent
    // are captured here, and copied is the same state object that the screen remembers.
    return {
        item { InboxDetailImageItem.renderImageItem(inboxDetail) }
        item { InboxDetailTitleItem.renderTitleItem(inboxDetail) }
        item { InboxDetailSubtitleItem.renderSubtitleItem(inboxDetail) }
        item { InboxDetailPeriodItem.renderPeriodItem(inboxDetail) }
        item { CopyCodeCardItem.renderCopyCodeCardItem(inboxDetail, copied, setIntent) }
        item { Spacer(modifier = Modifier.height(10.dp)) }
        item { TncItem.renderTncItem(inboxDetail) }
        // Leaves room below the list for the floating call-to-action button
        item { Spacer(modifier = Modifier.height(100.dp)) }
    }
}}
