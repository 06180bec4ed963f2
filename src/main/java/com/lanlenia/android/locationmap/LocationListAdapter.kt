/*
 * Shows locations held in LiveData as rows with a name, an address and a visible option button,
 * reading the list each time a row is counted or bound.
 */
package com.lanlenia.android.locationmap

import android.view.ViewGroup
import ui.extensions.setVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.delivery.LocationViewHolder
import com.lanlenia.android.delivery.entity.Location

class LocationListAdapter(
    private val data: MutableLiveData<List<Location>>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * The listener is handed to each holder when it is created, so setting it after holders exist
     * leaves those holders with the old value.
     */
    fun setOnItemClickListener(onItemClickListener: ((Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LocationViewHolder(parent, onItemClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        data.value?.getOrNull(position)?.run {
            if (holder is LocationViewHolder) {
                holder.nameView.text = name
                holder.infoView.text = concatenatedAddress
                holder.optionButton.setVisible()
            }
        }
    }

    override fun getItemCount() = data.value?.size ?: 0
}
