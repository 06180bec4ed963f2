/*
 * Inflates one ingredient row from a layout resource chosen by the caller. It looks up the row's
 * image, selection marker, name, price, per-unit price and add button once, so an adapter can bind
 * rows without searching the view tree again.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.lanlenia.RoundedImageView
import com.lanlenia.android.common.ui.AddProductButton

/**
 * The layout is a constructor argument, so this holder works with any row layout that contains all
 * six of these IDs.
 */
class IngredientViewHolder(
    parent: ViewGroup?,
    layout: Int,
) : RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layout, parent, false)) {
    val ingredientImage: RoundedImageView = itemView.findViewById(ViewIds.ingredientImageView)
    val ingredientSelectedImage: ImageView = itemView.findViewById(ViewIds.ingredientSelectedImageView)
    val nameText: TextView = itemView.findViewById(ViewIds.nameTextView)
    val priceText: TextView = itemView.findViewById(ViewIds.priceTextView)
    val addButton: AddProductButton = itemView.findViewById(ViewIds.addButton)
    val priceEachText: TextView = itemView.findViewById(ViewIds.priceEachTextView)
}
