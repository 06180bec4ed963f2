/*
 * Draws the full-width call-to-action button, which slides in and out with the visible flag. The
 * caller supplies the flag and the modifier, so the button's place in the parent Box is set from
 * outside. A click goes to CallToActionClick and the label comes from CallToActionButtonLabel, and
 * both read the same inboxDetail.
 */
package app.ui.listitems

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.inbox.detail.InboxDetailIntent
import ai.pams.android.kotlin.models.notification.NotificationItem

object AnimatedButtonContent {

@Composable
fun renderAnimatedButton(visible: Boolean, setIntent: (InboxDetailIntent) -> Unit, inboxDetail: NotificationItem?, modifier: Modifier) {
    // The caller's modifier sits on AnimatedVisibility rather than on the Button, so alignment and
    // outer padding stay fixed while the content animates.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier
    ) {
        Button(
            onClick = { CallToActionClick.onCallToActionClick(inboxDetail, setIntent) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.pine_green),
                contentColor = Color.White
            )
        ) {
            CallToActionButtonLabel.renderCallToActionButton(inboxDetail)
        }
    }
}}
