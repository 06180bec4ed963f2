/*
 * Lists the view model's current ingredients as image-and-name rows, reading the ingredients
 * LiveData value afresh on every count and bind. A null value counts as an empty list, and since
 * the adapter does not observe the LiveData, whoever changes the ingredients must notify it.
 */
package com.lanlenia.android.pizza.calnorix

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.RoundedImageView
import ui.extensions.loadWithStrategy
import app.resources3.ViewIds

class IngredientAdapter(val viewModel: CalnoRixViewModel) :
    RecyclerView.Adapter<IngredientViewHolder>() {

    override fun getItemCount(): Int {
        return viewModel.ingredients.value.orEmpty().size
    }

    override fun onBindViewHolder(holder: IngredientViewHolder, position: Int) {
        val view = holder.itemView

        val imageView = view.findViewById<RoundedImageView>(ViewIds.ingredientImageView)

        // A missing image URL is passed as an empty string.
        imageView.loadWithStrategy(viewModel.ingredients.value.orEmpty()[position].imageUrl ?: "")

        val titleTextView = view.findViewById<TextView>(ViewIds.ingredientNameTextView)
        titleTextView.text = viewModel.ingredients.value.orEmpty()[position].name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientViewHolder {
        return IngredientViewHolder(parent, R.layout.viewholder_ingredients)
    }
}
