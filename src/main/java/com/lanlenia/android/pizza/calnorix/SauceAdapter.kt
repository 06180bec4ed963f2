/*
 * Shows a single-choice list of sauces and reports taps through onItemSelected. Replacing sauces
 * rebinds every row, and the checked row is tracked by index in selectedPosition, which starts at
 * 0 and is not reset when the list changes.
 */
package com.lanlenia.android.pizza.calnorix

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.pizza.Sauce
import com.lanlenia.android.pizza.calnorix.pizzacustomization.SauceViewHolder
import ui.extensions.loadWithStrategy

class SauceAdapter(private val onItemSelected: (position: Int) -> Unit) :
    RecyclerView.Adapter<SauceViewHolder>() {

    var sauces: List<Sauce> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Setting this from outside does not refresh the rows.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return this.sauces.size
    }

    override fun onBindViewHolder(holder: SauceViewHolder, position: Int) {
        val view = holder.itemView

        holder
            .sauceItemView
            .setChecked(selectedPosition == position)
        view.setOnClickListener { v: View -> onSauceClicked(position, v) }
        // A null name shows as empty text.
        holder.sauceNameText
            .text = sauces[position].name ?: ""

        val imageUrl = sauces[position].imageUrl
        if (imageUrl != null) {
            holder.sauceImage.loadWithStrategy(imageUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SauceViewHolder {
        return SauceViewHolder(parent, R.layout.viewholder_pizza_customization_sauce)
    }

    private fun onSauceClicked(position: Int, view: View) {
        val oldPosition = this.selectedPosition

        // Tapping the checked row does nothing and fires no callback; otherwise only the old and
        // new rows are rebound before the callback gets the new index, so moving from 0 to 2
        // rebinds rows 0 and 2.
        if (this.selectedPosition != position) {
            selectedPosition = position
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
            this.onItemSelected(position)
        }
    }
}
