/*
 * Shows a web page in a WebView, built either from an HTML string or from a URL given as fragment
 * arguments, and closes its host activity once the page navigates to a success address.
 * newInstance puts url and html into the arguments bundle, onCreate reads them back, and
 * onViewCreated sets up the WebView and chooses what to load. The inner client hides the progress
 * bar when a page finishes and watches each navigation, returning the order_id query parameter to
 * the host as an OK result.
 */
package app.dorbetor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.common.NetworkCodes

import app.fragment.ext.finishActivity
import app.fragment.ext.setFragmentResult
import app.resources3.ViewIds
import app.ui2.BaseFragment
import com.minorfoodgroup.one1112.one.R

class DorbeTorWebViewFragment : BaseFragment() {
    /**
     * Both fields are filled from the arguments in onCreate and read once in onViewCreated, and
     * either may be null.
     */
    private var html: String? = null
    private var urlString: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = this.arguments
        if (arguments != null) {
            html = arguments.getString(HTML_KEY)
            urlString = arguments.getString(URL_KEY)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = requireView().findViewById<WebView>(ViewIds.webview)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.webViewClient = DorbeTorWebViewClient()
        val settings = webView.settings
        settings.saveFormData = false
        settings.setSupportZoom(false)
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.javaScriptEnabled = true
        settings.setAppCacheEnabled(true)
        settings.setSupportMultipleWindows(true)
        // Local copies of the mutable properties let the null-or-empty checks below smart-cast
        // them.
        val html = html
        val url = urlString
        // HTML takes precedence over the URL, which then serves only as the base URL for resolving
        // relative links; if both are null or empty, nothing is loaded.
        if (!html.isNullOrEmpty()) {
            webView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null)
        } else if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
    }

    /**
     * Sets the order_id query parameter as an OK result and finishes the activity; if the URI has
     * no such parameter, the extra is null.
     */
    fun returnResultWithOrderId(uri: Uri) {
        val data = Intent().apply {
            putExtra(NetworkCodes.orderIdKey, uri.getQueryParameter("order_id"))
        }
        setFragmentResult(Activity.RESULT_OK, data)
        finishActivity()
    }

    inner class DorbeTorWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // The fragment's view can be null once it has been destroyed, so the progress bar
            // lookup is null-safe.
            val progressView = this@DorbeTorWebViewFragment.view?.findViewById<ProgressBar>(ViewIds.progress)
            progressView?.visibility = View.GONE
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
        }

        // A last path segment of "success" ends the payment and hands the order id back.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = request?.url
            if (uri != null) {
                val url = uri.toString()
                Log.i("DorbeTorURL", url)
                if ("success" == uri.lastPathSegment) {
                    returnResultWithOrderId(uri)
                    return true
                }
            }
            // Any other URL gets the default handling, so the WebView loads it itself.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    companion object {
        private const val URL_KEY = "url"
        private const val HTML_KEY = "html"
        /**
         * Either value may be null; onCreate reads them back under the same keys.
         */
        fun newInstance(url: String?, html: String?) = DorbeTorWebViewFragment().apply {
            arguments = Bundle().apply {
                putString(URL_KEY, url)
                putString(HTML_KEY, html)
            }
        }
    }
}
