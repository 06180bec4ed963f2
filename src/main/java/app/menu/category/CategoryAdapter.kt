/*
 * Binds one RecyclerView row per product, reading every value by adapter position from
 * CategoryViewModel. Each bind sets availability, the brand's invalid reason, top margin, image,
 * name and price, then wires the add button. Add attempts and cart count changes are passed back
 * to the view model with the bound position.
 */
package app.menu.category

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.menucategory.CategoryViewModel
import com.lanlenia.android.menucategory.ProductViewHolder
import ui.extensions.applyMargins
import ui.extensions.loadWithStrategy

class CategoryAdapter(private val context: Context,
                      private val viewModel: CategoryViewModel) : RecyclerView.Adapter<ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ProductViewHolder {
        return ProductViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.setAvailability(viewModel.isProductDeliveryAvailable(position))
        holder.updateInvalidReason(viewModel.getBrand().value?.invalidReason)
        // Row 0 gets the activity_horizontal_margin top margin and every other row gets
        // activity_horizontal_margin_divided2; the dimension is truncated to whole pixels by
        // toInt.
        holder.itemView.applyMargins(top = context.resources.getDimension(if (position == 0) R.dimen.activity_horizontal_margin else R.dimen.activity_horizontal_margin_divided2).toInt())
        holder.imageView.loadWithStrategy(viewModel.getProductImageUrl(position))
        holder.nameTextView.text = viewModel.getProductName(position)

        holder.priceTextView.text = context.getString(R.string.label_thb_string, viewModel.getProductPrice(position).toString())
        //To avoid triggering old listener if reused
        holder.addButton.onProductCountChanged = null

        holder.addButton.onPreProductCountIncrease = { _, _ ->
            viewModel.tryAddToCart(position)
        }

        // Active rows show the stored cart quantity and report count changes. Inactive rows show
        // the out-of-service label and get no change listener.
        if (holder.isActive) {
            // Assigned while the listener is still null from the reset above, so restoring the
            // quantity cannot report a change back to the view model.
            holder.addButton.productCount = viewModel.getProductCartQuantityAt(position)
            holder.addButton.onProductCountChanged = {
                if (it > 0) {
                    viewModel.onProductAdded(position, it)
                } else {
                    viewModel.onProductClicked(position)
                }
            }

        } else {
            holder.addButton.text = context.getString(R.string.label_out_of_service)
            holder.addButton.onProductCountChanged = null
        }
    }


    /**
     * The row count comes straight from the view model, so positions here match its product
     * indexes.
     */
    override fun getItemCount() = viewModel.getProductCount()
}
