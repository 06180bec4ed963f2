/*
 * Holds the composable lambdas behind the account deletion notice screen. loadingOverlay renders
 * the whole screen through showDeletionNoticeScreen, which hands contentWithPadding to a Scaffold
 * as its content, and that lambda then calls showDeletionNotice.
 */
package app.deletion

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import app.dimens.Dimens

import com.minorfoodgroup.one1112.one.R

object AccountDeletionComposables {
    // Scaffold content: the notice image with the notice text drawn over it.
    val contentWithPadding: @Composable (PaddingValues) -> Unit = {
        Box {
            Image(
                painter = painterResource(R.drawable.img_account_deletion_notice),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = Dimens.dimen24)
            )
            // Drawn after the image inside the Box, so the notice text is layered on top of the
            // image.
            showDeletionNotice()
        }
    }
    val loadingOverlay: @Composable () -> Unit = {
        showDeletionNoticeScreen()
    }
}
