/*
 * Adds a child adapter to a ConcatAdapter at a clamped position, or removes it, as the add flag
 * chooses.
 */
package app.util

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

fun ConcatAdapter.attachChildAdapter(
    add: Boolean,
    childAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    index: Int = adapters.size
) {
    if (add) {
        // Clamping keeps positions in range: index 9 with 3 adapters becomes 3, appending at the
        // end.
        val targetIndex = index.coerceIn(0, adapters.size)
        addAdapter(targetIndex, childAdapter)
    } else {
        removeAdapter(childAdapter)
    }
}
