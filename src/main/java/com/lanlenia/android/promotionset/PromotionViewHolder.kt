/*
 * Holds one inflated promotion row and looks up its image, two text views and select button by id
 * the first time each is read. The row is inflated without being attached to parent, as
 * RecyclerView requires.
 */
package com.lanlenia.android.promotionset

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView

class PromotionViewHolder(
    parent: ViewGroup?,
    layoutId: Int
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)
) {

    val imageView: PizzaImageView by lazy { itemView.findViewById<PizzaImageView>(R.id.menuImageView) }

    val descriptionView: TextView by lazy { itemView.findViewById<TextView>(R.id.nameTextView) }

    val titleView: TextView by lazy { itemView.findViewById<TextView>(R.id.productDetailTextView) }

    val selectButton: TextView by lazy { itemView.findViewById<TextView>(R.id.changeButton) }
}
