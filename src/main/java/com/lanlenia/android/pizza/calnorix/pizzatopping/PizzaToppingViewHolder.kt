/*
 * Holds the views of one pizza grid cell, inflated from the layout id the adapter passes in, and
 * gives text setters for the name and the price.
 */
package com.lanlenia.android.pizza.calnorix.pizzatopping

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R

/**
 * The view is inflated against the parent for its layout params but is not attached, because
 * RecyclerView attaches item views itself.
 */
class PizzaToppingViewHolder(parent: ViewGroup?, @LayoutRes layout: Int) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent?.context).inflate(layout, parent, false)
) {
    /**
     * Each view is looked up once, on first use, and then cached.
     */
    val priceTextView: TextView by lazy { itemView.findViewById(R.id.priceTextView) }
    val pizzaNameTextView: TextView by lazy { itemView.findViewById(R.id.pizzaNameTextView) }
    val pizzaImageView: ImageView by lazy { itemView.findViewById(R.id.pizzaImageView) }
    private val pizzaDashImageView: ImageView by lazy { itemView.findViewById(R.id.pizzaDashImageView) }
    fun setPizzaName(value: String) {
        pizzaNameTextView.text = value
    }

    fun setPrice(value: String) {
        priceTextView.text = value
    }
}
