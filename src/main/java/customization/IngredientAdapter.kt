/*
 * Shows the view model's removed ingredients, reusing the ingredient row layout and the same
 * quantity button as the chosen list. A default ingredient shows a price of 0 with the included
 * label, while any other shows its price for the current size and crust type with the each label.
 * The selected marker follows the button's count instead of being fixed at bind time. Every count
 * change is written back through updateIngredientAmount, and the row count comes from the same
 * removed list as the bind.
 */
package customization

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.pizza.calnorix.pizzacustomization.IngredientViewHolder
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModel
import ui.extensions.loadImage
import ui.extensions.setGone

class IngredientAdapter(val viewModel: PizzaCustomizationViewModel) :
    RecyclerView.Adapter<IngredientViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IngredientViewHolder {
        return IngredientViewHolder(parent, R.layout.viewholder_pizza_customization_ingredient)
    }

    override fun onBindViewHolder(holder: IngredientViewHolder, position: Int) {
        // A null list ends binding early, so a recycled row keeps its previous contents.
        val ingredient = viewModel.getRemovedIngredients()?.get(position) ?: return
        val ingredientAmount = viewModel.getIngredientAmount(ingredient.id)

        holder.nameText.text = ingredient.name
        holder.ingredientImage.loadImage(ingredient.imageUrl.orEmpty())
        // For example, a default ingredient reads "+ ฿ 0" no matter which pizza size is chosen.
        holder.priceText.text = "+ ฿ " + (if (ingredient.isDefault) {
            0
        } else {
            ingredient.getIngredientPrice(viewModel.getPizzaSize(), viewModel.isStandardPizza())
        })
        holder.priceEachText.text = holder.itemView.context.getText(
            if (ingredient.isDefault) {
                R.string.label_included
            } else {
                R.string.label_ea
            }
        )

        // The marker starts hidden on every bind, and in this adapter only onProductCountChanged
        // can show it again.
        holder.ingredientSelectedImage.setGone()
        holder.addButton.productCount = ingredientAmount
        // Default ingredients can never be increased.
        holder.addButton.onPreProductCountIncrease = { _, _ ->
            if (!ingredient.isDefault) viewModel.hasMinimumIngredients() else false
        }
        // A count of 0 or below hides the marker, and any positive count shows it.
        holder.addButton.onProductCountChanged = { count ->
            if (count <= 0) {
                holder.ingredientSelectedImage.visibility = View.GONE
            } else {
                holder.ingredientSelectedImage.visibility = View.VISIBLE
            }
        }
        // Both directions send the button's new count, not a step, to the view model.
        holder.addButton.onProductCountIncrease = { viewModel.updateIngredientAmount(ingredient, it) }
        holder.addButton.onProductCountDecrease = { viewModel.updateIngredientAmount(ingredient, it) }
    }

    override fun getItemCount(): Int {
        return viewModel.getRemovedIngredients()?.size ?: 0
    }

}
