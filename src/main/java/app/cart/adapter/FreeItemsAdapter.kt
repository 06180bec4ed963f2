/*
 * Lists the entries of viewModel.getFreeItems(), re-reading that list for every count, view-type
 * and bind call. getItemViewType maps each entry's DiscountType to a view type, onCreateViewHolder
 * maps the view type to a holder class, and onBindViewHolder branches on that holder class.
 * FREE_ITEM entries get the product layout with image, description and quantity. All other types
 * get the free-item layout, which is shown checked with a title and description.
 */
package app.cart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.cart.CartViewModel
import com.lanlenia.android.common.DiscountType
import cart.FreeItemViewHolder
import cart.FreeProductViewHolder
import ui.extensions.loadImage
import ui.extensions.setGone
import formatting.PriceFormatter

class FreeItemsAdapter (private val viewModel: CartViewModel): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type 1 means the product layout and view type 2 means the free-item layout. Both
     * onCreateViewHolder and getItemViewType rely on these values.
     */
    private val productViewType: Int = 1
    private val freeViewType: Int = 2

    override fun getItemCount(): Int {
        return viewModel.getFreeItems().size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an AUTO_PROMO entry or any unlisted type returns 2 and ends up as a
        // FreeItemViewHolder.
        return when (viewModel.getFreeItems()[position].type) {
            DiscountType.FREE_ITEM -> productViewType
            DiscountType.AUTO_PROMO -> freeViewType
            else -> {
                freeViewType
            }
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val freeItem = viewModel.getFreeItems()[position]
        if (holder is FreeProductViewHolder) {
            // The image and the description are hidden when their value is null or empty. They are
            // set on every bind because holders are recycled.
            holder.productImage.setGone(freeItem.imageUrl == null || freeItem.imageUrl!!.isEmpty())
            holder.descriptionText.setGone(freeItem.description == null || freeItem.description!!.isEmpty())
            holder.productImage.loadImage(freeItem.imageUrl ?: "")
            holder.nameText.text = freeItem.title
            holder.descriptionText.text = freeItem.description
            // The quantity is formatted with PriceFormatter. When quantity is null, null is passed
            // as the format argument.
            holder.quantityText.text = holder.itemView.context.getString(R.string.free_item_quantity, freeItem.quantity?.let { PriceFormatter.formatPrice(it) })
        } else if (holder is FreeItemViewHolder) {
            // Free-item rows are always shown checked; nothing in this adapter unchecks them.
            holder.layout.isChecked = true
            holder.descriptionText.setGone(freeItem.description == null || freeItem.description!!.isEmpty())
            holder.titleText.text = freeItem.title
            holder.descriptionText.text = freeItem.description
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == productViewType) {
            return FreeProductViewHolder(parent, R.layout.viewholder_free_item_product)
        } else if (viewType == freeViewType) {
            return FreeItemViewHolder(parent, R.layout.viewholder_free_item)
        } else {
            // Any other viewType falls back to the free-item layout as well.
            return FreeItemViewHolder(parent, R.layout.viewholder_free_item)
        }
    }
}
