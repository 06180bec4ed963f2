/*
 * Adds the same vertical spacing above and below every list item and no horizontal spacing.
 */
package com.lanlenia.android.recentorder

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    constructor(context: Context, @DimenRes dimenRes: Int) : this(
        context.resources.getDimensionPixelSize(
            dimenRes
        )
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Each item gets the spacing on both its top and bottom edges, so two neighbouring items
        // end up two spacings apart. For example, a spacing of 8 px gives a 16 px gap between
        // items and 8 px at each end of the list.
        outRect.apply {
            left = 0
            right = 0
            bottom = spacing
            top = spacing
        }
    }
}
