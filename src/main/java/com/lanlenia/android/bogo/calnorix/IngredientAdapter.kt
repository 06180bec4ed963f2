/*
 * Shows the view model's display ingredients as rows with an image and a name. Both the row count
 * and each bind read getDisplayIngredients() again, so the adapter holds no copy of the list. The
 * rows carry no selection state and have no click handling.
 */
package com.lanlenia.android.bogo.calnorix

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import android.widget.ImageView
import android.widget.TextView
import ui.extensions.loadWithStrategy

class IngredientAdapter(val viewModel: BogoCalnoRixViewModel) : RecyclerView.Adapter<ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent, R.layout.viewholder_ingredients)
    }

    override fun getItemCount(): Int {
        // Changes to the display list appear only after the adapter is notified.
        return viewModel.getDisplayIngredients().size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.itemView.apply {
            // An ingredient without an image URL passes an empty string to the loader.
            ingredientImageView.loadWithStrategy(viewModel.getDisplayIngredients()[position].imageUrl ?: "")
            ingredientNameTextView.text = viewModel.getDisplayIngredients()[position].name
        }
    }
}

// Views of viewholder_ingredients (formerly Kotlin synthetic properties).
private val View.ingredientImageView: ImageView get() = findViewById(R.id.ingredientImageView)
/**
 * The view is looked up by id on every access.
 */
private val View.ingredientNameTextView: TextView get() = findViewById(R.id.ingredientNameTextView)
