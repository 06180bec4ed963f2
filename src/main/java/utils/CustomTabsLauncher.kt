package utils

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens a URL in a Custom Tab, or through the fallback when the intent names no Custom Tabs
 * browser package (see customtab.CustomTabIntentHelper.setPackage).
 */
object CustomTabsLauncher {
    fun launch(activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: UrlLauncher.WebViewOpener) {
        if (customTabsIntent.intent.`package` == null) {
            fallback.openWebView(activity, uri)
        } else {
            customTabsIntent.launchUrl(activity, uri)
        }
    }
}
