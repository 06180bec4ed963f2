/*
 * Holds one line item of a recent order and inflates viewholder_sub_recent_order unless another
 * layout is passed. Its five text views are found lazily and cached for the holder's lifetime.
 */
package orderhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R

/**
 * A layout passed in must still contain all five ids, or the lookups return null.
 */
class SubOrderViewHolder(
    parent: ViewGroup?,
    layoutId: Int = R.layout.viewholder_sub_recent_order
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent?.context).inflate(
        layoutId,
        parent,
        false
    )
) {
    val quantityTextView by lazy { itemView.findViewById<TextView>(R.id.quantityTextView) }
    val nameTextView by lazy { itemView.findViewById<TextView>(R.id.nameTextView) }
    val detailTextView by lazy { itemView.findViewById<TextView>(R.id.detailTextView) }
    val unavailableTextView by lazy { itemView.findViewById<TextView>(R.id.unavailableTextView) }
    val priceTextView by lazy { itemView.findViewById<TextView>(R.id.priceTextView) }
}
