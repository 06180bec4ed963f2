/*
 * Adds vertical gaps around RecyclerView items from a single pixel value, with a double gap above
 * the first item and below the last. Middle items get the spacing on both sides, so neighbours end
 * up twice the spacing apart. Horizontal offsets are always forced to zero.
 */
package recentitem

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * An extension of [RecyclerView.ItemDecoration] allowing to add vertical spaces between items
 */
class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    constructor(context: Context, @DimenRes dimenRes: Int) : this(context.resources.getDimensionPixelSize(dimenRes))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // With spacing 8, the first item gets top 16 and bottom 8. A list of one item matches only
        // this first branch, so its bottom stays 8.
        when (position) {
            0 -> {
                outRect.top = spacing * 2
                outRect.bottom = spacing
            }
            state.itemCount - 1 -> {
                outRect.top = spacing
                // Bottom is derived from the top just set, so it always equals spacing * 2.
                outRect.bottom = outRect.top * 2
            }
            else -> {
                outRect.bottom = spacing
                outRect.top = spacing
            }
        }
        outRect.left = 0
        outRect.right = 0
    }
}
