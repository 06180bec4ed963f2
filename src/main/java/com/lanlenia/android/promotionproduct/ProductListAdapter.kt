/*
 * Feeds a plain product list into AvailableProductViewHolder rows; setItems replaces the whole
 * list.
 */
package com.lanlenia.android.promotionproduct

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PromotionProductBinding
import com.lanlenia.android.common.entity.Product
import common.binding.BindableAdapter

class ProductListAdapter: RecyclerView.Adapter<AvailableProductViewHolder>(), BindableAdapter<Product> {

    private var items: List<Product> = emptyList()

    override fun setItems(items: List<Product>) {
        this.items = items
        // The whole list is swapped at once, so every row is redrawn rather than diffed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailableProductViewHolder =
        AvailableProductViewHolder(PromotionProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AvailableProductViewHolder, position: Int) {
        // A null quantity shows as 0. With no reason, an active brand and a blank brand name,
        // every row binds as available and promoted.
        holder.bindProduct(items[position], items[position].quantity ?: 0, false, null, true, "")
    }
}
