/*
 * Holds one order-history row, inflated from the given layout without attaching it to the parent.
 * Each child view is found by id the first time it is used and then cached. The list of sub-orders
 * is a nested RecyclerView that callers fill.
 */
package orderhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R

class OrderViewHolder(parent: ViewGroup?, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)) {
    /**
     * `by lazy` runs findViewById once per holder, so a recycled row reuses its cached lookup.
     */
    val dateTimeTextView by lazy { itemView.findViewById<TextView>(R.id.dateTimeTextView) }
    val orderIdTextView by lazy { itemView.findViewById<TextView>(R.id.orderIdTextView) }
    val subOrderRecyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.subRecyclerView) }
    val totalTextView by lazy { itemView.findViewById<TextView>(R.id.totalTextView) }
    val addToCartButton by lazy { itemView.findViewById<Button>(R.id.addToCartButton) }
    val checkOutButton by lazy { itemView.findViewById<Button>(R.id.checkOutButton) }
}
