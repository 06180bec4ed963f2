/*
 * Opens a URL in a Custom Tab that has a share item, shows the page title and tints the toolbar
 * from a colour resource. It does nothing when the fragment has no activity.
 */
package app.ui2

import android.net.Uri
import androidx.annotation.ColorRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import app.webview.WebViewLauncher
import com.minorfoodgroup.one1112.one.R
import common.resolveColor
import customtab.CustomTabIntentHelper
import utils.CustomTabsLauncher

fun Fragment.openUrlInCustomTab(url: String, @ColorRes customColor: Int = R.color.colorPrimaryDark) {
    activity?.let {
        val customTabsIntent = CustomTabsIntent.Builder()
            .addDefaultShareMenuItem()
            .setToolbarColor(it.resolveColor(customColor))
            .setShowTitle(true)
            .build()
        CustomTabIntentHelper.setPackage(it, customTabsIntent.intent)
        CustomTabsLauncher.launch(
            it, customTabsIntent, Uri.parse(url), WebViewLauncher()
        )
    }
}
