/*
 * Shows Location items in rows built from ItemAddressBinding. DiffUtil works out which rows
 * changed when a new list is submitted. Each bind passes the item, the shared editMode flag and
 * both click callbacks to LocationItemViewHolder.
 */
package com.lanlenia.android.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemAddressBinding
import com.lanlenia.android.delivery.entity.Location

class LocationAdapter(
    private val onEditClickListener: ((Location, Int) -> Unit),
    private val onItemClickListener: ((Location, Int) -> Unit)
) : ListAdapter<Location, LocationItemViewHolder>(LocationDiffCallback()) {

    /**
     * Read on every bind. Setting it does not notify the adapter, so visible rows keep their old
     * state until they are rebound.
     */
    var editMode: Boolean = false

    override fun onBindViewHolder(holder: LocationItemViewHolder, position: Int) {
        val item = getItem(position)!!
        holder.bind(item, editMode, onEditClickListener, onItemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAddressBinding.inflate(inflater, parent, false)
        return LocationItemViewHolder(binding)
    }

    private class LocationDiffCallback : DiffUtil.ItemCallback<Location>() {

        /**
         * Rows are matched by id, so a changed address with the same id updates in place instead
         * of being removed and inserted. Contents are compared with Location equality.
         */
        override fun areItemsTheSame(oldItem: Location, newItem: Location): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Location, newItem: Location): Boolean {
            return oldItem == newItem
        }
    }

}
