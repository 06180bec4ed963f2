/*
 * Inflates one sauce choice from a caller-supplied layout. It caches the checkable container,
 * image, selected marker and name views, so a sauce adapter can bind each sauce and mark the
 * chosen one.
 */
package com.lanlenia.android.pizza.calnorix.pizzacustomization

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.lanlenia.CheckableLinearLayout
import com.lanlenia.RoundedImageView

class SauceViewHolder(
    parent: ViewGroup?,
    layout: Int,
) : RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layout, parent, false)) {
    /**
     * The row's root container is checkable, so the whole row can show the selected state.
     */
    val sauceItemView: CheckableLinearLayout = itemView.findViewById(ViewIds.sauceItemView)
    val sauceImage: RoundedImageView = itemView.findViewById(ViewIds.sauceImageView)
    val sauceSelectedImage: ImageView = itemView.findViewById(ViewIds.sauceSelectedImageView)
    val sauceNameText: TextView = itemView.findViewById(ViewIds.sauceNameTextView)
}
