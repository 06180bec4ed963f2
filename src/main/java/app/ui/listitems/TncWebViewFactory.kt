/*
 * Builds a WebView that renders the payload's TnC entry as inline HTML.
 */
package app.ui.listitems

import android.content.Context
import android.graphics.Color
import android.webkit.WebView
import ai.pams.android.kotlin.models.notification.NotificationItem

object TncWebViewFactory {

fun createTncWebView(context: Context, inboxDetail: NotificationItem?): WebView {
    val webView = WebView(context)
    // The fixed initial zoom and background color are applied before any content loads.
    webView.setInitialScale(190)
    webView.setBackgroundColor(Color.parseColor("#F2F2F2"))
    // A missing entry loads an empty page, and with a null base URL the page comes only from this
    // string, decoded as UTF-8.
    val htmlResp = inboxDetail?.payload?.get("TnC")?.toString() ?: ""
    webView.loadDataWithBaseURL(
        null,
        htmlResp,
        "text/html",
        "UTF-8",
        null
    )
    return webView
}}
