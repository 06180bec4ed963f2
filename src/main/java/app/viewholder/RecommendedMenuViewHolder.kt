/*
 * Binds one recommended menu entry to a row: it loads the image, fills three text views and sets a
 * click listener that hands the entry to the caller's callback. The listener keeps a last-click
 * time on the row view and drops taps that come within 500 ms of it.
 */
package app.viewholder

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.formatBaht
import app.databinding.ItemRecommendedMenuBinding
import app.menu.mapping.RecommendedMenuUiModel
import ui.extensions.lastClickTime
import ui.extensions.loadWithStrategy

class RecommendedMenuViewHolder(private val binding: ItemRecommendedMenuBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RecommendedMenuUiModel, onItemClick: (RecommendedMenuUiModel) -> Unit) {
        with(binding) {
            image.loadWithStrategy(item.imageUrl)
            price.text = item.title
            title.text = item.description
            // A nonzero priceBasedOnType is formatted as baht, and 0 falls back to priceTag.
            subtitle.text = if (item.priceBasedOnType != 0) item.priceBasedOnType.formatBaht() else item.priceTag
            // A new listener is made on every bind, so a recycled row reports its current item.
            root.setOnClickListener(DebouncedClickListener(root, onItemClick, item))
        }
    }

    // Ignores clicks that arrive within 500 ms of the previous one
    private class DebouncedClickListener(
        private val targetView: View,
        private val onItemClick: (RecommendedMenuUiModel) -> Unit,
        private val item: RecommendedMenuUiModel
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - targetView.lastClickTime > 500) {
                v.isEnabled = false
                onItemClick(item)
                v.isEnabled = true
            }
            // This is updated even for dropped taps, so with taps at 0, 300 and 700 ms only the
            // first runs the callback.
            targetView.lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
