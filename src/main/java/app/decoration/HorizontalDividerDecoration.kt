/*
 * Paints the given drawable as a full-width line (inside the parent's horizontal padding) just
 * under the attached children, placed after any bottom margin.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class HorizontalDividerDecoration(context: Context, drawableId: Int) : RecyclerView.ItemDecoration() {
    private val mDivider: Drawable? = ContextCompat.getDrawable(context, drawableId)

    // Draws a divider below every child except the last one.
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Together with the <= test below, subtracting 2 stops the loop before the last attached
        // child. With zero or one child the loop body never runs.
        val childCount = parent.childCount - 2
        var i = 0; while (i <= childCount) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top: Int = child.bottom + params.bottomMargin
            // If the drawable could not be loaded, the height falls back to 0 and the ?. calls
            // below draw nothing.
            val bottom: Int = top + (mDivider?.intrinsicHeight ?: 0)
            mDivider?.setBounds(left, top, right, bottom)
            mDivider?.draw(canvas)

            i++
        }
    }
}
