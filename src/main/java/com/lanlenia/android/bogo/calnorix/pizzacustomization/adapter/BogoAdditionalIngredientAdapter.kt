/*
 * Lists the ingredients added to the pizza, reading everything from the view model on each bind:
 * the list from getAddedIngredients, the price for the selected size, and the current amount. The
 * count button's callbacks report changes through updateIngredientAmount, and
 * checkMinimumIngredients is consulted before each increase.
 */
package com.lanlenia.android.bogo.calnorix.pizzacustomization.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationViewModel
import com.lanlenia.android.bogo.calnorix.pizzacustomization.IngredientViewHolder
import ui.extensions.loadImage
import ui.extensions.setVisible

/**
 * The extra ingredients added to the BOGO pizza. New York crust cannot take more.
 */
class BogoAdditionalIngredientAdapter(val viewModel: BogoPizzaCustomizationViewModel) :
    RecyclerView.Adapter<IngredientViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientViewHolder {
        return IngredientViewHolder(parent, R.layout.viewholder_pizza_customization_ingredient)
    }

    override fun onBindViewHolder(holder: IngredientViewHolder, position: Int) {
        // A null list, or a null entry at this position, returns early and leaves the holder as it
        // was last bound.
        val ingredient = viewModel.getAddedIngredients()?.get(position) ?: return
        holder.getNameView().text = ingredient.name
        holder.getImage().loadImage(ingredient.imageUrl.orEmpty())
        // The size price is appended after the prefix, e.g. a price of 30 is shown as "+ ฿ 30".
        holder.getPriceView().text = "+ ฿ " + ingredient.getIngredientPrice(viewModel.getSelectedSize(), true)
        // Every row here is an added ingredient, so its selected mark is always shown.
        holder.getSelectedImage().setVisible()
        // When the crust is New York, increasing is turned off on every row.
        holder.getAddButton().enableIncrease = !viewModel.isNewYorkCrust()
        holder.getAddButton().productCount = viewModel.getIngredientAmount(ingredient.id)
        holder.getAddButton().onPreProductCountIncrease = { _, _ -> viewModel.checkMinimumIngredients() }
        // Increase and decrease both pass the button's value to the same updateIngredientAmount
        // call.
        holder.getAddButton().onProductCountIncrease = { viewModel.updateIngredientAmount(ingredient, it) }
        holder.getAddButton().onProductCountDecrease = { viewModel.updateIngredientAmount(ingredient, it) }
    }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = viewModel.getAddedIngredients()?.size ?: 0
}
