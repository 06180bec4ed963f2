/*
 * Shows the two pizzas of one BOGO cart entry, which is fetched from CartViewModel by bogoIndex on
 * every bind. Row 0 binds firstPizza and row 1 binds secondPizza. The row whose index equals
 * getFreeTotalPizzaIndex() shows the free label, the base price and an ingredient surcharge. The
 * other row shows its total price. Taps on a row's change button reach clickListener as the pair
 * (bogoIndex, row index).
 */
package app.cart.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.cart.CartViewModel
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import cart.BogoPizzaViewHolder
import ui.extensions.loadImage
import ui.extensions.setGone
import ui.extensions.setInvisible
import ui.extensions.setVisible
import formatting.PriceFormatter

class CartBogoSetAdapter(
    val viewModel: CartViewModel,
    val bogoIndex: Int
) : RecyclerView.Adapter<BogoPizzaViewHolder>() {

    // Kotlin callback - takes Int and pizza index
    var clickListener: ((Int, Int) -> Unit)? = null

    /**
     * The index picks the price getters: 0 reads the first pizza's values and any other value
     * reads the second pizza's. The caller must therefore pass the index that matches the pizza it
     * hands in.
     */
    private fun bindPizzaItem(holder: BogoPizzaViewHolder, bogoPizza: BogoPizza, pizza: Pizza?, index: Int) {
        // For a null pizza the row is hidden and its click listener is removed.
        if (pizza == null) {
            holder.itemView.setInvisible()
            holder.changeButton.setOnClickListener(null)
            return
        }
        // Every view is set explicitly in both price branches because holders are recycled, and a
        // row may last have shown the other branch or a null pizza.
        holder.itemView.setVisible()
        holder.pizzaImage.loadImage(pizza.selectedCrust?.toppingImageUrl ?: "")
        holder.nameText.setMaxLines(1)
        holder.nameText.setText(pizza.name)
        holder.detailText.setVisible(!pizza.getPizzaCrustText().isNullOrEmpty())
        holder.detailText.setText(pizza.getPizzaCrustText())
        holder.stickerDetailText.setGone(pizza.getPizzaStickerText().isNullOrEmpty())
        holder.stickerDetailText.setText(pizza.getPizzaStickerText())
        holder.subDetailText.setVisible(!pizza.getPizzaSubDescription().isNullOrEmpty())
        holder.subDetailText.setText(pizza.getPizzaSubDescription())
        // The pizza at freeTotalPizzaIndex, the free one, shows the free label with its base price,
        // plus an ingredient surcharge line. The other pizza shows its total price.
        if (index == bogoPizza.getFreeTotalPizzaIndex()) {
            // For example, if getFreeTotalPizzaIndex() returns 1, row 1 shows the second pizza's
            // base price under the free label, and row 0 goes to the else branch with the first
            // pizza's total price.
            val price = if (index == 0) bogoPizza.getFirstPizzaBasePrice() else bogoPizza.getSecondPizzaBasePrice()
            val ingredientsPrice = if (index == 0) bogoPizza.firstPizzaIngredientsPrice else bogoPizza.secondPizzaIngredientsPrice

            holder.freeLabelText.setVisible()
            holder.freePriceText.setVisible()
            // A space is appended to the formatted base price before it is inserted into the
            // bogo_pizza_price string.
            holder.freePriceText.text = holder.itemView.context.getString(
                R.string.bogo_pizza_price,
                PriceFormatter.formatPrice(price) + " "
            )

            holder.priceText.setVisible()
            // This second call decides the final visibility: the surcharge line is hidden when
            // ingredientsPrice is 0.
            holder.priceText.setVisible(ingredientsPrice != 0)
            holder.priceText.text = holder.itemView.context.getString(
                R.string.bogo_additional_ingredient_price,
                PriceFormatter.formatPrice(ingredientsPrice)
            )
        } else {
            val price = if (index == 0) bogoPizza.getFirstPizzaTotalPrice() else bogoPizza.getSecondPizzaTotalPrice()

            // The free label and free price are hidden here so a recycled row from the free branch
            // does not keep showing them.
            holder.freeLabelText.setInvisible()
            holder.freePriceText.setInvisible()
            holder.priceText.setVisible()

            holder.priceText.text = holder.itemView.context.getString(
                R.string.bogo_pizza_price,
                PriceFormatter.formatPrice(price)
            )
        }
        // The listener is replaced on each bind so the captured index always matches the row now
        // shown. The null-pizza path clears it instead.
        holder.changeButton.setOnClickListener { view -> onSetClicked(index, view) }
    }

    private fun onSetClicked(index: Int, view: View) {
        // Reports which BOGO entry in the cart was tapped (bogoIndex) and which of its two pizzas
        // (0 or 1).
        this.clickListener?.invoke(this@CartBogoSetAdapter.bogoIndex, index)
    }

    override fun onBindViewHolder(holder: BogoPizzaViewHolder, position: Int) {
        // When the view model has no pizza at bogoIndex, the method returns without touching the
        // holder.
        val bogoPizza = viewModel.getPizzaAt(this.bogoIndex) ?: return
        when (position) {
            0 -> {
                bindPizzaItem(holder, bogoPizza, bogoPizza.firstPizza, position)
            }
            1 -> {
                bindPizzaItem(holder, bogoPizza, bogoPizza.secondPizza, position)
            }
            else -> {
                bindPizzaItem(holder, bogoPizza, bogoPizza.firstPizza, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BogoPizzaViewHolder {
        return BogoPizzaViewHolder(parent, R.layout.viewholder_cart_bogo_set_item)
    }

    /**
     * The count stays at 2 even when one pizza is null; that row is bound as invisible rather than
     * removed.
     */
    override fun getItemCount(): Int = 2
}
