/*
 * Inflates the given row layout without attaching it to its parent; the ingredient adapters look
 * up the row's views themselves.
 */
package com.lanlenia.android.pizza.calnorix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class IngredientViewHolder(parent: ViewGroup?, layout: Int) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent?.context)
        .inflate(layout, parent, false)
)
