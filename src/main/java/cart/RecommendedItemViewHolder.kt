/*
 * Inflates a recommended-item row and finds its image, name, price and add-to-cart button.
 * Assigning enabled restyles the button, and enables or disables the whole row, in one step.
 */
package cart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.minorfoodgroup.one1112.one.R
import compat.getDrawableCompat
import ui.extensions.setBackgroundCompat

class RecommendedItemViewHolder(viewGroup: ViewGroup, layout: Int) : RecyclerView.ViewHolder(
        LayoutInflater
                .from(viewGroup.context)
                .inflate(layout, viewGroup, false)) {

    val itemImage: ImageView = itemView.findViewById(ViewIds.recommendedItemImage)
    val nameText: TextView = itemView.findViewById(ViewIds.recommendedItemName)
    val priceText: TextView = itemView.findViewById(ViewIds.recommendedItemPrice)
    val addToCartButton: TextView = itemView.findViewById(ViewIds.addItemToCart)

    var enabled: Boolean = true
        set(value) {
            // Picks the enabled or disabled drawable; if the lookup gives null, the previous
            // background stays.
            addToCartButton.context.getDrawableCompat(
                    if (value) R.drawable.rounded_button_padding
                    else R.drawable.rounded_button_padding_disable
            )?.let { backgroundDrawable ->
                addToCartButton.setBackgroundCompat(backgroundDrawable)
            }
            // The vertical padding comes from a dimension resource and is truncated to whole
            // pixels by toInt.
            val padding = addToCartButton.context.resources
                    .getDimension(R.dimen.activity_horizontal_margin_divided2)
                    .toInt()

            itemView.isEnabled = value
            // Padding is set after the background because a new background drawable can replace
            // the view's padding. Left and right are forced to 0.
            addToCartButton.setPadding(0, padding, 0, padding)

            // The field is stored last, after the views change; the initial true runs none of this
            // setter.
            field = value
        }
}
