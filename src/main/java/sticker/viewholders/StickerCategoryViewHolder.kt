/*
 * RecyclerView row for a sticker category: the holder keeps its data binding and hands each
 * category to it, so the layout reads the fields itself.
 */
package sticker.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewholderCategoryStickerBinding
import com.lanlenia.android.common.entity.pizza.StickerCategory

class StickerCategoryViewHolder(private val binding: ViewholderCategoryStickerBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Sets only the binding variable; the layout decides what is shown.
     */
    fun bindStickerCategory(stickerCategory: StickerCategory) {
        binding.setCategory(stickerCategory)
    }
}
