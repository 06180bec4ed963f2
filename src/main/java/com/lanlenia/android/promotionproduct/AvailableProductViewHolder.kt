/*
 * Binds one product row through data binding and works out two flags from the brand's invalid
 * reason: isAvailable and isPromoted. The value of isPromoted is also kept in the readable
 * selected field. Set allowClosed and allowOutOfArea before calling bindProduct, because both
 * flags read them.
 */
package com.lanlenia.android.promotionproduct

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PromotionProductBinding
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.ui.AddProductButton
import ui.extensions.setVisible

class AvailableProductViewHolder(
    val binding: PromotionProductBinding
) : RecyclerView.ViewHolder(binding.root) {
    val addButton: AddProductButton by lazy { binding.addButton }
    var allowClosed: Boolean = false
    var allowOutOfArea: Boolean = false
    var selected: Boolean = true
        private set

    fun bindProduct(
        product: Product,
        quantity: Int,
        isSelected: Boolean,
        reason: Brand.InvalidReason?,
        isActive: Boolean,
        brandName: String
    ) {
        // Only the row at adapter position 0 shows the brand name in this text view.
        binding.priceTextView.setVisible(adapterPosition == 0)
        binding.priceTextView.text = brandName
        binding.product = product
        binding.quantity = quantity

        binding.isAvailable = when (reason) {
            Brand.InvalidReason.CLOSED -> allowClosed
            Brand.InvalidReason.OUT_OF_AREA -> allowOutOfArea
            Brand.InvalidReason.OUT_OF_SERVICE -> false
            else -> true
        }

        // Every branch sets selected to the same value as the result. With an active brand and
        // isSelected false, the result matches isAvailable: reason CLOSED with allowClosed false
        // gives false for both. An explicit isSelected gives true even then, and an inactive brand
        // gives false whatever else is passed.
        val isPromoted = if (!isActive) {
            selected = false
            false
        } else if (isSelected) {
            selected = true
            true
        } else {
            when (reason) {
                Brand.InvalidReason.CLOSED -> {
                    selected = allowClosed
                    allowClosed
                }

                Brand.InvalidReason.OUT_OF_AREA -> {
                    if (!allowOutOfArea) {
                        selected = false
                        false
                    } else {
                        selected = true
                        true
                    }
                }

                Brand.InvalidReason.OUT_OF_SERVICE -> {
                    selected = false
                    false
                }

                else -> {
                    selected = true
                    true
                }
            }
        }
        binding.isPromoted = isPromoted
        binding.executePendingBindings()
    }

}
