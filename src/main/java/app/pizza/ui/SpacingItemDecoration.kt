/*
 * Adds spacing around items in a two-column RecyclerView grid, based on adapter position.
 */
package app.pizza.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * Reads a dimension resource as a whole pixel size.
     */
    constructor(context: Context, id: Int): this(context.resources.getDimensionPixelSize(id))

    // Two-column grid: the first row gets extra top space and the outer edges get wider margins.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Positions 0 and 1 form the first row; with spacing 8 they get a top of 32, and later
        // rows get 8.
        if (parent.getChildAdapterPosition(view) > 1)
            outRect.top = spacing
        else
            outRect.top = spacing * 4
        // Even positions are the left column; with spacing 8 this gives left 24 and right 8, and
        // odd positions mirror it.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = spacing
            outRect.left = spacing * 3
        } else {
            outRect.right = spacing * 3
            outRect.left = spacing
        }
        outRect.bottom = spacing
    }
}
