/*
 * Shows recommended menu items through a ListAdapter, which diffs each submitted list with the
 * callback below so that only changed rows are rebound. Row taps reach onItemClicked with the
 * item's position at tap time.
 */
package app.menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemRecommendedMenuBinding
import app.menu.mapping.RecommendedMenuUiModel
import app.viewholder.RecommendedMenuViewHolder

class UiModelAdapter : ListAdapter<RecommendedMenuUiModel, RecommendedMenuViewHolder>(UiModelDiffCallback()) {

  var onItemClicked: ((RecommendedMenuUiModel, Int) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedMenuViewHolder {
    val binding = ItemRecommendedMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    return RecommendedMenuViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecommendedMenuViewHolder, position: Int) {
    // The holder's current adapter position is read at click time and passed to onItemClicked.
    holder.bind(getItem(position)) { uiModel ->
      val currentPosition = holder.bindingAdapterPosition
      // NO_POSITION comes back when the holder no longer maps to an item, for example after its
      // item was removed, so such taps are dropped rather than reported with a stale index.
      if (currentPosition != RecyclerView.NO_POSITION) {
        onItemClicked?.invoke(uiModel, currentPosition)
      }
    }
  }

  class UiModelDiffCallback : DiffUtil.ItemCallback<RecommendedMenuUiModel>() {
    override fun areItemsTheSame(
      oldItem: RecommendedMenuUiModel,
      newItem: RecommendedMenuUiModel
    ): Boolean {
      // Rows are matched by id, so an item keeps its row across lists even if its other fields
      // change.
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
      oldItem: RecommendedMenuUiModel,
      newItem: RecommendedMenuUiModel
    ): Boolean {
      // This compares with equals, and when it returns false for a matched id, that row is
      // rebound.
      return oldItem == newItem
    }
  }
}
