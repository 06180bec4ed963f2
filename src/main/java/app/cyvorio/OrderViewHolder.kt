/*
 * Fills one order row with its time, status, number, location and pickup or delivery label. It
 * colours canceled statuses red and hides the divider on the last row.
 */
package app.cyvorio

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CyvoRioItemBinding
import com.minorfoodgroup.one1112.one.R
import ui.extensions.setGone
import ui.order.OrderUiModel

class OrderViewHolder(private val binding: CyvoRioItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Saved from the layout before any bind changes it, so a reused holder that showed a canceled
     * order can go back to the normal colour.
     */
    private val defaultStatusColors = binding.descriptionTextView.textColors
    fun bind(position: Int, uiModel: OrderUiModel, lastItem: Boolean, onOrderClick: (position: Int) -> Unit) {
        with(binding) {
            timeTextView.text = uiModel.dateTime
            // The time view is hidden when dateTime is an empty string.
            timeTextView.setGone(uiModel.dateTime.isEmpty())
            descriptionTextView.text = uiModel.status
            addressTextView.text = uiModel.orderNumber
            statusTextView.text = uiModel.deliveryLocation
            dateTextView.text = if (uiModel.isPickup) {
                itemView.context.getString(R.string.order_tracking_pickup_at)
            } else {
                itemView.context.getString(R.string.order_tracking_deliver_to)
            }

            if (uiModel.isCanceled) {
                descriptionTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.madder_lake_red))
            } else {
                descriptionTextView.setTextColor(defaultStatusColors)
            }

            divider.setGone(lastItem)

            // The listener keeps the position passed at bind time, and a click reports that value.
            root.setOnClickListener {
                onOrderClick(position)
            }
        }
    }
}
