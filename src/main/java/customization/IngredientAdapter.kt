package customization

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.pizza.calnorix.pizzacustomization.IngredientViewHolder
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModel
import extensions.load
import extensions.setGone

class IngredientAdapter(val viewModel: PizzaCustomizationViewModel) :
    RecyclerView.Adapter<IngredientViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IngredientViewHolder {
        return IngredientViewHolder(parent, R.layout.viewholder_pizza_customization_ingredient)
    }

    override fun onBindViewHolder(holder: IngredientViewHolder, position: Int) {
        // A null list leaves the holder unbound. getItemCount reports 0 in that case, so this only
        // guards against a list cleared between count and bind.
        val ingredient = viewModel.removedIngredients?.get(position) ?: return
        val ingredientAmount = viewModel.getIngredientAmount(ingredient.id)

        holder.nameText.text = ingredient.name
        holder.ingredientImage.load(ingredient.imageUrl.orEmpty())
        // Default ingredients show a price of 0 and the "included" label. Others show the per-each
        // price for the current size and pizza type.
        holder.priceText.text = "+ ฿ " + (if (ingredient.isDefault) {
            0
        } else {
            ingredient.getIngredientPrice(viewModel.pizzaSize, viewModel.isStandardPizza)
        })
        holder.priceEachText.text = holder.itemView.context.getText(
            if (ingredient.isDefault) {
                R.string.label_included
            } else {
                R.string.label_ea
            }
        )

        // The selected marker is hidden on every bind. It comes back only through the
        // count-changed callback, when the count is above zero.
        holder.ingredientSelectedImage.setGone()
        holder.addButton.setProductCount(ingredientAmount)
        // Default ingredients can never be increased.
        holder.addButton.setOnPreProductCountIncrease { _, _ ->
            if (!ingredient.isDefault) viewModel.canIncreaseIngredient() else false
        }
        holder.addButton.setOnProductCountChanged { count ->
            if (count <= 0) {
                holder.ingredientSelectedImage.visibility = View.GONE
            } else {
                holder.ingredientSelectedImage.visibility = View.VISIBLE
            }
        }
        // Increase and decrease both hand the new count to the same update call.
        holder.addButton.setOnProductCountIncrease { viewModel.updateIngredientAmount(ingredient, it) }
        holder.addButton.setOnProductCountDecrease { viewModel.updateIngredientAmount(ingredient, it) }
    }

    override fun getItemCount(): Int {
        return viewModel.removedIngredients?.size ?: 0
    }

}
