/*
 * Inflates a crust row layout without attaching it to the parent and looks up its item, image,
 * selection image and name views once at construction. Each id must exist in the given layout,
 * since assigning a null view to these non-null properties throws.
 */
package com.lanlenia.android.pizza.calnorix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.CheckableLinearLayout
import com.lanlenia.CheckableTextView
import com.lanlenia.RoundedImageView
import app.resources3.ViewIds

class CrustViewHolder(parent: ViewGroup?, layout: Int) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent?.context)
        .inflate(layout, parent, false)
) {
    val crustItemView: CheckableLinearLayout = itemView.findViewById(ViewIds.crustItemView)
    val crustImageView: RoundedImageView = itemView.findViewById(ViewIds.crustImageView)
    val crustSelectedImageView: ImageView = itemView.findViewById(ViewIds.crushSelectedImageView)
    val crustNameTextView: CheckableTextView = itemView.findViewById(ViewIds.crustNameTextView)
}
