package webview

import android.webkit.WebView

/**
 * Shows an HTML fragment (deal conditions and the like) in the app's text style: the fragment is
 * wrapped in a body with the given font size and colour.
 */
fun WebView.loadHtml(html: String, fontSize: String = "14px", fontColor: String = "rgb(0, 0, 0)") {
    val page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head>" +
        "<body style=\"margin:0;font-size:$fontSize;color:$fontColor;\">$html</body></html>"
    loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
}
