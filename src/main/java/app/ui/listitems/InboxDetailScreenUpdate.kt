/*
 * Shows an animated circular progress indicator wherever the caller's modifier places it, but only
 * while the passed flag is true.
 */
package app.ui.listitems

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object InboxDetailScreenUpdate {

@Composable
fun renderInboxDetailScreen(isHaveCode: Boolean, modifier: Modifier) {
    AnimatedVisibility(
        visible = isHaveCode,
        modifier = modifier
    ) {
        CircularProgressIndicator()
    }
}}
