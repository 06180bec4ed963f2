/*
 * Lists recommended products from CartViewModel, with taps on the image and on an add-to-cart
 * button. The item count and each bind read the current value of getRecommendedProducts(). Adding
 * a product tags it with Source.UpSellProduct and hands it to addRecommendedProduct together with
 * its position.
 */
package app.cart.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.cart.CartViewModel
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Source
import ui.extensions.loadWithStrategy
import cart.RecommendedItemViewHolder

class UpSellProductAdapter(
        val viewModel: CartViewModel
) : RecyclerView.Adapter<RecommendedItemViewHolder>() {

    var quantityListener: ((Int, Int) -> Unit)? = null

    private fun onClearClick(view: View) {
        viewModel.trackPromoCode()
    }

    private fun onUpSellAdd(holder: RecommendedItemViewHolder, product: Product, position: Int, view: View) {
        // Disabled holders ignore the tap; an enabled one removes its own click listener first, so
        // repeated taps cannot add the product again until the row is rebound.
        if(holder.enabled) {
            view.setOnClickListener(null)
            viewModel.addRecommendedProduct(product.apply {
                source = Source.UpSellProduct
            }, position)
        }
    }

    override fun getItemCount(): Int {
        return viewModel.getRecommendedProducts().value?.count() ?: 0
    }

    override fun onBindViewHolder(holder: RecommendedItemViewHolder, position: Int) {
        viewModel.getRecommendedProducts().value?.get(position)?.let { product ->
            product.quantity = 1
            holder.itemImage.loadWithStrategy(product.imageUrl.orEmpty())
            holder.itemImage.setOnClickListener {
                // invoke returns Unit when a listener is set, so the elvis branch runs only when
                // quantityListener is null, and then onClearClick calls trackPromoCode.
                quantityListener?.invoke(position, product.itemId) ?: onClearClick(it)
            }

            holder.nameText.text = product.name
            holder.priceText.text = product.getDisplayPrice()
            holder.addToCartButton.setOnClickListener {
                onUpSellAdd(holder, product, position, it)
            }
            // Availability is set after the listeners are attached; onUpSellAdd reads it at tap
            // time, so a disabled row keeps its listener but adds nothing.
            holder.enabled = viewModel.isDeliveryAvailableAt(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedItemViewHolder {
        return RecommendedItemViewHolder(parent, R.layout.recommened_item_view_holder)
    }
}
