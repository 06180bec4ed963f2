package vectorres

import android.content.Context
import androidx.compose.ui.graphics.Color

/**
 * Resolves colors with the context's theme; needs API 23.
 */
internal object ColorResourceHelper {
    fun getColor(context: Context, color: Int): Long {
        // The theme-taking getColor overload exists only from API 23, so callers must check the
        // SDK level first.
        return Color(context.resources.getColor(color, context.theme)).value.toLong()
    }
}
