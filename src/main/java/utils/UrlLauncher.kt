package utils

import android.app.Activity
import android.net.Uri

/**
 * Ways of opening a URL in the app.
 */
object UrlLauncher {
    /**
     * Opens the URL in the app's own web view; used when no browser offers Custom Tabs.
     */
    interface WebViewOpener {
        fun openWebView(activity: Activity, uri: Uri)
    }
}
