/*
 * Inflates item_location and looks up its child views once by ViewIds, exposing them for an
 * adapter to fill. Taps on the row and on the option button report adapterPosition through
 * optional callbacks. A tap with no callback does nothing.
 */
package com.lanlenia.android.delivery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import app.resources3.ViewIds

class LocationViewHolder(
    viewGroup: ViewGroup,
    onItemClick: ((Int) -> Unit)? = null,
    onOptionClick: ((Int) -> Unit)? = null
) : RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context)
    .inflate(R.layout.item_location, viewGroup, false)) {

    val nameView: TextView = itemView.findViewById(ViewIds.locationNameTextView)
    val infoView: TextView = itemView.findViewById(ViewIds.locationInfoTextView)
    val defaultView: TextView = itemView.findViewById(ViewIds.locationDefaultTextView)
    val activeView: ImageView = itemView.findViewById(ViewIds.locationActiveCheckMark)
    val warningIndicator: LinearLayout = itemView.findViewById(ViewIds.missingAddressLabel)
    val optionButton: ImageView = itemView.findViewById(ViewIds.locationOptionButton)
    val contentLayout: ConstraintLayout = itemView.findViewById(ViewIds.contentView)

    init {
        // adapterPosition is read when the click happens, so it follows the holder's current slot.
        // It can be RecyclerView.NO_POSITION while the list is changing.
        itemView.setOnClickListener { onItemClick?.invoke(adapterPosition) }
        optionButton.setOnClickListener { onOptionClick?.invoke(adapterPosition) }
    }
}
