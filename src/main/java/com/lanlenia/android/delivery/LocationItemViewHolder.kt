/*
 * Fills one address row from a Location: name, address text, phone number, an icon for the address
 * type, and a radio icon for the selected state.
 */
package com.lanlenia.android.delivery

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAddressBinding
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.delivery.entity.Location
import ui.extensions.setGone

class LocationItemViewHolder(private val binding: ItemAddressBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        location: Location,
        editMode: Boolean,
        onEditClickListener: ((Location, Int) -> Unit),
        onItemClickListener: ((Location, Int) -> Unit)
    ) {
        binding.tvNameAddress.text = location.name
        binding.tvAddressDetail.text = location.addressInfo
        binding.tvPhoneNumber.text = location.contactNumber
        // A null addressType falls back to the generic other-address icon.
        binding.ivIconAddress.setImageResource(
            location.addressType?.iconResource ?: R.drawable.ic_other_address
        )

        binding.ivAddressStatus.setImageResource(
            when (location.isSelected) {
                true -> R.drawable.ic_radio_button_selected
                else -> R.drawable.ic_radio_button
            }
        )
        binding.ivAddressStatus.setGone(editMode)

        // Listeners are set again on each bind so they capture this item. absoluteAdapterPosition
        // is read when the click happens, not at bind time, so it follows later moves.
        binding.ivEditAddress.setOnClickListener{ onEditClickListener(location, absoluteAdapterPosition) }
        binding.root.setOnClickListener { onItemClickListener(location, absoluteAdapterPosition) }
        binding.executePendingBindings()
    }
}
