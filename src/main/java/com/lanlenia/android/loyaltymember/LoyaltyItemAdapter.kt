/*
 * Feeds a RecyclerView with loyalty items: each row inflates a LoyaltyItemBinding, is wrapped in a
 * LoyaltyItemViewHolder that receives the shared click callback, and is filled from the current
 * list by position.
 */
package com.lanlenia.android.loyaltymember

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoyaltyItemBinding
import com.lanlenia.android.loyaltymember.entity.LoyaltyItem

typealias OnItemClickListener = (item: String) -> Unit

internal class LoyaltyItemAdapter(
  private val onLoyaltyItemClicked: OnItemClickListener,
) : RecyclerView.Adapter<LoyaltyItemViewHolder>() {

  private var items: List<LoyaltyItem> = mutableListOf()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyItemViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val loyaltyItemBinding = LoyaltyItemBinding.inflate(inflater, parent, false)
    return LoyaltyItemViewHolder(loyaltyItemBinding, onLoyaltyItemClicked)
  }

  override fun onBindViewHolder(holder: LoyaltyItemViewHolder, position: Int) {
    val item = items[position]
    holder.bind(item)
  }

  override fun getItemCount() = items.size

  /**
   * Keeps the caller's list as is and redraws every row, because no diffing is done.
   */
  fun submitItems(value: List<LoyaltyItem>) {
    items = value
    notifyDataSetChanged()
  }

}
