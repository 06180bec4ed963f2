/*
 * Reads addresses directly from the view model's addresses value and keeps no list of its own.
 * Changes to that value therefore need an explicit notify call to appear.
 */
package com.lanlenia.android.delivery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import views.hide

class LocationListAdapter(
    val viewModel: AddressListSource
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onPositionClickListener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return viewModel.addresses.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null list or an out-of-range position leaves the row unbound instead of throwing.
        val location = viewModel.addresses.value?.getOrNull(position) ?: return

        if (holder is LocationViewHolder) {
            holder.nameView.text = location.name
            holder.infoView.text = location.concatenatedAddress
            holder.optionButton.hide()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The click listener is taken when each holder is created, so a listener set later never
        // reaches existing rows.
        return LocationViewHolder(parent, onPositionClickListener)
    }
}
