/*
 * Wraps Compose content in Material's theme and supplies the fixed text sizes and bold or regular
 * styles that screens build their text from.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The app's Material theme around Compose content.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // No colours, typography or shapes are passed, so Material's defaults apply.
    MaterialTheme(content = content)
}

/**
 * Text sizes of the app's Compose screens.
 */
data class TextSizes(val title: TextUnit, val body: TextUnit, val button: TextUnit)

/**
 * Builds a new TextSizes on each call, always 21, 17 and 19 sp.
 */
fun textSizes(): TextSizes = TextSizes(title = 21.sp, body = 17.sp, button = 19.sp)

fun boldStyle(size: TextUnit): TextStyle = TextStyle(fontSize = size, fontWeight = FontWeight.Bold)

fun regularStyle(size: TextUnit): TextStyle = TextStyle(fontSize = size, fontWeight = FontWeight.Normal)
