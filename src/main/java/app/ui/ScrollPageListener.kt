/*
 * Scroll listener that passes the range of visible adapter positions to a callback each time
 * scrolling comes to rest.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollPageListener(
    private val onItemsFound: (fromPos: Int, toPos: Int) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Both ends are -1 when the layout manager is not a LinearLayoutManager or when no
            // item is visible.
            val firstVisibleItemPosition = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
            val lastVisibleItemPosition = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1

            onItemsFound(firstVisibleItemPosition, lastVisibleItemPosition)
        }
    }
}
