/*
 * Inflates a Bogo set row and keeps its nested item list, quantity button and price text. The
 * holder only finds these views; filling them is left to whoever binds the holder.
 */
package cart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.lanlenia.android.common.ui.AddProductButton

class BogoSetViewHolder(viewGroup: ViewGroup, layout: Int) : RecyclerView.ViewHolder(
        LayoutInflater
                .from(viewGroup.context)
                .inflate(layout, viewGroup, false)) {

    init {
        // The set name view must be present in the layout, but it is not kept.
        itemView.findViewById<TextView>(ViewIds.bogoSetNameTextView)!!
    }

    /**
     * Nested RecyclerView for the set's items; no adapter or layout manager is assigned here.
     */
    val itemRecycler: RecyclerView = itemView.findViewById(ViewIds.bogoSetItemRecyclerView)
    val quantityButton: AddProductButton = itemView.findViewById(ViewIds.bogoQuantityChangeButton)
    val priceText: TextView = itemView.findViewById(ViewIds.bogoSetPriceTextView)
}
