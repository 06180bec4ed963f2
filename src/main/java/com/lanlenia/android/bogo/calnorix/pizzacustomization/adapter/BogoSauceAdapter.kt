/*
 * Shows the view model's sauce list as rows with one row checked by index. The list is read from
 * the view model's LiveData on each bind and count, so the adapter keeps no copy of it. A tap on
 * an unchecked row moves the index, redraws every row and then reports the position to the view
 * model.
 */
package com.lanlenia.android.bogo.calnorix.pizzacustomization.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.bogo.calnorix.pizzacustomization.BogoPizzaCustomizationViewModel
import com.lanlenia.android.bogo.calnorix.pizzacustomization.SauceViewHolder
import ui.extensions.loadImage

/**
 * The sauces of the BOGO pizza, one checked at a time; a tap selects the sauce in the view model.
 */
class BogoSauceAdapter(val viewModel: BogoPizzaCustomizationViewModel) :
    RecyclerView.Adapter<SauceViewHolder>() {

    /**
     * Position of the checked row. It starts at the first sauce and is never checked against the
     * list size.
     */
    private var selectedIndex = 0

    /**
     * Only stores the index and does not redraw, so the caller must notify the adapter before the
     * rows show the change.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SauceViewHolder {
        return SauceViewHolder(parent, R.layout.viewholder_pizza_customization_sauce)
    }

    override fun onBindViewHolder(holder: SauceViewHolder, position: Int) {
        val sauce = viewModel.getSauces().value?.get(position) ?: return
        holder.getSauceItemView().isChecked = selectedIndex == position
        holder.itemView.setOnClickListener {
            if (selectedIndex != position) {
                selectedIndex = position
                notifyDataSetChanged()
                viewModel.setSelectedSauce(position)
            }
        }
        holder.getSauceNameView().text = sauce.name.orEmpty()
        sauce.imageUrl?.let { holder.getSauceImageView().loadImage(it) }
    }

    override fun getItemCount(): Int = viewModel.getSauces().value?.size ?: 0
}
