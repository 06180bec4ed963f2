/*
 * Shows the member binding web page in a WebView and passes its page events to
 * RabbitMemberBindingViewModel. onCreate attaches the observers before the page loads. The
 * WebViewClient sets loading when a page starts and finishes, and hands each finished page URL and
 * loaded resource URL to handleUrl. A closeEvent finishes the screen with RESULT_OK, while the
 * back key or a null URL finishes it with no result set.
 */
package com.lanlenia.android.rabbit.ui.memberbinding

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.minorfoodgroup.one1112.one.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActivityWebviewBinding

import app.ui4.setActionBarEnabled

@AndroidEntryPoint
class RabbitMemberBindingWebViewActivity: Hilt_RabbitMemberBindingWebViewActivity() {

    private lateinit var binding: ActivityWebviewBinding
    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes.
     */
    val viewModel: RabbitMemberBindingViewModel by viewModels()

    companion object {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        this.setContentView(binding.root)
        observeViewModel()
        setupToolbar()
        setupWebView(viewModel.buildWebUrl())
    }

    private fun observeViewModel() {
        viewModel.closeEvent.observe(this) { finishWithResult() }
        viewModel.loading.observe(this) { loading ->
            binding.progressBar.visibility = if (loading == true) {
                View.VISIBLE
            } else View.GONE
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key walks back through the WebView history first and closes the screen only
        // when there is no earlier page. Returning true consumes the key.
        if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        setActionBarEnabled(true)
        title = resources.getString(R.string.title_bind_rabbit_member)
    }

    private fun setupWebView(url: String?) {
        // Without a URL, the screen closes at once.
        if (url != null) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Enable for API Level 21 (Android 5.0) and up.
                cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
            }
            with(binding.webView) {
                // Cookies are wiped before each load, so every session starts without web state
                // left from earlier visits.
                clearCookies(this@RabbitMemberBindingWebViewActivity)
                settings.javaScriptEnabled = true
                settings.setAppCacheEnabled(true)
                settings.setSupportMultipleWindows(true)
                // A custom client keeps link navigation inside this WebView and lets the view
                // model see each URL.
                webViewClient = WebClient()
                loadUrl(url)
            }
        } else finish()
    }

    @SuppressWarnings("deprecation")
    @Suppress("deprecation")
    private fun clearCookies(context: Context?) {
        // clear cookies
        CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        // API 22 and up uses async removal followed by flush to persist the change. Older versions
        // use the deprecated synchronous calls, with CookieSyncManager created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        } else {
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
        }
    }

    private fun finishWithResult() {
        // RESULT_OK marks the flow as completed, unlike the back key path, which sets no result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar close icon calls onBackPressed, which does not pass through onKeyDown, so it
        // closes the screen without walking the WebView history.
        onBackPressed()
        return true
    }

    private inner class WebClient: WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            // value is assigned directly rather than posted, because WebViewClient callbacks run
            // on the UI thread.
            viewModel.loading.value = false
            if (url != null) {
                viewModel.handleUrl(Uri.parse(url))
            }

        }

        /**
         * Resource URLs are checked too, so a final or leave URL the page fetches without a full
         * navigation still reaches handleUrl.
         */
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            if (url != null) {
                viewModel.handleUrl(Uri.parse(url))
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            viewModel.loading.value = true
        }

    }
}
