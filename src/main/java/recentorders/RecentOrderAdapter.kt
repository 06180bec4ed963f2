/*
 * Adapter for recent orders that reads every value from RecentOrderViewModel by position. For each
 * order row it builds a nested RecentOrderItemAdapter for that order's items. Taps on the
 * add-to-cart and checkout buttons pass the order position back through the view model's
 * callbacks.
 */
package recentorders

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.recentorder.RecentOrderViewModel
import orderhistory.OrderViewHolder

class RecentOrderAdapter(private val viewModel: RecentOrderViewModel) : RecyclerView.Adapter<OrderViewHolder>() {

    override fun getItemCount(): Int {
        return viewModel.getOrderCount()
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.dateTimeTextView.text = viewModel.getOrderDateText(position)
        holder.orderIdTextView.text = viewModel.getItemCountText(position)
        holder.subOrderRecyclerView.apply {
            // A new item adapter and layout manager are created on every bind, so a recycled
            // holder shows the items of the order it is now bound to.
            adapter = RecentOrderItemAdapter(position, viewModel)
            layoutManager = LinearLayoutManager(viewModel.context, RecyclerView.VERTICAL, false)
        }
        holder.totalTextView.text = "฿ ${viewModel.getOrderNumberText(position)}"

        holder.addToCartButton.setOnClickListener {
            viewModel.onItemSelectedListener?.invoke(position)
        }

        holder.checkOutButton.setOnClickListener {
            viewModel.onItemAction?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(parent, R.layout.viewholder_recentorder)
    }
}
