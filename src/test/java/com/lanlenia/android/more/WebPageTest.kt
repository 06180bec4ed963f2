/*
 * Checks that WebViewLauncher starts WebViewActivity for a given URI, and that the started screen
 * loads exactly that address. A bare Activity acts as the caller, and the captured intent is
 * replayed into a newly built WebViewActivity.
 */
package com.lanlenia.android.more

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import app.webview.WebViewLauncher
import com.lanlenia.android.common.webview.WebViewActivity
import com.minorfoodgroup.one1112.one.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A web link (terms, FAQ, ...) opens in the app's web page screen, which loads that address. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun loadsTheLinkedPage() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewLauncher().openWebView(caller, Uri.parse("https://example.com/terms"))
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Drains posted work so the WebView has loaded before its last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://example.com/terms", shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
