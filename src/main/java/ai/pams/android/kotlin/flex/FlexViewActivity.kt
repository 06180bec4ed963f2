/*
 * Renders a flex page, passed as a string in the launching intent, as a vertical list of views
 * inside a scroll view. The string goes through FlexParser. Each top-level text node becomes a
 * TextView and each image node becomes an ImageView loaded from its "src" attribute. Other node
 * kinds are skipped.
 */
package ai.pams.android.kotlin.flex

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.flex.FlexParser
import app.flex.ImageNode
import app.flex.TextNode
import common.binding.loadImage

import androidx.appcompat.app.AppCompatActivity

class FlexViewActivity : AppCompatActivity() {
    
    /**
     * Shows the flex page handed over under [FLEX]: its text and image nodes, top to bottom.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // A missing extra is parsed as an empty string. If parsing yields null or no children, the
        // empty page is still shown.
        FlexParser(this).parseFlex(intent.getStringExtra(FLEX).orEmpty())?.getChildren()?.forEach { node ->
            when (node) {
                is TextNode -> page.addView(TextView(this).apply {
                    text = node.attributes["text"].orEmpty()
                    // An absent or non-numeric size, such as "big", keeps the default text size.
                    node.attributes["size"]?.toFloatOrNull()?.let { textSize = it }
                })
                is ImageNode -> page.addView(ImageView(this).apply { loadImage(node.attributes["src"]) })
            }
        }
        setContentView(ScrollView(this).apply { addView(page) })
    }

    companion object {
        const val FLEX = "flex"
    }
}
