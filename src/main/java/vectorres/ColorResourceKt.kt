package vectorres

import android.content.Context
import android.os.Build
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composer

/**
 * Returns the color value of the resource [id], using the theme of the current context
 * from API 23 on.
 */
@OptIn(InternalComposeApi::class)
fun colorResource(id: Int, composer: Composer, changed: Int): Long {
    val context: Context = composer.consume(LocalContext)
    // The theme-aware lookup needs API 23; older devices fall back to the deprecated getColor
    // without a theme.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ColorResourceHelper.getColor(context, id)
    } else {
        Color(context.resources.getColor(id)).value.toLong()
    }
}
