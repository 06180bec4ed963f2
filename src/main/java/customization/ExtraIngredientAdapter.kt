/*
 * Shows the view model's chosen ingredients in a RecyclerView, one row each with name, image,
 * price, a selected marker and a quantity button. Both the row count and each bind read
 * getChosenIngredients, so that list must not change without the adapter being notified. Quantity
 * changes from the button go straight back to the view model, which then decides the amounts shown
 * on the next bind.
 */
package customization

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.pizza.calnorix.pizzacustomization.IngredientViewHolder
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModel
import ui.extensions.loadImage
import ui.extensions.setVisible

class ExtraIngredientAdapter(
    val viewModel: PizzaCustomizationViewModel
) : RecyclerView.Adapter<IngredientViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IngredientViewHolder {
        return IngredientViewHolder(parent, R.layout.viewholder_pizza_customization_ingredient)
    }

    override fun onBindViewHolder(holder: IngredientViewHolder, position: Int) {
        // When the list is null, binding stops here and a recycled row keeps the text and button
        // state of whatever it showed before.
        val ingredient = viewModel.getChosenIngredients()?.get(position) ?: return
        holder.nameText.text = ingredient.name
        holder.ingredientImage.loadImage(ingredient.imageUrl.orEmpty())
        holder.priceText.text = "+ ฿ " + ingredient.getIngredientPrice(
            viewModel.getPizzaSize(), viewModel.isStandardPizza()
        )
        holder.ingredientSelectedImage.setVisible()
        // While a New York crust is selected, the button cannot increase the amount, whatever the
        // other checks allow.
        holder.addButton.enableIncrease = !viewModel.isNewYorkCrustSelected()
        holder.addButton.productCount = viewModel.getIngredientAmount(ingredient.id)
        holder.addButton.onPreProductCountIncrease = { previousAmount, newAmount ->
            // Increasing is allowed while editing, or when the view model still permits another ingredient.
            viewModel.isEdited() || viewModel.hasMinimumIngredients()
        }
        // Increase and decrease both pass the button's new count to the same
        // updateIngredientAmount call, so the view model stores an absolute amount rather than a
        // step.
        holder.addButton.onProductCountIncrease = { viewModel.updateIngredientAmount(ingredient, it) }
        holder.addButton.onProductCountDecrease = { viewModel.updateIngredientAmount(ingredient, it) }
    }

    override fun getItemCount(): Int {
        return viewModel.getChosenIngredients()?.size ?: 0
    }

}
