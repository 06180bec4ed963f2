/*
 * Lists the ingredients from getRemovedIngredients with their amounts. On each bind it reads the
 * list, the price for the selected size and the current amount from the view model. The count
 * button's callbacks report changes through updateIngredientAmount and show or hide the selected
 * mark as the count crosses zero.
 */
package com.lanlenia.android.bogo.calnorix.pizzacustomization.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationViewModel
import com.lanlenia.android.bogo.calnorix.pizzacustomization.IngredientViewHolder
import ui.extensions.loadImage
import ui.extensions.setGone

/**
 * The ingredients already on the BOGO pizza, each with its amount. Default ingredients are
 * included at no price and cannot be increased.
 */
class BogoIngredientAdapter(val viewModel: BogoPizzaCustomizationViewModel) :
    RecyclerView.Adapter<IngredientViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientViewHolder {
        return IngredientViewHolder(parent, R.layout.viewholder_pizza_customization_ingredient)
    }

    override fun onBindViewHolder(holder: IngredientViewHolder, position: Int) {
        // A null list, or a null entry at this position, returns early and leaves the holder as it
        // was last bound.
        val ingredient = viewModel.getRemovedIngredients()?.get(position) ?: return
        holder.getNameView().text = ingredient.name
        holder.getImage().loadImage(ingredient.imageUrl.orEmpty())
        // A default ingredient shows "+ ฿ 0"; any other shows its price for the selected size,
        // e.g. 30 is shown as "+ ฿ 30".
        holder.getPriceView().text = "+ ฿ " + (if (ingredient.isDefault) {
            0
        } else {
            ingredient.getIngredientPrice(viewModel.getSelectedSize(), true)
        })
        // The label after the price follows the same split: the included label for default
        // ingredients and the per-each label for the rest.
        holder.getPriceEachView().text = holder.itemView.context.getText(
            if (ingredient.isDefault) R.string.label_included else R.string.label_ea
        )
        // The mark is hidden on bind; only the count callback below shows it again.
        holder.getSelectedImage().setGone()
        holder.getAddButton().productCount = viewModel.getIngredientAmount(ingredient.id)
        // A default ingredient answers false without asking the view model, which matches the rule
        // that defaults cannot be increased; other rows defer to checkMinimumIngredients.
        holder.getAddButton().onPreProductCountIncrease = { _, _ ->
            if (!ingredient.isDefault) viewModel.checkMinimumIngredients() else false
        }
        // The mark follows the count: a change from 1 to 0 hides it, and a change from 0 to 1
        // shows it.
        holder.getAddButton().onProductCountChanged = { count ->
            holder.getSelectedImage().visibility = if (count <= 0) View.GONE else View.VISIBLE
        }
        // Increase and decrease both pass the button's value to the same updateIngredientAmount
        // call.
        holder.getAddButton().onProductCountIncrease = { viewModel.updateIngredientAmount(ingredient, it) }
        holder.getAddButton().onProductCountDecrease = { viewModel.updateIngredientAmount(ingredient, it) }
    }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = viewModel.getRemovedIngredients()?.size ?: 0
}
