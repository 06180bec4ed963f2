package app.res

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

class ScrollOffsetLayoutManager : PagerSnapHelper() {

    var scrollOffset = 0

    var offsetListener: ((Int) -> Unit)? = null

    override fun findTargetSnapPosition(recycler: RecyclerView.LayoutManager, dx: Int, dy: Int): Int {
        // This holds only the latest super.findTargetSnapPosition result, not a running total, and the listener
        // receives it.
        scrollOffset = super.findTargetSnapPosition(recycler, dx, dy)
        offsetListener?.invoke(scrollOffset)
        return scrollOffset
    }
}
