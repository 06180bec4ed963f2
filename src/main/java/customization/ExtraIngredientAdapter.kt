package customization

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.pizza.calnorix.pizzacustomization.IngredientViewHolder
import com.lanlenia.android.pizza.calnorix.pizzacustomization.PizzaCustomizationViewModel
import extensions.load
import extensions.setVisible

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
        // A null list leaves the holder unbound. getItemCount reports 0 in that case.
        val ingredient = viewModel.chosenIngredients?.get(position) ?: return
        holder.nameText.text = ingredient.name
        holder.ingredientImage.load(ingredient.imageUrl.orEmpty())
        holder.priceText.text = "+ ฿ " + ingredient.getIngredientPrice(
            viewModel.pizzaSize, viewModel.isStandardPizza
        )
        // Chosen extras always show the selected marker, unlike rows in the removed list.
        holder.ingredientSelectedImage.setVisible()
        // With New York crust selected, increasing is disabled whatever the pre-increase check
        // returns.
        holder.addButton.setEnableIncrease(!viewModel.isNewYorkCrustSelected)
        holder.addButton.setProductCount(viewModel.getIngredientAmount(ingredient.id))
        // Both amounts are ignored. The decision rests only on view model state.
        holder.addButton.setOnPreProductCountIncrease { previousAmount, newAmount ->
            // Increasing is allowed while editing, or when the view model still permits another ingredient.
            viewModel.isEdited || viewModel.canIncreaseIngredient()
        }
        // Increase and decrease both send the new count to the same update call.
        holder.addButton.setOnProductCountIncrease { viewModel.updateIngredientAmount(ingredient, it) }
        holder.addButton.setOnProductCountDecrease { viewModel.updateIngredientAmount(ingredient, it) }
    }

    override fun getItemCount(): Int {
        return viewModel.chosenIngredients?.size ?: 0
    }

}
