/*
 * Shows the view model's products as rows. Each row's select button reports the row's position to
 * a listener. The adapter keeps no list of its own: it reads the count, image, name and price from
 * the view model on every bind.
 */
package com.lanlenia.android.promotionproduct

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.menucategory.ProductViewHolder
import ui.extensions.loadWithStrategy
import ui.extensions.setVisible

class AvailableProductAdapter(context: Context, val viewModel: PromotionProductViewModel) : RecyclerView.Adapter<ProductViewHolder>() {
    override fun getItemCount(): Int {
        return viewModel.getProductCount()
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.setAvailability(true)
        holder.imageView.loadWithStrategy(viewModel.getImageUrl(position))
        holder.nameTextView.text = viewModel.getProductName(position)
        // The price is shown as an extra amount; for example, a price of 50 reads "+ ฿ 50".
        holder.priceTextView.text = "+ ฿ ${viewModel.getProductPrice(position)}"
        holder.addButton.setVisible(false)
        holder.selectButton.setVisible(true)
        holder.selectButton.setOnClickListener {
            notifyItemClick(position, it)
        }
    }

    /**
     * The owner sets this after construction; while it is null, taps on the select button do
     * nothing.
     */
    var onItemClickListener: ((Int) -> Unit)? = null
    private fun notifyItemClick(position: Int, view: View) {
        onItemClickListener?.invoke(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent)
    }

}
