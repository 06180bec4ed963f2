/*
 * Inflates a free-item row and finds its checkable container and two text views once, for an
 * adapter to fill on each bind.
 */
package cart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.lanlenia.CheckableLinearLayout

class FreeItemViewHolder(viewGroup: ViewGroup, layout: Int) : RecyclerView.ViewHolder(
        LayoutInflater
                .from(viewGroup.context)
                .inflate(layout, viewGroup, false)) {

    /**
     * A CheckableLinearLayout, so callers can mark the whole row as selected or not.
     */
    val layout: CheckableLinearLayout = itemView.findViewById(ViewIds.freeItemLayout)
    val titleText: TextView = itemView.findViewById(ViewIds.freeItemTitleTextView)
    val descriptionText: TextView = itemView.findViewById(ViewIds.freeItemDescriptionTextView)
}
