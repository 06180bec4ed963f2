/*
 * Gives every item of a list laid out by a LinearLayoutManager itemPadding on both sides along the
 * scroll axis. It adds edgePadding before the first item and after the last, and mirrors the sides
 * when the layout is reversed. Both helpers turn a failed cast, including one from a missing
 * layout manager, into an IllegalStateException, so using this decoration with another layout
 * manager fails on the first offset request.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearPaddingDecoration(
    private val itemPadding: Int = 0,
    private val edgePadding: Int = 0,
) : RecyclerView.ItemDecoration() {

    private fun getOrientation(view: RecyclerView): Int {
        return try {
            (view.layoutManager as LinearLayoutManager).orientation
        } catch (exception: Exception) {
            throw IllegalStateException("PaddingItemDecoration can only be used with a LinearLayoutManager.")
        }
    }

    private fun isReverseLayout(view: RecyclerView): Boolean {
        return try {
            (view.layoutManager as LinearLayoutManager).reverseLayout
        } catch (exception: Exception) {
            throw IllegalStateException("PaddingItemDecoration can only be used with a LinearLayoutManager.")
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Views without an adapter position, such as items being removed, keep the zeroed rect set
        // by super.
        val viewPosition =
            parent.getChildAdapterPosition(view).let { if (it == RecyclerView.NO_POSITION) return else it }

        val orientation = getOrientation(parent)
        val adapterSize = state.itemCount

        var left = 0
        var right = 0
        var top = 0
        var bottom = 0

        if (orientation == RecyclerView.VERTICAL) {
            top = itemPadding
            bottom = itemPadding
            // With itemPadding 8, edgePadding 16 and 5 items, position 0 gets top 24 and bottom 8,
            // positions 1 to 3 get 8 and 8, and position 4 gets 8 and 24. In a one-item list the
            // first branch wins, so only the top edge gets edgePadding.
            when (viewPosition) {
                0 -> top += edgePadding
                adapterSize - 1 -> if (adapterSize > 0) bottom = itemPadding + edgePadding
            }
        } else {
            left = itemPadding
            right = itemPadding
            when (viewPosition) {
                0 -> left += edgePadding
                adapterSize - 1 -> if (adapterSize > 0) right = itemPadding + edgePadding
            }
        }
        if (isReverseLayout(parent)) { // handle reverse layout
            // Indexed assignment calls Rect.set(left, top, right, bottom), so here left and right
            // trade places and so do top and bottom. This moves the edgePadding to the opposite
            // end in a reversed layout.
            outRect[right, bottom, left] = top
        } else {
            outRect[left, top, right] = bottom
        }
    }
}
