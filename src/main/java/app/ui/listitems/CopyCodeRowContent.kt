/*
 * Lays out the copy-code card inside the caller's ConstraintLayout, with the campaign code at the
 * start, a copy button at the end and a dashed vertical divider just before the button. The shared
 * copied flag controls both whether the button is enabled and what its label says. A click goes
 * through CopyCodeOnClick, which sends the copy intent and sets that flag. Placement rules live in
 * the small constraint objects, so a layout change means editing those objects.
 */
package app.ui.listitems

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.inbox.detail.InboxDetailIntent
import ai.pams.android.kotlin.models.notification.NotificationItem
import theme.boldStyle
import theme.textSizes

object CopyCodeRowContent {

@Composable
fun renderCopyCodeRow(scope: ConstraintLayoutScope, copied: MutableState<Boolean>, setIntent: (InboxDetailIntent) -> Unit, inboxDetail: NotificationItem?) {
    with(scope) {
        // All three references are created up front because the divider's constraints point at
        // copyButton before the button itself is composed.
        val (codeText, dashedLine, copyButton) = createRefs()
        // This reads the same payload key that CopyCodeOnClick sends, so the shown code matches
        // the copied one; a missing entry becomes empty text.
        val code = inboxDetail?.payload?.get("campaignCode")?.toString() ?: ""

        Text(
            text = code,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .constrainAs(codeText) { CodeLabelConstraints.applyCodeLabelConstraints(this) },
            color = colorResource(R.color.pine_green),
            style = boldStyle(textSizes().button)
        )

        // The dashes are 10px on and 10px off, starting at phase 0. On a screen of density 2 the
        // 52dp divider is 104px tall, which gives six dashes with the last one cut to 4px.
        val dashEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

        Canvas(
            modifier = Modifier
                .width(1.dp)
                .height(52.dp)
                .constrainAs(dashedLine) { CodeValueConstraints.applyCodeValueConstraints(this, copyButton) }
        ) {
            DashedBorderDrawer.drawDashedBorder(this, dashEffect)
        }

        // Disabled once the code has been copied
        Button(
            onClick = { CopyCodeOnClick.onCopyClick(setIntent, inboxDetail, copied) },
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .constrainAs(copyButton) { CopyButtonConstraints.applyCopyButtonConstraints(this) },
            enabled = !isCopied(copied),
            shape = RoundedCornerShape(50.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.pine_green),
                contentColor = Color.White,
                disabledBackgroundColor = colorResource(R.color.inbox_detail_copy_code_disabled_bg),
                disabledContentColor = Color.White
            )
        ) {
            CopyButtonLabel.renderCopyButtonLabel(copied)
        }
    }
}}
