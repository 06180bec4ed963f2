/*
 * Renders the copy button's text, switching both the wording and the horizontal padding on the
 * shared copied flag.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.minorfoodgroup.one1112.one.R
import theme.boldStyle
import theme.textSizes

object CopyButtonLabel {

@Composable
fun renderCopyButtonLabel(copied: MutableState<Boolean>) {
    // Reading the flag here makes the label recompose when CopyCodeOnClick sets it: false shows
    // the copy-code string with 15dp side padding, and true shows the copied string with 27dp.
    val text = if (isCopied(copied)) {
        stringResource(R.string.inbox_detail_copied)
    } else {
        stringResource(R.string.inbox_detail_copy_code)
    }
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = (if (isCopied(copied)) 27 else 15).dp, vertical = 0.dp),
        style = boldStyle(textSizes().button)
    )
}}
