/*
 * Gives each grid cell horizontal offsets from its column, splitting spacing so every column ends
 * up the same width, and optionally adds topSpacing above every row after the first. The column is
 * position modulo spanCount, so this assumes every item fills exactly one span.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spanCount: Int,
                                 private val spacing: Int,
                                 private val includeEdge: Boolean,
                                 private val topSpacing: Int?
                                                ) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect,
                  view: View,
                  parent: RecyclerView,
                  state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column

        // With spanCount 3 and spacing 30, includeEdge gives columns left/right of 30/10, 20/20,
        // 10/30. Without it they get 0/20, 10/10, 20/0. Each gap between cells still adds up to
        // 30.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
        }
        topSpacing?.let {
            // Positions below spanCount form the first row, which gets no top offset.
            if (position >= spanCount) {
                outRect.top = topSpacing // item top
            }
        }
    }

}
