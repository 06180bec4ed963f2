/*
 * Shows each selection of one promotion, kept in CartViewModel at rootIndex, as a row with an
 * image, a name and a detail text. The type of rootPromotionItem decides which list is read,
 * getPromotionAt or getRecentPromotionAt, and both the item count and each bind read it fresh from
 * the view model. Pizza and product sub-items fill the row differently. The change button reports
 * rootIndex and the row position to clickListener, which lets the caller find the selection to
 * change.
 */
package app.cart.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.cart.CartViewModel
import com.lanlenia.android.common.ItemType2
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.promotionset.entity.PromotionSubItem
import com.lanlenia.android.recentorder.entity.RecentOrderPromotionSubItem
import cart.ProductDetailViewHolder
import ui.extensions.loadWithStrategy
import ui.extensions.setEllipsizeEnd
import ui.extensions.setEllipsizeStart
import ui.extensions.setVisible

class PromotionSetAdapter(
    val viewModel: CartViewModel,
    private val rootIndex:Int,
    private val rootPromotionItem: Item
) : RecyclerView.Adapter<ProductDetailViewHolder>() {

    /**
     * Called with rootIndex and the tapped row's position; while it is null, taps do nothing.
     */
    var clickListener: ((Int, Int) -> Unit)? = null

    /**
     * When false, the change button stays hidden even for sub-items that allow changes.
     */
    var selectable: Boolean = true

    /**
     * Gives 0 when there is no promotion at rootIndex or its selections are null.
     */
    override fun getItemCount(): Int {
        return if(rootPromotionItem is Promotion) {
            viewModel.getPromotionAt(rootIndex)?.selections?.size ?: 0
        } else {
            viewModel.getRecentPromotionAt(rootIndex)?.selections?.size ?: 0
        }
    }

    override fun onBindViewHolder(holder: ProductDetailViewHolder, position: Int) {
        // getOrNull turns an out-of-range position into null. A null item, or one of another type,
        // matches no branch below, so the holder's views are left as they were.
        var item: Any? = null
        if(rootPromotionItem is Promotion){
            item = viewModel.getPromotionAt(rootIndex)?.selections?.getOrNull(position)
        }else{
            item = viewModel.getRecentPromotionAt(rootIndex)?.selections?. getOrNull(position)
        }
        when (item) {
            is PromotionSubItem -> {

                when (ItemType2.fromValue(item.type)) {

                    ItemType2.PIZZA -> {
                        // If pizza is null, the image and texts are not set, but the change button
                        // is still updated below.
                        item.pizza?.let { pizza ->
                            holder.menuImage.loadWithStrategy(
                                url = pizza.selectedCrust?.toppingImageUrl ?: ""
                            )
                            // A pizza name gets one line and its description is cut at the end;
                            // products get two name lines instead.
                            holder.nameText.maxLines = 1
                            holder.nameText.text = pizza.name
                            holder.detailText.setEllipsizeEnd()
                            holder.detailText.text = pizza.getPizzaDescription()
                        }
                    }

                    ItemType2.PRODUCT -> {
                        holder.menuImage.loadWithStrategy(
                            url = item.product?.imageUrl ?: ""
                        )
                        holder.nameText.maxLines = 2
                        holder.nameText.text = item.product?.name
                        holder.detailText.setEllipsizeStart()
                        // Holders are recycled, so the detail text is cleared to drop any pizza
                        // description from an earlier bind.
                        holder.detailText.text = null
                    }
                    else -> {}
                }

                // The button shows only when the sub-item allows changes and the adapter is
                // selectable.
                holder.changeButton.setVisible(item.canChange && selectable)
                // The position is captured at bind time, so the callback receives the position the
                // row had when it was last bound.
                holder.changeButton.setOnClickListener {
                    clickListener?.invoke(rootIndex, position)
                }
            }
            is RecentOrderPromotionSubItem -> {
                val recentItem = item

                // Uses the same row layout rules as PromotionSubItem, but the pizza description
                // comes from buildIngredientSummary.
                when (ItemType2.fromValue(recentItem.type)) {

                    ItemType2.PIZZA -> {
                        recentItem.pizza?.let { pizza ->
                            holder.menuImage.loadWithStrategy(
                                url = pizza.selectedCrust.toppingImageUrl ?: ""
                            )
                            holder.nameText.maxLines = 1
                            holder.nameText.text = pizza.name
                            holder.detailText.setEllipsizeEnd()
                            holder.detailText.text = pizza.buildIngredientSummary()
                        }
                    }

                    ItemType2.PRODUCT -> {
                        holder.menuImage.loadWithStrategy(
                            url = recentItem.product?.imageUrl ?: ""
                        )
                        holder.nameText.maxLines = 2
                        holder.nameText.text = recentItem.product?.name
                        holder.detailText.setEllipsizeStart()
                        holder.detailText.text = null
                    }
                    else -> {}
                }

                // Items of a recent order cannot be changed
                holder.changeButton.setVisible(false)
                // The listener is set even though the button is hidden for these items.
                holder.changeButton.setOnClickListener {
                    clickListener?.invoke(rootIndex, position)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailViewHolder {
        // Every row uses one layout, so viewType is ignored.
        return ProductDetailViewHolder(parent, R.layout.viewholder_cart_set_item)
    }

}
