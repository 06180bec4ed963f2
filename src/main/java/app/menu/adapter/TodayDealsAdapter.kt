/*
 * Shows deal images in a RecyclerView list and reports a tapped deal with its position through
 * onItemClicked. Only the image is bound for each row, and assigning items redraws the whole list.
 */
package app.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.RoundedImageView
import com.lanlenia.android.menu.uimodel.TodayDealsUiModel
import ui.extensions.loadWithStrategy

class TodayDealsAdapter : RecyclerView.Adapter<TodayDealsAdapter.TodayDealViewHolder>() {

  var items: List<TodayDealsUiModel> = emptyList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  var onItemClicked: ((TodayDealsUiModel, Int) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayDealViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_today_deals, parent, false)

    return TodayDealViewHolder(view)
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: TodayDealViewHolder, position: Int) {
    // The lambda captures the position as of this bind, and every assignment to items rebinds all
    // rows, which refreshes it.
    holder.bind(items[position]) { todayDealsUiModel ->
      onItemClicked?.invoke(todayDealsUiModel, position)
    }
  }

  inner class TodayDealViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(uiModel: TodayDealsUiModel, onItemClicked: (TodayDealsUiModel) -> Unit) {
      itemView.setOnClickListener {
        onItemClicked.invoke(uiModel)
      }

      // The image view is looked up by id on every bind rather than kept in the holder.
      val imageView = itemView.findViewById<RoundedImageView>(ViewIds.ivTodayDeals)

      imageView.loadWithStrategy(uiModel.imageUrl)
    }
  }
}
