/*
 * Binds pizza menu models to list rows showing an image, a title and a price, and hands row taps
 * to onItemClicked as a model and position pair. Assigning items redraws every row, and a time
 * check on each tap drops rapid repeats.
 */
package app.menu.adapter

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNewItemBinding
import app.menu.mapping.NewItemUiModel
import app.util.formatBaht
import ui.extensions.lastClickTime
import ui.extensions.loadWithStrategy

class PizzaListAdapter : RecyclerView.Adapter<PizzaListAdapter.PizzaViewHolder>() {

  var items: List<NewItemUiModel> = emptyList()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  /**
   * Receives the model together with the position it had when its row was last bound.
   */
  var onItemClicked: ((Pair<NewItemUiModel, Int>) -> Unit)? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PizzaViewHolder {
    val binding = ItemNewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    return PizzaViewHolder(binding)
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: PizzaViewHolder, position: Int) {
    holder.bind(items[position], position)
  }

  inner class PizzaViewHolder(private val binding: ItemNewItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiModel: NewItemUiModel, position: Int) {

      binding.itemImageView.loadWithStrategy(uiModel.imageUrl)
      binding.subtitleTextView.text = uiModel.title
      // A priceBasedOnType of 0 falls back to the priceTag text; any other value is formatted with
      // formatBaht.
      binding.titleTextView.text = when (uiModel.priceBasedOnType == 0) {
        true -> uiModel.priceTag
        false -> uiModel.priceBasedOnType.formatBaht()
      }
      binding.root.apply {
        setOnClickListener {
          // Ignores clicks that come within 500 ms of the previous one
          if (SystemClock.elapsedRealtime() - lastClickTime > 500)
          {
            it.isEnabled = false
            onItemClicked?.invoke(uiModel to position)
            it.isEnabled = true
          }
          // This is set on every tap, accepted or not, so taps at 1000, 1300 and 1700 ms give one
          // callback, because each later tap is within 500 ms of the one before it.
          lastClickTime = SystemClock.elapsedRealtime()
        }
      }
    }
  }
}
