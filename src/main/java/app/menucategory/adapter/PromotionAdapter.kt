/*
 * Shows the promotions of one menu category in PromotionViewHolder rows. Each row's availability,
 * selectability, brand state and category title are read from CategoryViewModel at bind time. A
 * tap is passed to onPromotionClick with the promotion, the category index and the position, but
 * only when the row is deliverable or the closed-store exception holds.
 */
package app.menucategory.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.ConfigKeys
import app.promotion.PromotionViewHolder
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.menucategory.CategoryViewModel
import ui.extensions.setGone
import ui.extensions.setVisible

internal class PromotionAdapter(
  private val viewModel: CategoryViewModel,
  private val promotions: List<Promotion>,
  private val categoryIndex: Int,
  private var onPromotionClick: ((Promotion, Int, Int) -> Unit)?
) : RecyclerView.Adapter<PromotionViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
    return PromotionViewHolder(parent, R.layout.viewholder_promotion_list)
  }

  override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
    val promotion = promotions[holder.layoutPosition]
    holder.available = viewModel.isFirstLoad
    holder.setSelectable(viewModel.isExtendedService)
    // A null answer from the view model counts as not deliverable.
    holder.visible = viewModel.getDeliveryAvailable(categoryIndex, holder.layoutPosition,
        ConfigKeys.promotionType) ?: false
    holder.invalidReason = viewModel.getBrand().value?.invalidReason
    // An empty or missing price tag falls back to the minimum price; for example, a minimumPrice
    // of 99 shows "฿ 99".
    holder.setPrice(promotion.priceTag?.takeIf { it.isNotEmpty() }?.toString()
        ?: "฿ ${promotion.minimumPrice}")
    // Only the first row shows the category title, so the list reads as one headed section.
    holder.titleView.setVisible(holder.adapterPosition == 0)
    holder.titleView.text = viewModel.getBrand().value?.menu?.getOrNull(categoryIndex)?.name
    holder.setImageUrl(promotion.imageUrl.orEmpty())
    holder.setPromotionName(promotion.name.orEmpty())
    holder.descriptionView.text = promotion.description
    holder.descriptionView.setGone(promotion.description.isNullOrEmpty())
    holder.itemView.setOnClickListener {
      // A closed store still lets an available promotion be opened
      if (holder.visible || (holder.invalidReason == Brand.InvalidReason.CLOSED && holder.available)) {
        onPromotionClick?.invoke(promotion, categoryIndex, position)
      }
    }
  }

  override fun getItemCount(): Int = viewModel.getPromotionCount(categoryIndex)
}
