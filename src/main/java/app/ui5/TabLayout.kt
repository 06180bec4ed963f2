/*
 * Sets a font resource on each TextView that is a direct child of a tab view in a TabLayout, and
 * turns on subpixel text. This work runs in a doOnNextGlobalLayout callback.
 */
package app.ui5

import android.graphics.Paint
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import ui.extensions.doOnNextGlobalLayout

fun TabLayout.applyFontToTabs(@FontRes fontRes: Int) {
    this.doOnNextGlobalLayout {
            // Assumes the first child is a ViewGroup of tab views, and that each tab is also a
            // ViewGroup. If not, the cast throws.
            val tabGroup = this.getChildAt(0) as ViewGroup
            for (counter in 0..tabGroup.childCount - 1) {
                val tabView = tabGroup.getChildAt(counter) as ViewGroup
                 for (textView in (0..tabView.childCount - 1)
                     .map { index -> tabView.getChildAt(index) }
                     .filterIsInstance<TextView>()) {
                     val context = textView.context
                     // Without a context the typeface is skipped, but the subpixel flag is still
                     // set.
                     if (context != null)
                         textView.typeface = ResourcesCompat.getFont(context, fontRes)
                     textView.paintFlags = textView.paintFlags or Paint.SUBPIXEL_TEXT_FLAG
                 }
        }
    }
}
