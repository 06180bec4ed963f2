package app.res

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.u_2

class ScrollOffsetLayoutManager : u_2() {

    var scrollOffset = 0

    var offsetListener: ((Int) -> Unit)? = null

    override fun g(recycler: RecyclerView.p_2, dx: Int, dy: Int): Int {
        // This holds only the latest super.g result, not a running total, and the listener
        // receives it.
        scrollOffset = super.g(recycler, dx, dy)
        offsetListener?.invoke(scrollOffset)
        return scrollOffset
    }
}
