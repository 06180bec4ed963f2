/*
 * Inflates its own row view from the given layout id and finds its two text views lazily on first
 * access. A click on the row passes the holder's current adapter position to the callback the
 * adapter supplies.
 */
package com.lanlenia.android.selectstore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R

class StoreViewHolder (
    parent: ViewGroup?,
    layoutResourceId: Int,
    onStoreSelect: (Int) -> Unit,
) : RecyclerView.ViewHolder(LayoutInflater.from(parent?.context)
    .inflate(layoutResourceId, parent, false)) {

    private val storeNameView: TextView by lazy { itemView.findViewById(R.id.storeNameTextView) }
    private val storeDistanceView: TextView by lazy { itemView.findViewById(R.id.storeDistanceTextView) }

    init {
        itemView.setOnClickListener { this.onItemClicked(onStoreSelect, it) }
    }

    fun getStoreNameTextView(): TextView {
        return storeNameView
    }

    fun getStoreDistanceTextView(): TextView {
        return storeDistanceView
    }

    private fun onItemClicked(onStoreSelect: (Int) -> Unit, view: View?) {
        // adapterPosition is read at click time and can be -1 while the list is being laid out;
        // onStoreSelect ignores such indices.
        onStoreSelect.invoke(adapterPosition)
    }

}
