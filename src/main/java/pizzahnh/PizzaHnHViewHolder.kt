/*
 * Holds the views of a half-and-half pizza row so an adapter can fill them without searching the
 * layout again. Each view is looked up once, when the holder is built.
 */
package pizzahnh

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.lanlenia.android.common.ui.AddProductButton

/**
 * Row of a half-and-half pizza: one image per half, name, description, price and add button.
 * Inflated unattached, because RecyclerView attaches the view itself.
 */
class PizzaHnHViewHolder(group: ViewGroup?, @LayoutRes res: Int) : RecyclerView.ViewHolder(
    LayoutInflater.from(group?.context).inflate(res, group, false)
) {
  /**
   * All six ids must exist in the layout passed as res; a missing one gives null, and assigning it
   * to the non-null property throws while the holder is built.
   */
  private val leftImage: ImageView = itemView.findViewById(ViewIds.leftPizzaImageView)
  private val rightImage: ImageView = itemView.findViewById(ViewIds.rightPizzaImageView)
  private val nameText: TextView = itemView.findViewById(ViewIds.nameTextView)
  private val descriptionText: TextView = itemView.findViewById(ViewIds.descriptionTextView)
  private val priceText: TextView = itemView.findViewById(ViewIds.priceTextView)
  private val addButton: AddProductButton = itemView.findViewById(ViewIds.addButton)

  /**
   * Java-style getters give callers the views, while the fields stay read-only.
   */
  fun getLeftImage() = leftImage
  fun getRightImage() = rightImage
  fun getNameText() = nameText
  fun getDescriptionText() = descriptionText
  fun getPriceText() = priceText
  fun getAddButton() = addButton
}
