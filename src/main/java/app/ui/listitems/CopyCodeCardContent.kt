/*
 * Draws the tinted, bordered box that holds the copy-code row. It builds a full-width
 * ConstraintLayout and hands that layout's scope, the shared copied flag and the intent callback
 * to CopyCodeRowContent, which creates the references and constraints inside it.
 */
package app.ui.listitems

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.inbox.detail.InboxDetailIntent
import ai.pams.android.kotlin.models.notification.NotificationItem

object CopyCodeCardContent {

@Composable
fun renderCopyCodeCard(inboxDetail: NotificationItem?, copied: MutableState<Boolean>, setIntent: (InboxDetailIntent) -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.light_green))
            .border(1.dp, colorResource(R.color.tpc_rewards_bg_color), RoundedCornerShape(4.dp))
    ) {
        // The row must receive this ConstraintLayoutScope, because its createRefs and constrainAs
        // calls resolve against the layout that owns the scope.
        CopyCodeRowContent.renderCopyCodeRow(this, copied, setIntent, inboxDetail)
    }
}}
