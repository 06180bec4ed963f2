/*
 * Lists the products of one promotion, binding each row with its cart quantity, brand validity and
 * per-store delivery state. Callers set promotion, brand, storeId and the callbacks as well as
 * items, because every assignment to items redraws all rows and binding reads those fields. A
 * count change from a row's add button is written back into the product and forwarded through
 * onQuantityChanged, and a tap on a row goes to onItemClick.
 */
package app.menucategory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PromotionProductBinding
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.availablestores.isDeliveryAvailable
import com.lanlenia.android.menucategory.CategoryViewModel
import com.lanlenia.android.promotionproduct.AvailableProductViewHolder
import common.binding.BindableAdapter

class PromotionProductAdapter(
  val viewModel: CategoryViewModel,
  private val categoryIndex: Int,
  private val onItemClick: ((Promotion?, Product, Boolean, Int, Int) -> Unit)?
) : RecyclerView.Adapter<AvailableProductViewHolder>(), BindableAdapter<Product> {

  /**
   * The JVM setter is renamed so it does not clash with the setItems override required by
   * BindableAdapter.
   */
  @set:JvmName("replaceItems") var items: List<Product> = arrayListOf()
    set(value) {
      field = value
      notifyDataSetChanged()
    }
  override fun setItems(items: List<Product>) {
    this.items = items
  }

  var promotion: Promotion? = null
  var brand: Brand? = null
  var onQuantityChanged: ((Int, Int) -> Unit)? = null
  var storeId: String? = null

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailableProductViewHolder {
    val binding = PromotionProductBinding.inflate(LayoutInflater.from(parent
        .context), parent, false)
    return AvailableProductViewHolder(binding)
  }

  override fun onBindViewHolder(holder: AvailableProductViewHolder, position: Int) {
    holder.allowClosed = viewModel.isFirstLoad
    holder.allowOutOfArea = viewModel.isExtendedService
    // Detach the old listener so binding the product does not report a count change
    holder.addButton.onProductCountChanged = null
    val product = items[position]
    val quantity = viewModel.getProductCartQuantity(items[position])
    // With no brand set, a product counts as valid, and a product without store conditions counts
    // as deliverable.
    val valid = brand?.valid ?: true
    val reason = brand?.invalidReason
    val storeAvailable = items[position].storeConditions?.isDeliveryAvailable(storeId) ?: true
    val categoryName = brand?.menu?.getOrNull(categoryIndex)?.name.orEmpty()
    holder.bindProduct(product, quantity, valid, reason, storeAvailable, categoryName)
    holder.addButton.onProductCountChanged = { quantity ->
      items[position].quantity = quantity
      onQuantityChanged?.invoke(position, quantity)
    }
    holder.itemView.setOnClickListener {
      // holder.selected is read when the row is tapped, not when it is bound.
      onItemClick?.invoke(
          promotion,
          items[position],
          holder.selected,
          categoryIndex,
          position
      )
    }
  }
}
