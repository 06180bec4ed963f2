/*
 * Lists search suggestions straight from viewModel.addresses. It reads the LiveData's current
 * value for both the count and each row, so the list shows nothing while that value is null.
 */
package com.lanlenia.android.delivery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R

/**
 * The address suggestions of a search, read from the view model's current list. A tap reports the
 * row's position.
 */
class SearchLocationAdapter(val viewModel: AddressListSource) :
    RecyclerView.Adapter<SearchLocationAdapter.ViewHolder>() {

    private var onPositionClick: ((Int) -> Unit)? = null

    fun setOnPositionClickListener(listener: (Int) -> Unit) {
        onPositionClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_suggestion, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull keeps an out-of-range position from throwing; such a row shows empty text.
        val location = viewModel.addresses.value?.getOrNull(position)
        // Shows the address, falling back to the name, then to an empty string when both are null.
        holder.textView.text = (location?.address ?: location?.name).orEmpty()
        // The click reports the position captured at bind time.
        holder.itemView.setOnClickListener { onPositionClick?.invoke(position) }
    }

    override fun getItemCount(): Int = viewModel.addresses.value?.size ?: 0

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.textView)
    }
}
