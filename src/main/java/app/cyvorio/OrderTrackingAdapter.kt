/*
 * Feeds OrderUiModel rows into the list, diffing them by order number so that unchanged rows are
 * not rebound. Each row's holder gets its position, whether it is the last row, and the click
 * callback.
 */
package app.cyvorio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.CyvoRioItemBinding
import ui.order.OrderUiModel

class OrderTrackingAdapter(onOrderClick: (position: Int) -> Unit) : ListAdapter<OrderUiModel, OrderViewHolder>(OrderDiffCallback()) {

    var onOrderClick: (position: Int) -> Unit = onOrderClick
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = CyvoRioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val isLast = isLastItem(position)
        val item = getItem(position)
        holder.bind(position, item, isLast, onOrderClick)
    }

    private fun isLastItem(position: Int): Boolean {
        // With itemCount 3, only position 2 counts as last, and the holder hides its divider.
        return position == itemCount - 1
    }

    class OrderDiffCallback : DiffUtil.ItemCallback<OrderUiModel>() {
        override fun areItemsTheSame(oldItem: OrderUiModel, newItem: OrderUiModel): Boolean {
            // Two items are the same row when their order numbers match, even if other fields
            // differ.
            return oldItem.orderNumber == newItem.orderNumber
        }

        /**
         * Only these five fields trigger a rebind; a change in any other field leaves the row as
         * drawn.
         */
        override fun areContentsTheSame(oldItem: OrderUiModel, newItem: OrderUiModel): Boolean {
            return oldItem.dateTime == newItem.dateTime
                    && oldItem.status == newItem.status
                    && oldItem.deliveryLocation == newItem.deliveryLocation
                    && oldItem.isCanceled == newItem.isCanceled
                    && oldItem.isPickup == newItem.isPickup
        }
    }
}
