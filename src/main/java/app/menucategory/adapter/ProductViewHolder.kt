/*
 * Binds one row of an outer list to a nested vertical product list, handing ProductListAdapter the
 * view model, the products, the click callback and this row's layout position, which is read once
 * when the row is bound.
 */
package app.menucategory.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductsViewHolderBinding
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.menucategory.CategoryViewModel

internal class ProductViewHolder(
  private val binding: ProductsViewHolderBinding,
  val viewModel: CategoryViewModel,
  private val onItemClick: ((Product, Boolean, Int, Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

  fun bindProducts(products: List<Product>) = with(binding) {
    recyclerView.adapter = ProductListAdapter(recyclerView.context, viewModel, products, layoutPosition, onItemClick)
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context,
        RecyclerView.VERTICAL, false)
  }
}
