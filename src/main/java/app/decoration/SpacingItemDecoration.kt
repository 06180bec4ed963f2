/*
 * Sets item offsets according to the type of layout manager the parent has. Grid and staggered
 * grid managers go through applyGridOffsets, and plain linear ones through applyLinearOffsets. A
 * null or other layout manager leaves the rect untouched. spacing separates neighbouring items,
 * includeEdge also puts spacing on the outer edges, and bottomSpacing adds an extra bottom offset
 * to alternate items in horizontal grids.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpacingItemDecoration(
    private val spacing: Int,
    private val includeEdge: Boolean = false,
    private val bottomSpacing: Int? = null,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        parent.layoutManager?.let { layoutManager ->
            when (layoutManager) {
                is GridLayoutManager -> {
                    applyGridOffsets(
                        outRect = outRect,
                        position = parent.getChildAdapterPosition(view),
                        numberOfItems = state.itemCount,
                        orientation = layoutManager.orientation,
                        spanCount = layoutManager.spanCount,
                        isReverse = layoutManager.reverseLayout,
                        bottomSpacing = bottomSpacing
                    )
                }

                is LinearLayoutManager -> {
                    val orientation = layoutManager.orientation
                    // Only reverseLayout changes item order; stackFromEnd does not.
                    val isReverse =
                        layoutManager.reverseLayout
                    applyLinearOffsets(
                        outRect = outRect,
                        position = parent.getChildAdapterPosition(view),
                        numberOfItems = state.itemCount,
                        orientation = orientation,
                        isReverse = isReverse,
                    )
                }

                is StaggeredGridLayoutManager -> {
                    applyGridOffsets(
                        outRect = outRect,
                        position = parent.getChildAdapterPosition(view),
                        numberOfItems = state.itemCount,
                        orientation = layoutManager.orientation,
                        spanCount = layoutManager.spanCount,
                        isReverse = layoutManager.reverseLayout,
                        bottomSpacing = bottomSpacing
                    )
                }
            }
        }
    }

    private fun applyGridOffsets(
        outRect: Rect,
        position: Int,
        numberOfItems: Int,
        orientation: Int,
        spanCount: Int,
        isReverse: Boolean,
        bottomSpacing: Int?,
    ) {
        // Offsets come from the position alone. For a vertical grid, row is the index within the
        // line (position % spanCount) and column is the line index. rows is the item count divided
        // by spanCount, rounded up: 7 items with spanCount 3 give 3.
        val isLast = position == numberOfItems - 1
        val beginEdgeSpacing = if (includeEdge) spacing else 0
        // The last item keeps only the edge spacing on its far side. Every other item gets a full
        // spacing there.
        val endEdgeSpacing = if (isLast) beginEdgeSpacing else spacing
        val rows = if (numberOfItems % spanCount == 0) numberOfItems / spanCount else numberOfItems / spanCount + 1
        val row = if (orientation == RecyclerView.HORIZONTAL) (position / spanCount) else (position % spanCount)
        val column = if (orientation == RecyclerView.HORIZONTAL) (position % spanCount) else (position / spanCount)
        val isBeginGroup = column == 0
        val isEndGroup = if (orientation == RecyclerView.HORIZONTAL) (row == rows - 1) else (row == spanCount - 1)
        val isBeginElement = row == 0
        val isEndElement = if (orientation == RecyclerView.HORIZONTAL) (column == spanCount - 1) else (column == rows - 1)
        val left = if (isBeginElement) beginEdgeSpacing else 0
        val right = if (isEndGroup) beginEdgeSpacing else endEdgeSpacing
        val top = if (isBeginGroup) beginEdgeSpacing else 0
        val bottom = if (isEndElement) beginEdgeSpacing else spacing
        // Horizontal grids set only left and right, which swap under reverse. Top and bottom are
        // left at whatever the rect already holds, except for the bottomSpacing on even positions.
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                outRect.left = if (isReverse) right else left
                outRect.right = if (isReverse) left else right
                bottomSpacing?.let {
                    if (position % 2 == 0) {
                        outRect.bottom = bottomSpacing
                    }
                }
            }

            RecyclerView.VERTICAL -> {
                // This split works like GridSpacingDecoration. With spanCount 2, spacing 20 and
                // includeEdge, row 0 gets left 20 and right 10, and row 1 gets 10 and 20. Without
                // includeEdge they get 0/10 and 10/0.
                outRect.left =
                    if (includeEdge) (spanCount - row) * spacing / spanCount else row * spacing / spanCount
                // The first line (column 0) gets the edge spacing on top. The last line gets the
                // edge spacing below and all others get spacing below. Reverse swaps top and
                // bottom.
                outRect.top = if (isReverse) bottom else top
                outRect.right =
                    if (includeEdge) (row + 1) * spacing / spanCount else (spanCount - (row + 1)) * spacing / spanCount
                outRect.bottom = if (isReverse) top else bottom
            }
        }
    }

    /**
     * Puts spacing before each item along the scroll axis except the first, which gets only the
     * edge spacing. Only the last item gets anything after it. The cross-axis sides always get the
     * edge spacing.
     */
    private fun applyLinearOffsets(
        outRect: Rect,
        position: Int,
        numberOfItems: Int,
        orientation: Int,
        isReverse: Boolean,
    ) {
        val isLast = position == numberOfItems - 1
        val isFirst = position == 0
        val beginEdgeSpacing = if (includeEdge) spacing else 0
        val endEdgeSpacing = if (isLast) beginEdgeSpacing else 0
        // Vertical example with spacing 12 and three items: with includeEdge, tops are 12, 12, 12
        // and only the last bottom is 12. Without it, tops are 0, 12, 12 and every bottom is 0. A
        // single item counts as both first and last.
        val beginSpacing = if (isFirst) beginEdgeSpacing else spacing
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                outRect.left = if (isReverse) endEdgeSpacing else beginSpacing
                outRect.right = if (isReverse) beginSpacing else endEdgeSpacing
                outRect.top = beginEdgeSpacing
                outRect.bottom = beginEdgeSpacing
            }

            RecyclerView.VERTICAL -> {
                outRect.top = if (isReverse) endEdgeSpacing else beginSpacing
                outRect.bottom = if (isReverse) beginSpacing else endEdgeSpacing
                outRect.left = beginEdgeSpacing
                outRect.right = beginEdgeSpacing
            }
        }
    }

    companion object
}
