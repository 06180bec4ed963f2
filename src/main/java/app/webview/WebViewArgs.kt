/*
 * Defines the intent extra keys for the url, html and title of a web view screen. It reads those
 * extras from an activity, turning absent values into empty strings.
 */
package app.webview

import android.app.Activity
import app.ui4.getStringExtra

private val URL_EXTRA = "url"
private val HTML_EXTRA = "html"
private val TITLE_EXTRA = "title"

fun getHtmlKey(): String {
    return HTML_EXTRA
}

fun getTitleKey(): String {
    return TITLE_EXTRA
}

fun getUrlKey(): String {
    return URL_EXTRA
}

fun Activity.getHtml(): String {
    return getStringExtra(HTML_EXTRA).orEmpty()
}

fun Activity.getTitleExtra(): String {
    return getStringExtra(TITLE_EXTRA).orEmpty()
}

fun Activity.getUrl(): String {
    return getStringExtra(URL_EXTRA).orEmpty()
}
