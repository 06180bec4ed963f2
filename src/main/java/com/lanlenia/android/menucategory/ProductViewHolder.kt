/*
 * Inflates a product row, using viewholder_product by default, looks up its views once, and then
 * shows or hides the price, the add button and the not-available label according to product
 * availability and brand state. Three flags hold the row's state: isHighlighted comes from
 * setHighlighted, isActive stores the raw availability from setAvailability, and isEnabled records
 * whether the add button was left usable. Both setAvailability and updateInvalidReason read
 * isHighlighted, and updateInvalidReason also reads isActive, so setHighlighted and then
 * setAvailability must run before updateInvalidReason for the result to match the current item.
 */
package com.lanlenia.android.menucategory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.ui.AddProductButton
import app.resources3.ViewIds
import views.setHidden
import ui.extensions.setVisible

/**
 * View holder that displays a single product row.
 */
class ProductViewHolder(parent: ViewGroup?, layoutId: Int = R.layout.viewholder_product) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)) {

    val titleTextView: TextView = itemView.findViewById(ViewIds.menuTitleTextView)

    val imageView: PizzaImageView = itemView.findViewById(ViewIds.menuImageView)

    val nameTextView: TextView = itemView.findViewById(ViewIds.nameTextView)

    val descriptionTextView: TextView = itemView.findViewById(ViewIds.descriptionTextView)

    val priceTextView: TextView = itemView.findViewById(ViewIds.priceTextView)

    private val priceUnitLabel: TextView = itemView.findViewById(ViewIds.priceUnitLabel)

    val addButton: AddProductButton = itemView.findViewById(ViewIds.addButton)

    val selectButton: TextView = itemView.findViewById(ViewIds.selectButton)

    private val notAvailableLabel: TextView = itemView.findViewById(ViewIds.notAvailableLabel)

    /**
     * Starts true and changes only through setAvailability or updateInvalidReason.
     */
    var isEnabled = true
        private set

    var isActive = true
        private set

    var isHighlighted = false
        private set

    fun setAvailability(isAvailable: Boolean) {
        // This condition reduces to isAvailable || isHighlighted, so an unavailable but
        // highlighted product still shows its price and an enabled add button.
        if (isAvailable || !isAvailable && isHighlighted) {
            addButton.isEnabled = true
            priceTextView.setVisible()
            priceUnitLabel.setVisible()
            addButton.setVisible()
            notAvailableLabel.setHidden()
            isEnabled = true
        } else {
            addButton.isEnabled = false
            priceTextView.setHidden()
            priceUnitLabel.setHidden()
            addButton.setHidden()
            notAvailableLabel.setVisible()
            isEnabled = false
        }
        // isActive stores the raw availability even when a highlighted row stays enabled, and
        // updateInvalidReason reads it later.
        isActive = isAvailable
    }

    fun updateInvalidReason(invalidReason: Brand.InvalidReason?) {
        // CLOSED keeps the row usable only if it is both active and highlighted. OUT_OF_AREA and
        // OUT_OF_SERVICE always hide the price and the add button. A null or any other reason
        // leaves the views as setAvailability set them.
        when (invalidReason) {
            Brand.InvalidReason.CLOSED -> {
                if (isActive && isHighlighted) {
                    priceTextView.setVisible()
                    priceUnitLabel.setVisible()
                    addButton.setVisible()
                    addButton.isEnabled = true
                    notAvailableLabel.setHidden()
                    isEnabled = true
                } else {
                    addButton.setHidden()
                    priceTextView.setHidden()
                    priceUnitLabel.setHidden()
                    notAvailableLabel.setVisible()
                    isEnabled = false
                }
            }
            Brand.InvalidReason.OUT_OF_AREA, Brand.InvalidReason.OUT_OF_SERVICE -> {
                addButton.setHidden()
                priceTextView.setHidden()
                priceUnitLabel.setHidden()
                notAvailableLabel.setVisible()
                isEnabled = false
            }
            else -> {}
        }
    }

    fun onSelectionChanged(isSelected: Boolean) {
    }

    fun setHighlighted(isHighlighted: Boolean) {
        // This only stores the flag and changes no view, so it takes effect on the next
        // setAvailability or updateInvalidReason call.
        this.isHighlighted = isHighlighted
    }
}
