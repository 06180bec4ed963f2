/*
 * Sets a TextView's text from HTML converted by toSpanned; null clears the text.
 */
package common.binding

import android.widget.TextView
import app.ui5.toSpanned

fun TextView.setHtmlText(htmlText: String?) {
    text = htmlText?.toSpanned()
}
