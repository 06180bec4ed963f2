/*
 * Binds one CalleTro to a row: the binding gets the entity and a one-based index, and the entity's
 * items text, wrapped in an HTML page, renders in the row's WebView.
 */
package app.calletro

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DriverViewHolderBinding
import com.lanlenia.android.common.entity.CalleTro

class CalleTroViewHolder(
    private val binding: DriverViewHolderBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int, calleTro: CalleTro) {
        binding.setCalleTro(calleTro)
        // Adds one so the first row shows 1, not 0.
        binding.setPosition(position + 1)

        val content = calleTro.items.orEmpty().toHtml()
        // items goes in as markup, so its tags render; null items gives an empty body.
        binding.webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "")
    }

    private fun String.toHtml() = "<html>" +
            "<head>" +
            "<style>" +
            "@font-face { " +
            "font-family: 'Helvetica Bold'; " +
            "src: url('file:///android_asset/fonts/Helvethaica-Bd-75.ttf'); " +
            "} " +
            "body{" +
            "font-family: 'Helvetica Bold'; color: #949baa; background-color: white;" +
            "}" +
            "</style>" +
            "</head>" +
            "<body>$this</body></html>"
}
