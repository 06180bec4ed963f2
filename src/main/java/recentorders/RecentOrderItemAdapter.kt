/*
 * Adapter for the items of one recent order, chosen by the order position given at construction.
 * Each row's texts come from RecentOrderViewModel using that order position and the row's own
 * index. Rows for unavailable items show an unavailable label, strike through their texts and dim
 * them to half-opacity white; available rows reset both.
 */
package recentorders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.recentorder.RecentOrderViewModel
import androidx.core.content.ContextCompat
import orderhistory.SubOrderViewHolder
import ui.extensions.setGone
import ui.extensions.setStrikeThroughIf
import ui.extensions.setVisible

class RecentOrderItemAdapter constructor(private val position: Int, private val viewModel: RecentOrderViewModel) : RecyclerView.Adapter<SubOrderViewHolder>() {

    override fun getItemCount(): Int {
        // getOrderTotal gives the row count for this order's nested list.
        return viewModel.getOrderTotal(position)
    }

    override fun onBindViewHolder(holder: SubOrderViewHolder, itemPosition: Int) {
        // A null quantity shows as empty, and the trailing space separates it from the name.
        holder.quantityTextView.text = "${viewModel.getItemQuantityText(position, itemPosition) ?: ""} "
        holder.nameTextView.text = viewModel.getItemTitle(position, itemPosition)
        holder.detailTextView.text = viewModel.getItemDescription(position, itemPosition)
        holder.priceTextView.text = "฿ ${viewModel.getItemPrice(position, itemPosition)}"
        // The description view is hidden when the text is null or empty, although the text is
        // still assigned above.
        holder.detailTextView.setGone(viewModel.getItemDescription(position, itemPosition).isNullOrEmpty())
        val isAvailable = viewModel.isItemAvailable(position, itemPosition)
        val unavailableTextColor = ContextCompat.getColor(holder.itemView.context, R.color.alpha_white_50)
        val availableTextColor = ContextCompat.getColor(holder.itemView.context, R.color.white)
        holder.unavailableTextView.setVisible(!isAvailable)
        // Both branches set every strike-through and colour explicitly because holders are
        // recycled; without that, a row reused from an unavailable item would stay struck through
        // and dimmed. The detail text is struck through, but its colour is not changed in either
        // branch.
        if (!isAvailable) {
            holder.nameTextView.setStrikeThroughIf(true)
            holder.quantityTextView.setStrikeThroughIf(true)
            holder.detailTextView.setStrikeThroughIf(true)
            holder.priceTextView.setStrikeThroughIf(true)
            holder.quantityTextView.setTextColor(unavailableTextColor)
            holder.nameTextView.setTextColor(unavailableTextColor)
            holder.priceTextView.setTextColor(unavailableTextColor)
        } else {
            holder.nameTextView.setStrikeThroughIf(false)
            holder.quantityTextView.setStrikeThroughIf(false)
            holder.detailTextView.setStrikeThroughIf(false)
            holder.priceTextView.setStrikeThroughIf(false)
            holder.quantityTextView.setTextColor(availableTextColor)
            holder.nameTextView.setTextColor(availableTextColor)
            holder.priceTextView.setTextColor(availableTextColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubOrderViewHolder {
        return SubOrderViewHolder(parent)
    }

}
