/*
 * RecyclerView row for one sticker; binding a sticker passes it to the layout's data binding,
 * which fills the view.
 */
package sticker.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.StickerViewHolderBinding
import com.lanlenia.android.common.entity.pizza.Sticker

class StickerViewHolder(val binding: StickerViewHolderBinding): RecyclerView.ViewHolder(binding.root) {
    fun bindSticker(sticker: Sticker) {
        binding.setSticker(sticker)
    }
}
