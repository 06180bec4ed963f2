/*
 * Binds one row per pizza the view model reports, showing its image, prefixed price and name. Taps
 * on a row's select button go to onItemClickListener with that row's position.
 */
package com.lanlenia.android.bogo.calnorix.pizzatopping

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import ui.extensions.loadWithStrategy

class PizzaToppingAdapter(val viewModel: BogoPizzaToppingViewModel)
    : RecyclerView.Adapter<PizzaToppingViewHolder>() {
    var onItemClickListener: ((Int) -> Unit)? = null
    override fun getItemCount(): Int = viewModel.getPizzaCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PizzaToppingViewHolder {
        return PizzaToppingViewHolder(parent, R.layout.viewholder_pizza_toping)
    }

    override fun onBindViewHolder(holder: PizzaToppingViewHolder, position: Int) {
        holder.pizzaImageView.loadWithStrategy(viewModel.getImageUrlAt(position))
        holder.setPrice("\u0e3f ${viewModel.getPriceAt(position)}")
        holder.setPizzaName(viewModel.getNameAt(position))
        holder.selectButtonTextView.setOnClickListener {
            // The position is captured when the row is bound. Nothing happens if no listener is
            // set.
            onItemClickListener?.invoke(position)
        }
    }
}
