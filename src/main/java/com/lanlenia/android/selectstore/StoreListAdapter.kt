/*
 * Draws displayedStores from the view model and reports taps back as positions to onStoreSelect.
 * It reads the list at bind time and registers no observer, so whoever changes displayedStores
 * must notify the adapter.
 */
package com.lanlenia.android.selectstore

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import ui.extensions.setGone

class StoreListAdapter (private val viewModel: SelectStoreViewModel) :
    RecyclerView.Adapter<StoreViewHolder>() {

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        // The distance view is hidden when there is no location, but its text is still set. A
        // distance of 1.234 is shown as "1.23 km", formatted in the default locale.
        viewModel.displayedStores.value?.get(position)?.let { store ->
            holder.getStoreDistanceTextView().setGone(getViewModel().getUserLocation() == null)
            holder.getStoreDistanceTextView().text = "${"%.2f".format(
                store.getDistanceToLocation(getViewModel().getUserLocation())
            )} km"
            holder.getStoreNameTextView().text = store.name
        }
    }

    fun getViewModel(): SelectStoreViewModel {
        return viewModel
    }

    override fun getItemCount(): Int {
        // Returns 0 until stores have loaded.
        return viewModel.displayedStores.value?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        return StoreViewHolder(parent, R.layout.viewholder_store, viewModel::onStoreSelect)
    }

}
