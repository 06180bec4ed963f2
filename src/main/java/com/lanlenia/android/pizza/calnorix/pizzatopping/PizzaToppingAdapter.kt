/*
 * Fills each cell of the topping grid by asking the view model for the item count and for the
 * image URL, price and name at each position, and passes taps to a listener the owner sets. The
 * adapter keeps no list of its own, so the owner must call notifyDataSetChanged when the view
 * model's data changes.
 */
package com.lanlenia.android.pizza.calnorix.pizzatopping

import android.os.SystemClock
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import ui.extensions.lastClickTime
import ui.extensions.loadWithStrategy

class PizzaToppingAdapter(
    val viewModel: PizzaToppingViewModel
) : RecyclerView.Adapter<PizzaToppingViewHolder>() {

    var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun getItemCount(): Int = viewModel.itemCount()

    override fun onBindViewHolder(holder: PizzaToppingViewHolder, position: Int) {
        holder.run {
            pizzaImageView.loadWithStrategy(viewModel.imageUrlAt(position))
            // The price is shown after the baht sign and a space.
            setPrice("฿ ${viewModel.priceAt(position)}")
            setPizzaName(viewModel.nameAt(position))
            itemView.run {
                setOnClickListener {
                    // Ignore clicks that follow the previous one within 500 ms
                    if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
                        it.isEnabled = false
                        onItemClickListener?.invoke(position)
                        it.isEnabled = true
                    }
                    // This is updated on every tap, including ignored ones. With taps at 0, 300
                    // and 700 ms only the first fires, because each tap is measured from the
                    // previous tap and not from the last accepted one.
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PizzaToppingViewHolder {
        return PizzaToppingViewHolder(parent, R.layout.viewholder_pizza_toping)
    }
}
