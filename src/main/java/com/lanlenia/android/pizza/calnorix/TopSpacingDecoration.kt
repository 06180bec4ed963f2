/*
 * Puts a vertical gap of the given pixel spacing around single-column items, with no side insets.
 */
package com.lanlenia.android.pizza.calnorix

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class TopSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    constructor(context: Context, @DimenRes dimenRes: Int) : this(
        context.resources.getDimensionPixelSize(dimenRes)
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // The first item gets no top gap; with spacing 8 px, each later item sits 16 px below the
        // one before, its top gap plus the previous bottom gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0
        } else {
            outRect.top = spacing
        }

        outRect.left = 0
        outRect.right = 0

        outRect.bottom = spacing
    }
}
