package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts a promo code or other text on the system clipboard. */
object ClipboardUtils {
    fun copy(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
