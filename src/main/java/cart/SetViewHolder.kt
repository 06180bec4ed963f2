/*
 * Inflates a set row with a name, a nested item list, a remove area and a price. As in the product
 * holders, the private price and "not available" groups switch only through available.
 */
package cart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.lanlenia.PizzaTextView
import ui.extensions.setGone
import ui.extensions.setVisible

class SetViewHolder(viewGroup: ViewGroup, layout: Int) : RecyclerView.ViewHolder(
        LayoutInflater
                .from(viewGroup.context)
                .inflate(layout, viewGroup, false)) {

    val setNameText = itemView.findViewById<TextView>(ViewIds.setNameTextView)
    /**
     * Nested RecyclerView for the set's items; its adapter is not set here.
     */
    val setItemRecycler = itemView.findViewById<RecyclerView>(ViewIds.setItemRecyclerView)
    /**
     * A container and two remove views are all exposed, so callers choose which one gets the click
     * handler.
     */
    val removeSetContainer = itemView.findViewById<ConstraintLayout>(ViewIds.removeSetContainer)
    val setPriceText = itemView.findViewById<TextView>(ViewIds.setPriceTextView)
    val removeText = itemView.findViewById<PizzaTextView>(ViewIds.removeTextView)
    val removeButton = itemView.findViewById<TextView>(ViewIds.removeButton)

    private val priceGroup = itemView.findViewById<Group>(ViewIds.priceGroup)
    private val unavailableGroup = itemView.findViewById<Group>(ViewIds.productNotAvailableGroup)

    // Shows the price when available, otherwise the "not available" group.
    var available: Boolean = true
        set(value) {
            // Example: false shows the unavailable group and hides the price. The default true
            // runs no setter, so the layout starts as inflated.
            field = value
            priceGroup.setVisible(value)
            unavailableGroup.setGone(value)
        }
}
