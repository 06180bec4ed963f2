package com.lanlenia.android.promotionproduct

import androidx.recyclerview.widget.RecyclerView
import com.lanlenia.android.common.entity.Product
import common.binding.BindableAdapter

/**
 * Pairs AvailableProductViewHolder rows with Product items through BindableAdapter.
 */
class ProductListAdapter: RecyclerView.Adapter<AvailableProductViewHolder>(), BindableAdapter<Product> {
}
