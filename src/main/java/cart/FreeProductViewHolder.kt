/*
 * Inflates a free-product row and finds its image and three text views once, so an adapter can set
 * name, description and quantity on each bind.
 */
package cart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.lanlenia.PizzaImageView

class FreeProductViewHolder(viewGroup: ViewGroup, layout: Int) : RecyclerView.ViewHolder(
        LayoutInflater
                .from(viewGroup.context)
                .inflate(layout, viewGroup, false)) {

    /**
     * Looked up as PizzaImageView but exposed as ImageView, so callers see only ImageView members,
     * yet the layout must hold a PizzaImageView.
     */
    val productImage: ImageView = itemView.findViewById<PizzaImageView>(ViewIds.freeProductImageView)
    val nameText: TextView = itemView.findViewById(ViewIds.freeProductNameTextView)
    val descriptionText: TextView = itemView.findViewById(ViewIds.freeProductDescriptionTextView)
    val quantityText: TextView = itemView.findViewById(ViewIds.freeProductQuantityTextView)
}
