/*
 * Inflates a product row with left and right images, name, description, price and an add button.
 * The views are found once at construction so binding needs no tree searches.
 */
package cart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.lanlenia.android.common.ui.AddProductButton

class ProductViewHolder(viewGroup: ViewGroup, layout: Int) : RecyclerView.ViewHolder(
        LayoutInflater
                .from(viewGroup.context)
                .inflate(layout, viewGroup, false)) {

    /**
     * Two separate images; this holder puts no content in either.
     */
    val leftImage: ImageView = itemView.findViewById(ViewIds.leftPizzaImageView)
    val rightImage: ImageView = itemView.findViewById(ViewIds.rightPizzaImageView)
    val nameText: TextView = itemView.findViewById(ViewIds.nameTextView)
    val descriptionText: TextView = itemView.findViewById(ViewIds.descriptionTextView)
    val priceText: TextView = itemView.findViewById(ViewIds.priceTextView)
    val addButton: AddProductButton = itemView.findViewById(ViewIds.addButton)

}
