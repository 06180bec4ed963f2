/*
 * Binds one outer row to a nested vertical PromotionAdapter, passing this row's layout position as
 * the category index so the inner rows read that category's data and report it on tap.
 */
package app.menucategory.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewholderPromotionsBinding
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.menucategory.CategoryViewModel

class PromotionsViewHolder(
  private val binding: ViewholderPromotionsBinding,
  val viewModel: CategoryViewModel,
  val onPromotionClick: ((Promotion, Int, Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

  fun bindPromotions(promotions: List<Promotion>) {
    with(binding) {
      recyclerView.adapter = PromotionAdapter(viewModel, promotions,
          layoutPosition,
          onPromotionClick)
      recyclerView.layoutManager = LinearLayoutManager(recyclerView.context,
          RecyclerView.VERTICAL, false)
    }
  }
}
