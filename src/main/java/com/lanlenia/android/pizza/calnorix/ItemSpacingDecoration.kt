/*
 * Spaces items for a two-column grid, with the spacing given in pixels or read from a dimension
 * resource.
 */
package com.lanlenia.android.pizza.calnorix

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration constructor(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    constructor(context: Context, @DimenRes dimenRes: Int) : this(
        context.resources.getDimensionPixelSize(dimenRes)
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Positions 0 and 1, the first row, get no top gap.
        if (parent.getChildAdapterPosition(view) > 1) {
            outRect.top = spacing
        } else {
            outRect.top = 0
        }

        // Even positions get a right gap of three spacings and odd ones a left gap of three; with
        // spacing 4 px, position 3 gets left 12, right 0, top 4, bottom 4.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = spacing * 3
            outRect.left = 0
        } else {
            outRect.right = 0
            outRect.left = spacing * 3
        }

        outRect.bottom = spacing
    }
}
