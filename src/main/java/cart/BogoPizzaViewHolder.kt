/*
 * Inflates a Bogo pizza row from the layout id the caller passes and finds its nine views once, so
 * a binder can fill them on each bind. Every property has a declared non-null type, so a layout
 * that lacks any of these ids fails when the holder is built.
 */
package cart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.lanlenia.PizzaTextView

/**
 * attachToRoot is false because RecyclerView attaches the row itself; viewGroup still supplies the
 * layout params.
 */
class BogoPizzaViewHolder(viewGroup: ViewGroup, layout: Int) : RecyclerView.ViewHolder(
        LayoutInflater
                .from(viewGroup.context)
                .inflate(layout, viewGroup, false)) {

    val pizzaImage: ImageView = itemView.findViewById(ViewIds.bogoPizzaImageView)
    val nameText: TextView = itemView.findViewById(ViewIds.bogoPizzaNameTextView)
    val detailText: TextView = itemView.findViewById(ViewIds.bogoPizzaDetailTextView)
    val subDetailText: TextView = itemView.findViewById(ViewIds.bogoPizzaSubDetailTextView)
    val freePriceText: PizzaTextView = itemView.findViewById(ViewIds.bogoFreePriceTextView)
    val freeLabelText: TextView = itemView.findViewById(ViewIds.freeLabelTextView)
    val priceText: TextView = itemView.findViewById(ViewIds.bogoPizzaPriceTextView)
    val changeButton: TextView = itemView.findViewById(ViewIds.changeButton)
    val stickerDetailText: TextView = itemView.findViewById(ViewIds.bogoPizzaStickerDetailTextView)

}
