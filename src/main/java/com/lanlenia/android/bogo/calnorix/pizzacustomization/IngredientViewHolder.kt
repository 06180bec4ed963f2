/*
 * Inflates a row from the given layout resource without attaching it to the parent. It looks up
 * the image, the selection marker, the name, the price, the per-unit price and the add button
 * once, and exposes them through getters so an adapter can bind them without repeated lookups.
 */
package com.lanlenia.android.bogo.calnorix.pizzacustomization

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.RoundedImageView
import com.lanlenia.android.common.ui.AddProductButton

class IngredientViewHolder(parent: ViewGroup?, layoutRes: Int) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent?.context)
            .inflate(layoutRes, parent, false)
    ) {

    /**
     * The layout must contain all six ids, because a missing view fails these non-null properties
     * during construction.
     */
    private val image: RoundedImageView = itemView.findViewById(R.id.ingredientImageView)
    private val selectedImage: ImageView = itemView.findViewById(R.id.ingredientSelectedImageView)
    private val nameView: TextView = itemView.findViewById(R.id.nameTextView)
    private val priceView: TextView = itemView.findViewById(R.id.priceTextView)
    private val addButton: AddProductButton = itemView.findViewById(R.id.addButton)
    private val priceEachView: TextView = itemView.findViewById(R.id.priceEachTextView)

    fun getAddButton(): AddProductButton = addButton
    fun getImage(): RoundedImageView = image
    fun getNameView(): TextView = nameView
    fun getPriceEachView(): TextView = priceEachView
    fun getPriceView(): TextView = priceView
    fun getSelectedImage(): ImageView = selectedImage
}
