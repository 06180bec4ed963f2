/*
 * Draws a horizontal divider drawable under each attached child of a RecyclerView, plus an
 * optional one above the first attached child. Dividers are as tall as the drawable's intrinsic
 * height and as wide as the list, minus padding when it clips.
 */
package app.cart.adapter

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration @JvmOverloads constructor(
    private val divider: Drawable,
    private val drawTopDivider: Boolean = true,
    private val skipCount: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With clipToPadding the dividers run between the left and right padding; otherwise they
        // span the full view width.
        val cx = if (parent.clipToPadding) parent.paddingLeft else 0
        val cr = if (parent.clipToPadding) parent.width - parent.paddingRight else parent.width
        val count = parent.childCount
        var i = 0
        while (i < count) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as RecyclerView.LayoutParams

            if (drawTopDivider && i == 0) {
                val cy = child.top - lp.topMargin
                divider.setBounds(cx, cy, cr, cy + divider.intrinsicHeight)
                divider.draw(c)
            }

            // No divider below the first skipCount children
            if (i > skipCount - 1) {
                // The index counts attached children, not adapter positions. With skipCount 0
                // every child gets a divider below; with skipCount 2 children 0 and 1 get none.
                val cy = child.bottom + lp.bottomMargin
                divider.setBounds(cx, cy, cr, cy + divider.intrinsicHeight)
                divider.draw(c)
            }
            i++
        }
    }
}
