/*
 * Composes the inbox detail screen and owns the copied flag that the copy-code parts share. A Box
 * stacks the scrolling list, a bottom-aligned call-to-action button and a centered progress
 * indicator in that order, so later children draw on top. The copied state is read and written
 * only through isCopied and setCopied.
 */
package app.ui.listitems

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lanlenia.android.inbox.detail.InboxDetailIntent
import com.minorfoodgroup.one1112.one.R
import ai.pams.android.kotlin.models.notification.NotificationItem

@Composable
fun InboxDetailScreen(
    inboxDetail: NotificationItem?,
    isHaveCode: Boolean = false,
    setIntent: (InboxDetailIntent) -> Unit
) {
    // rememberSaveable keeps the flag across recomposition and activity recreation, so a copied
    // code still shows as copied after rotation.
    val copied = rememberSaveable { CopiedStateInitializer.Instance() }
    // This is true only for a non-null buttonText whose string is non-empty, so "Redeem" shows the
    // button while "" or a missing key hides it.
    val showButton = inboxDetail?.payload?.get("buttonText")?.toString()?.isNotEmpty() == true
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.inbox_bg))
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = InboxDetailLazyContent.renderLazyColumn(inboxDetail, copied, setIntent)
        )
        AnimatedButtonContent.renderAnimatedButton(
            showButton,
            setIntent,
            inboxDetail,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 20.dp, vertical = 30.dp)
        )
        // The indicator follows the isHaveCode parameter, which defaults to false, not the payload
        // entry of the same name that CopyCodeCardItem reads.
        InboxDetailScreenUpdate.renderInboxDetailScreen(isHaveCode, Modifier.align(Alignment.Center))
    }
}

private fun readCopied(state: MutableState<Boolean>): Boolean = state.value

private fun writeCopied(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun isCopied(state: MutableState<Boolean>): Boolean = readCopied(state)

fun setCopied(state: MutableState<Boolean>, value: Boolean) {
    writeCopied(state, value)
}
