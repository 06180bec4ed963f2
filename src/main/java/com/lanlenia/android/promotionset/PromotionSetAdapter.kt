/*
 * Binds one row per promotion selection, reading every value by position from the view model
 * instead of keeping its own list, so the row count is always the view model's selectionCount.
 * Pizza rows show a title holding the pizza description and cap the name at one line; every other
 * type hides the title and allows two lines. Taps on a row's select button are passed out as the
 * row position through the listener the bottom sheet sets.
 */
package com.lanlenia.android.promotionset

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import display.density
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.ItemType
import ui.extensions.loadImage
import ui.extensions.setMargins2
import ui.extensions.setGone
import ui.extensions.setVisible

class PromotionSetAdapter(val context: Context, val viewModel: PromotionSetViewModel) : RecyclerView.Adapter<PromotionViewHolder>() {

    /**
     * Receives the tapped row's position; while null, taps are ignored.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        return PromotionViewHolder(parent, R.layout.viewholder_promotion_set_menu)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder.imageView.loadImage(url = viewModel.getSelectionImageUrl(position))
        when (viewModel.getSelectionType(position)) {
            ItemType.PIZZA -> {
                holder.titleView.run {
                    text = viewModel.getSelectionDescription(position)
                    setVisible()
                }
                holder.descriptionView.maxLines = 1
            }
            else -> {
                holder.titleView.setGone()
                holder.descriptionView.maxLines = 2
            }
        }
        holder.descriptionView.text = viewModel.getSelectionName(position)
        // The last row gets a larger bottom margin
        if (itemCount - 1 == position) {
            // density times 2 is 2dp in pixels, so a density of 3 gives a 6px margin.
            holder.itemView.setMargins2(bottom = context.density * 2)
        } else {
            holder.itemView.setMargins2(
                bottom = context.resources.getDimension(R.dimen.activity_horizontal_margin_divided2).toInt()
            )
        }
        // A position with no selection counts as available, so the button shows.
        holder.selectButton.setVisible(viewModel.isItemAvailable(position))
        // The lambda captures the position at bind time, so a row must be re-bound if its position
        // changes.
        holder.selectButton.setOnClickListener { onItemClickListener?.invoke(position) }
    }

    /** The bottom sheet's setter for the select-button listener. */
    fun setOnSelectionClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int {
        return viewModel.selectionCount
    }
}
