/*
 * Shows either inline HTML or a remote page in a WebView. newInstance stores the url and html in
 * the arguments bundle, and onCreate copies them into fields. onViewCreated then configures the
 * WebView and loads whichever value is present. The inner PageClient hides the progress bar when a
 * page finishes. It also asks the user through a dialog before accepting a certificate error, and
 * hands tel: links to the system.
 */
package app.webview

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.Intent
import android.widget.ProgressBar
import app.resources3.ViewIds
import app.ui2.BaseFragment
import extensions.createSslErrorDialog
import com.minorfoodgroup.one1112.one.R

class WebViewFragment : BaseFragment() {
    private var url: String? = null
    private var html: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments both fields stay null and onViewCreated loads nothing.
        arguments?.let {
            html = it.getString(HTML_KEY)
            url = it.getString(URL_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<WebView>(ViewIds.webview).also {
            it.isVerticalScrollBarEnabled = false
            it.isHorizontalScrollBarEnabled = false
            // JavaScript and DOM storage are enabled for the loaded content, while form data
            // saving and zoom are turned off.
            it.settings.javaScriptEnabled = true
            it.webViewClient = PageClient()

            it.settings.apply {
                saveFormData = false
                setSupportZoom(false)
                domStorageEnabled = true
            }

            // Inline HTML takes precedence; the URL then only serves as its base.
            if (!html.isNullOrEmpty()) {
                // The elvis fallback is never taken after the emptiness check; it only satisfies
                // the nullable type of the mutable field.
                it.loadDataWithBaseURL(url, html ?: "", "text/html", "utf-8", null)
            } else if (!url.isNullOrEmpty()) {
                it.loadUrl(url ?: "")
            }
        }
    }

    inner class PageClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Looked up through the fragment's view, which is null once that view is gone, in
            // which case nothing happens.
            this@WebViewFragment.view?.findViewById<ProgressBar>(ViewIds.progress)?.also {
                it.visibility = View.GONE
            }
        }

        // Lets the user decide whether to continue despite the certificate error.
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            e: SslError?,
        ) {
            view?.context?.also { context ->
                context.createSslErrorDialog(
                    e,
                    onContinue = { _, _ -> handler?.proceed() },
                    onCancel = { _, _ -> handler?.cancel() }
                )
            }
        }

        // tel: links are handed to the system instead of being loaded in the web view.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            val url = request?.url
            url?.also {
                if (it.toString().startsWith("tel:")) {
                    // ACTION_VIEW on a tel: URI opens a dialer with the number filled in rather
                    // than placing the call.
                    val dialIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = url
                    }
                    startActivity(dialIntent)
                    // Returning true stops the WebView from trying to load the tel: URL itself.
                    return true
                }
            }


            // Other URLs fall through to the default handling, which lets the WebView load them.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    companion object {

        @JvmStatic
        private val URL_KEY = "url"

        @JvmStatic
        private val HTML_KEY = "html"

        /**
         * Either argument may be null; onViewCreated treats null and empty alike.
         */
        fun newInstance(url: String?, html: String?) =
            WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(URL_KEY, url)
                    putString(HTML_KEY, html)
                }
            }
    }
}
