/*
 * Keeps the sauce list and the index of the checked sauce. The host sets both, and a tap moves the
 * check to another row and reports its position through onItemSelected.
 */
package com.lanlenia.android.pizza.calnorix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.pizza.calnorix.pizzacustomization.SauceViewHolder
import ui.extensions.loadWithStrategy

/**
 * The dip-sauce choices of a pizza, one checked at a time. A tap on another sauce checks it and
 * reports its position.
 */
class DippingSauceAdapter(private val onItemSelected: (position: Int) -> Unit) :
    RecyclerView.Adapter<SauceViewHolder>() {

    private var sauces: List<Sauce> = emptyList()
    /**
     * Starts at 0, so the first sauce shows as checked until the host says otherwise. setSauces
     * leaves this index as it is.
     */
    private var selectedPosition = 0

    fun setSauces(sauces: List<Sauce>) {
        this.sauces = sauces
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row and does not call onItemSelected, so the host is not told about a
        // choice it made itself.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sauces.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SauceViewHolder {
        return SauceViewHolder(parent, R.layout.viewholder_pizza_customization_sauce)
    }

    override fun onBindViewHolder(holder: SauceViewHolder, position: Int) {
        holder.sauceItemView.isChecked = selectedPosition == position
        holder.itemView.setOnClickListener {
            // A tap on the row that is already checked does nothing. For example, with row 0
            // checked, a tap on row 2 rebinds rows 0 and 2 and then calls onItemSelected(2).
            if (selectedPosition != position) {
                val oldPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(oldPosition)
                notifyItemChanged(position)
                onItemSelected(position)
            }
        }
        holder.sauceNameText.text = sauces[position].name.orEmpty()
        sauces[position].imageUrl?.let { holder.sauceImage.loadWithStrategy(it) }
    }
}
