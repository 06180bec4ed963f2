/*
 * Binds one category's products as rows. Each item comes from the supplied list, and the row state
 * comes from CategoryViewModel: availability, highlight, invalid reason and cart quantity. Active
 * or highlighted rows get an add button tied to the cart, whose count starts at the item's cart
 * quantity and whose later changes add or remove the item through the view model. Other rows show
 * an out-of-service label. Tapping a row reports the product, its enabled state, the category
 * index and the position through onProductClick.
 */
package app.menucategory.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.ConfigKeys
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.menucategory.CategoryViewModel
import com.lanlenia.android.menucategory.ProductViewHolder
import ui.extensions.applyMargins
import ui.extensions.loadWithStrategy
import ui.extensions.setGone
import ui.extensions.setVisible

class ProductListAdapter(
    private val context: Context,
    private val viewModel: CategoryViewModel,
    private val products: List<Product>,
    private val categoryIndex: Int,
    private val onProductClick: ((Product, enabled: Boolean, categoryIndex: Int, productIndex: Int) -> Unit)?
) : RecyclerView.Adapter<ProductViewHolder>() {

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // The item is looked up by layoutPosition, and binding stops when that index is outside
        // the list.
        val item = products.getOrNull(holder.layoutPosition) ?: return
        holder.titleTextView.setVisible(holder.adapterPosition == 0)
        holder.titleTextView.text = viewModel.getBrand().value?.menu?.getOrNull(categoryIndex)?.name

        holder.setHighlighted(viewModel.isFirstLoad)
        holder.onSelectionChanged(viewModel.isExtendedService)
        // A null answer from the view model counts as unavailable.
        holder.setAvailability(viewModel.getDeliveryAvailable(categoryIndex, holder.layoutPosition, ConfigKeys.productCategory) ?: false)
        holder.updateInvalidReason(viewModel.getBrand().value?.invalidReason)

        // The first row takes activity_horizontal_margin on top; later rows take the _divided2
        // dimension.
        holder.itemView.applyMargins(top = context.resources.getDimension(if (position == 0) R.dimen.activity_horizontal_margin else R.dimen.activity_horizontal_margin_divided2).toInt())

        holder.imageView.loadWithStrategy(item.imageUrl.orEmpty())

        holder.nameTextView.text = item.name.orEmpty()
        holder.priceTextView.text =  context.getString(R.string.label_thb_string, item.price.toString())
        holder.descriptionTextView.text = item.description
        holder.descriptionTextView.setGone(item.description.isNullOrEmpty())

        // The count listener is cleared here, so setting productCount below cannot reach a
        // listener left over from the item this row showed before.
        holder.addButton.onProductCountChanged = null
        holder.addButton.onPreProductCountIncrease = { _, _ -> viewModel.tryAddToCart(position, categoryIndex) }
        holder.itemView.setOnClickListener { onProductClick?.invoke(item, holder.isEnabled, categoryIndex, position) }

        if (holder.isActive || holder.isHighlighted) {
            holder.addButton.productCount = viewModel.getItemCartQuantity(item)

            holder.addButton.onProductCountChanged = { count ->
                when {
                    // A count of zero or less removes the item from the cart instead of adding it.
                    count > 0 -> viewModel.addItemToCart(item, count, categoryIndex, position)
                    else -> viewModel.removeItem(item)
                }
            }

        } else {
            holder.addButton.text = context.getString(R.string.label_out_of_service)
            holder.addButton.onProductCountChanged = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent)
    }
}
