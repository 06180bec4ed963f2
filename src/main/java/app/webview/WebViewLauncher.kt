/*
 * Implements UrlLauncher.WebViewOpener by starting WebViewActivity with the URI as the url extra
 * and empty html and title extras, using the keys from WebViewArgs.
 */
package app.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.lanlenia.android.common.webview.WebViewActivity
import utils.UrlLauncher

class WebViewLauncher : UrlLauncher.WebViewOpener {
    override fun openWebView(activity: Activity, uri: Uri) {
        activity.startActivity(Intent(activity, WebViewActivity::class.java).apply {
            putExtra(getUrlKey(), uri.toString())
            putExtra(getHtmlKey(), "")
            putExtra(getTitleKey(), "")
        })
    }
}
