/*
 * Shows the view model's recent items, using a pizza holder for RecentOrderPizzaHnH entries and a
 * product holder for everything else. The item count and all row text come from view-model getters
 * keyed by position. Binding also wires each row's add button back to the view model, which
 * changes cart quantities.
 */
package recentitem

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.util.loadHalfImage
import com.lanlenia.android.recentitem.RecentItemViewModel
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import pizzahnh.PizzaHnHViewHolder
import ui.extensions.loadImage

class RecentItemAdapter(private val viewModel: RecentItemViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Only the difference between these two ids matters; they are compared in onCreateViewHolder.
   */
  private val pizzaViewType = 1
  private val itemViewType = 2

  fun getViewModel() = viewModel

  override fun getItemCount(): Int {
    return viewModel.getItemCount()
  }

  override fun getItemViewType(position: Int): Int {
    // When the live data holds no list yet, recentItem is null and the row falls back to the
    // product type.
    val recentItem = viewModel.getRecentItemsLiveData().value?.get(position)?.item
    return if (recentItem is RecentOrderPizzaHnH) pizzaViewType else itemViewType
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    if (viewHolder is ProductViewHolder) {
      // Text is read through adapterPosition, while the cart quantity and callbacks below capture
      // the position argument.
      viewHolder.getImageView().loadImage(viewModel.getItemName(viewHolder.adapterPosition))
      viewHolder.getNameView().text = viewModel.getItemSubtitle(viewHolder.adapterPosition)
      viewHolder.getDescriptionView().text = viewModel.getItemDetails(viewHolder.adapterPosition)
      viewHolder.getPriceView().text = "\u0e3f " + viewModel.getItemTitle(viewHolder.adapterPosition)
      // Clearing the listener first means the count assignment below cannot reach a callback left
      // from an earlier binding of this recycled holder.
      viewHolder.getAddButton().onProductCountChanged = null
      viewHolder.getAddButton().productCount = viewModel.getCartItemQuantity2(position)
      // A count above zero sets that quantity, for example 3 gives updateQuantity(position, 3);
      // zero or less calls addItemToCart instead.
      viewHolder.getAddButton().onProductCountChanged = {
        if (it > 0) viewModel.updateQuantity(position, it) else viewModel.addItemToCart(position)
      }
    } else if (viewHolder is PizzaHnHViewHolder) {
      viewHolder.getNameText().text = viewModel.getItemSubtitle(viewHolder.adapterPosition)
      viewHolder.getPriceText().text = "\u0e3f " + viewModel.getItemTitle(viewHolder.adapterPosition)
      viewHolder.getDescriptionText().text = viewModel.getItemDetails(viewHolder.adapterPosition)
      // Images load only when the row has a context and getItem returns non-null; otherwise the
      // halves keep whatever they showed before.
      viewHolder.itemView.context?.let { ctx ->
        viewModel.getItem(position)?.let {
          loadHalfImage(ctx, it, viewHolder.getLeftImage(), viewHolder.getRightImage())
        }
      }
      viewHolder.getAddButton().onProductCountChanged = null
      viewHolder.getAddButton().productCount = viewModel.getCartItemQuantity2(position)
      viewHolder.getAddButton().onProductCountChanged = {
        if (it > 0) viewModel.updateQuantity(position, it) else viewModel.addItemToCart(position)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == itemViewType) {
      ProductViewHolder(parent, R.layout.viewholder_recent_item)
    } else if (viewType == pizzaViewType) {
      PizzaHnHViewHolder(parent, R.layout.viewholder_recent_item_pizza_hnh)
    } else {
      ProductViewHolder(parent, R.layout.viewholder_recent_item)
    }
  }
}
