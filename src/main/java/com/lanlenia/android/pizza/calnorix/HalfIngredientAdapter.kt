/*
 * Lists the ingredients of one pizza half, fixed at construction, as image-and-name rows. The
 * count and every bound row come from CalnoRixViewModel.ingredientsForHalf, which is called afresh
 * on each access, so its result must keep the same size and order between counting and binding or
 * the indexing fails.
 */
package com.lanlenia.android.pizza.calnorix

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.RoundedImageView
import com.lanlenia.android.common.PizzaHalf
import ui.extensions.loadWithStrategy
import app.resources3.ViewIds

class HalfIngredientAdapter(val viewModel: CalnoRixViewModel, val half: PizzaHalf) :
    RecyclerView.Adapter<IngredientViewHolder>() {

    override fun getItemCount(): Int {
        return viewModel.ingredientsForHalf(half).size
    }

    override fun onBindViewHolder(holder: IngredientViewHolder, position: Int) {
        val view = holder.itemView

        val imageView = view.findViewById<RoundedImageView>(ViewIds.ingredientImageView)

        imageView.loadWithStrategy(viewModel.ingredientsForHalf(half)[position].imageUrl ?: "")

        val titleTextView = view.findViewById<TextView>(ViewIds.ingredientNameTextView)
        titleTextView.text = viewModel.ingredientsForHalf(half)[position].name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientViewHolder {
        return IngredientViewHolder(parent, R.layout.viewholder_ingredients)
    }
}
