package ui.extensions

import android.text.TextUtils
import android.widget.TextView

/**
 * Truncates overflowing text at its end ("abc...").
 */
fun TextView.setEllipsizeEnd() {
    ellipsize = TextUtils.TruncateAt.END
}

/**
 * Truncates overflowing text at its start ("...xyz").
 */
fun TextView.setEllipsizeStart() {
    ellipsize = TextUtils.TruncateAt.START
}
