/*
 * RecyclerView adapter for sticker categories. It binds each StickerCategory to its holder and
 * reports a tap as the previously selected index plus the tapped index, leaving any change of
 * selection to the callback.
 */
package app.sticker2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewholderCategoryStickerBinding
import com.lanlenia.android.common.entity.pizza.StickerCategory
import sticker.viewholders.StickerCategoryViewHolder

class StickerCategoryAdapter : RecyclerView.Adapter<StickerCategoryViewHolder>() {

    /**
     * Assigning a new list rebinds all rows through notifyDataSetChanged.
     */
    var categories: List<StickerCategory> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onCategorySelected: ((Int, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: StickerCategoryViewHolder, position: Int) {
        holder.bindStickerCategory(categories[position])
        holder.itemView.setOnClickListener {
            if (onCategorySelected != null && holder.adapterPosition != RecyclerView.NO_POSITION) {
                // Finds the first category flagged selected, or -1 if none. For example, flags
                // [false, true, false] give 1, so tapping row 2 invokes the callback with (1, 2).
                val lastPosition = categories.indexOfFirst { it.isSelected }
                onCategorySelected?.invoke(lastPosition, holder.adapterPosition)
            }
        }
    }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerCategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewholderCategoryStickerBinding.inflate(inflater, parent, false)
        return StickerCategoryViewHolder(binding)
    }
}
