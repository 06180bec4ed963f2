/*
 * Inflates the given layout into a row without attaching it to the parent, as RecyclerView
 * requires, and exposes the row's child views. Each view is found by id lazily on first access and
 * then cached for the holder's lifetime, so rebinding avoids repeated findViewById calls.
 */
package com.lanlenia.android.bogo.calnorix.pizzatopping

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R

class PizzaToppingViewHolder(group: ViewGroup?, @LayoutRes id: Int)
    : RecyclerView.ViewHolder(LayoutInflater.from(group?.context)
        .inflate(id, group, false)) {
    val priceTextView by lazy<TextView> { itemView.findViewById(R.id.priceTextView) }
    val pizzaNameTextView by lazy<TextView> { itemView.findViewById(R.id.pizzaNameTextView) }
    val pizzaImageView by lazy<ImageView> { itemView.findViewById(R.id.pizzaImageView) }
    private val pizzaDashImage by lazy<ImageView> { itemView.findViewById(R.id.pizzaDashImageView) }
    val selectButtonTextView by lazy<TextView> { itemView.findViewById(R.id.selectButton) }
    fun setPrice(value: String) {
        priceTextView.text = value
    }
    fun setPizzaName(value: String) {
        pizzaNameTextView.text = value
    }
}
