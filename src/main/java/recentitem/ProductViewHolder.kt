/*
 * Inflates the given layout as one RecyclerView row and looks up its image, name, description,
 * price and add-button views once, at construction. Binding code then reaches these views through
 * the getters, without repeating the lookups on every bind.
 */
package recentitem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.lanlenia.PizzaImageView
import com.lanlenia.android.common.ui.AddProductButton

/**
 * attachToRoot is false because the RecyclerView attaches the row itself; the parent is passed
 * only so the layout's params are resolved against it.
 */
class ProductViewHolder(group: ViewGroup?, @LayoutRes res: Int) : RecyclerView.ViewHolder(
    LayoutInflater.from(group?.context).inflate(
        /* resource   = */ res,
        /* root       = */ group,
        /* attachToRoot = */ false
    )
) {
  /**
   * The view is fetched as PizzaImageView but stored under the ImageView type, so callers only see
   * ImageView members.
   */
  private val imageView: ImageView = itemView.findViewById<PizzaImageView>(ViewIds.menuImageView)
  private val nameView: TextView = itemView.findViewById(ViewIds.nameTextView)
  private val descriptionView: TextView = itemView.findViewById(ViewIds.descriptionTextView)
  private val priceView: TextView = itemView.findViewById(ViewIds.priceTextView)
  private val addButton: AddProductButton = itemView.findViewById(ViewIds.addButton)

  fun getAddButton(): AddProductButton {
    return addButton
  }
  fun getDescriptionView(): TextView {
    return descriptionView
  }
  fun getImageView(): ImageView {
    return imageView
  }
  fun getNameView(): TextView {
    return nameView
  }
  fun getPriceView() = priceView
}
