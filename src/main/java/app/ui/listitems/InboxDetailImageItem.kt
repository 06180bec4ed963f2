/*
 * Renders the notification thumbnail as a full-width header image loaded through Coil.
 */
package app.ui.listitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberImagePainter
import ai.pams.android.kotlin.models.notification.NotificationItem

object InboxDetailImageItem {

@Composable
fun renderImageItem(inboxDetail: NotificationItem?) {
    val imageUrl = inboxDetail?.thumbnailUrl
    // The height follows the width at a ratio of 1.5, so a 360dp-wide screen gives a 240dp-tall
    // image, and Crop fills that box and trims whatever overflows.
    Image(
        painter = rememberImagePainter(imageUrl),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.5f),
        contentScale = ContentScale.Crop
    )
}}
