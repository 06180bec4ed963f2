/*
 * Inflates a product detail row and finds its image, name, detail text and change button once, for
 * an adapter to fill on each bind.
 */
package cart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.lanlenia.PizzaImageView

class ProductDetailViewHolder(viewGroup: ViewGroup, layout: Int) : RecyclerView.ViewHolder(
        LayoutInflater
                .from(viewGroup.context)
                .inflate(layout, viewGroup, false)) {

    /**
     * The layout must hold a PizzaImageView at this id, though callers see it only as ImageView.
     */
    val menuImage: ImageView = itemView.findViewById<PizzaImageView>(ViewIds.menuImageView)
    val nameText: TextView = itemView.findViewById(ViewIds.nameTextView)
    val detailText: TextView = itemView.findViewById(ViewIds.productDetailTextView)
    val changeButton: TextView = itemView.findViewById(ViewIds.changeButton)
}
