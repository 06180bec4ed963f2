/*
 * Binds one outer row to a nested PromotionProductAdapter that holds one promotion's products,
 * using the brand and store id the view model holds at bind time.
 */
package app.menucategory.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PromotionProductsListBinding
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.menucategory.CategoryViewModel

class PromotionProductViewHolder(
  private val binding: PromotionProductsListBinding,
  val viewModel: CategoryViewModel,
  private val onItemClick: ((Promotion?, Product, Boolean, Int, Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

  fun bindPromotion(promotion: Promotion?, products: List<Product>) {
    with(binding) {
      // adapterPosition serves as the category index here. The quantity callback reads it again
      // when it fires, then passes that row position, the product position and the new quantity to
      // the view model.
      productsRecyclerView.adapter = PromotionProductAdapter(viewModel, adapterPosition, onItemClick).apply {
        brand = viewModel.getBrand().value
        storeId = brand?.storeId
        items = products
        this.promotion = promotion
        onQuantityChanged = { position, quantity ->
          viewModel.addPromotionProduct(adapterPosition, position, quantity)
        }
      }
      productsRecyclerView.layoutManager = LinearLayoutManager(productsRecyclerView.context,
          RecyclerView.VERTICAL, false)
    }
  }
}
