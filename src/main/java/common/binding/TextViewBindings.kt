package common.binding

import android.widget.TextView
import util.fromHtml

/**
 * Null HTML clears the text.
 */
fun TextView.setHtmlText(htmlText: String?) {
    text = htmlText?.fromHtml()
}
