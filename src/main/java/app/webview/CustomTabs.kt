/*
 * Opens a URL in a Custom Tab, pinning the intent to Chrome when the package manager reports it
 * installed. If no activity can handle the intent, the exception is only printed.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

fun Context.openCustomTab(url: Uri) {
    val customTabsIntent = CustomTabsIntent.Builder().build()

    val isChromeInstalled = isChromeInstalled(this)
    if (isChromeInstalled) {
        customTabsIntent.intent.setPackage("com.android.chrome")
    }
    try {
        customTabsIntent.launchUrl(this, url)
    } catch (exception: ActivityNotFoundException) {
        exception.printStackTrace()
    }
}

private fun isChromeInstalled(context: Context): Boolean {
    var isInstalled = false
    try {
        // getPackageInfo throws NameNotFoundException when Chrome is absent, which leaves the
        // result false.
        context.packageManager.getPackageInfo("com.android.chrome", 0)
        isInstalled = true
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return isInstalled
}
