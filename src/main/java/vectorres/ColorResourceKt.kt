package vectorres

import android.content.Context
import android.os.Build
import androidx.compose.ui.platform.x_2
import d1.d0_2
import n0.i_2

/**
 * Returns the color value of the resource [id], using the theme of the current context
 * from API 23 on.
 */
fun colorResource(id: Int, composer: i_2, changed: Int): Long {
    val context: Context = composer.u(x_2.g())
    // The theme-aware lookup needs API 23; older devices fall back to the deprecated getColor
    // without a theme.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        ColorResourceHelper.getColor(context, id)
    } else {
        d0_2.b(context.resources.getColor(id))
    }
}
