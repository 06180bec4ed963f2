/*
 * Shows a fixed list of three rows for the pre-cart screen: a promotion header followed by the two
 * pizzas of the set, all read from the view model. Adapter positions 1 and 2 map to pizza indexes
 * 0 and 1, and that index is what the change button reports through itemClickListener. Each row
 * fades and slides in once, the first time it is bound.
 */
package com.lanlenia.android.bogo.precart

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import display.density
import com.minorfoodgroup.one1112.one.R
import ui.extensions.setMargins2
import ui.extensions.loadWithStrategy
import ui.extensions.setGone
import ui.extensions.setVisible
import views.show
import app.resources3.ViewIds
import formatting.formatPrice

class BogoPreCartAdapter(
        val context: Context,
        val viewModel: BogoPreCartViewModel,
) : RecyclerView.Adapter<BogoPreCartItemViewHolder>(){
    /**
     * View type 0 is the header at position 0, and 1 is every pizza row.
     */
    private var headerViewType = 0
    private val pizzaViewType = 1
    /**
     * The count is fixed at one header plus two pizza rows, whatever data the view model holds.
     */
    override fun getItemCount(): Int {
        return 3
    } //Header + 2 pizza
    /**
     * Records positions already animated. SparseBooleanArray returns false for unset keys, so each
     * position animates only on its first bind for the lifetime of this adapter.
     */
    private val animatedPositions: SparseBooleanArray = SparseBooleanArray()
    var itemClickListener: ((Int) -> Unit)? = null
    /**
     * Moves the view 100 px down and makes it transparent. After a 150 ms delay it animates back
     * to its resting place at full opacity.
     */
    private fun animateItem(view: View?, position: Int) {
        if (view != null && !animatedPositions[position]) {
            animatedPositions.put(position, true)
            view.translationY = 100f
            view.alpha = 0f
            view.animate()
                .setStartDelay(150)
                .alpha(1f)
                .translationY(0f)
                .start()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerViewType
            else pizzaViewType }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BogoPreCartItemViewHolder {
        return BogoPreCartItemViewHolder(parent,
            if (viewType == headerViewType) R.layout.layout_bogo_pre_cart_header else R.layout.viewholder_bogo_pizza_item)
    }

    override fun onBindViewHolder(holder: BogoPreCartItemViewHolder, position: Int) {
        animateItem(holder.itemView, position)
        when(getItemViewType(position)) {
            headerViewType -> {
                holder.itemView.findViewById<TextView>(ViewIds.promotionNameTextView).text =
                        viewModel.getBogoDescriptionTitle()
                holder.itemView.findViewById<TextView>(ViewIds.promotionDetailTextView).text =
                        viewModel.getBogoDescriptionHeader()
                holder.itemView.findViewById<TextView>(ViewIds.promotionAvailableTextView).text =
                        viewModel.getBogoDescriptionDate()
            }
            pizzaViewType -> {
                // Rows 1 and 2 become pizza indexes 0 and 1.
                val pizzaPos = position-1
                val pizzaImageView: ImageView = holder.itemView.findViewById(ViewIds.menuImageView)
                pizzaImageView.loadWithStrategy(viewModel.getPizzaImageUrl(pizzaPos))
                holder.itemView.findViewById<TextView>(ViewIds.bogoPizzaNameTextView).text =
                        viewModel.getPizzaName(pizzaPos)
                holder.itemView.findViewById<TextView>(ViewIds.bogoPizzaNameTextView).maxLines = 1
                val detailTextView = holder.itemView.findViewById<TextView>(ViewIds.bogoPizzaDetailTextView)
                detailTextView.text = viewModel.getPizzaDescription(pizzaPos)
                detailTextView.show()
                // Each branch sets the free label and price visibility explicitly, because a
                // recycled holder keeps whatever state its previous binding left.
                if (viewModel.isFreeItem(pizzaPos)) {
                    // For the free pizza only the extra ingredient cost is shown. The price line
                    // is hidden when that cost is 0, so a free pizza with no extra ingredients
                    // shows just the free label.
                    val price = viewModel.getIngredientsPrice(pizzaPos)
                    holder.itemView.findViewById<TextView>(ViewIds.freeLabelTextView)
                            .show()
                    holder.itemView.findViewById<TextView>(ViewIds.bogoPizzaPriceTextView)
                            .setVisible(price != 0)
                    holder.itemView.findViewById<TextView>(ViewIds.bogoPizzaPriceTextView).text =
                        context.getString(R.string.bogo_additional_ingredient_price, price.formatPrice())
                } else {
                    val price = viewModel.getPizzaTotalPrice(pizzaPos)
                    holder.itemView.findViewById<TextView>(ViewIds.freeLabelTextView)
                            .setGone()
                    holder.itemView.findViewById<TextView>(ViewIds.bogoPizzaPriceTextView)
                            .show()
                    holder.itemView.findViewById<TextView>(ViewIds.bogoPizzaPriceTextView).text =
                        context.getString(R.string.bogo_pizza_price, price.formatPrice())
                }
                // Only the last row, position 2, takes its bottom margin from screen density. The
                // other rows use a dimension resource.
                if (position == itemCount - 1) {
                    holder.itemView.setMargins2(bottom = context.density * 2)
                } else {
                    holder.itemView.setMargins2(bottom =
                        context.resources.getDimension(R.dimen.activity_horizontal_margin_divided2).toInt())
                }
                // Reports the pizza index, 0 or 1, not the adapter position.
                holder.itemView.findViewById<TextView>(ViewIds.changeButton).setOnClickListener {
                    itemClickListener?.invoke(pizzaPos)
                }
            }
        }
    }
}
