/*
 * RecyclerView adapter for a sticker list. It binds each Sticker to its view holder and reports
 * row taps and image taps to callbacks set by the owner. The adapter itself never changes any
 * sticker's selection flag.
 */
package app.sticker2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StickerViewHolderBinding
import com.lanlenia.android.common.entity.pizza.Sticker
import sticker.viewholders.StickerViewHolder

class StickerAdapter : RecyclerView.Adapter<StickerViewHolder>() {

    /**
     * Assigning a new list redraws every row via notifyDataSetChanged. Changing a list's contents
     * in place sends no notification.
     */
    var stickers: List<Sticker> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Receives the tapped sticker, the index of the last sticker marked selected (-1 if none) and
     * the tapped position.
     */
    var stickerSelectedListener: ((Sticker, Int, Int) -> Unit)? = null
    var imageClickListener: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        holder.bindSticker(stickers[holder.adapterPosition])
        holder.itemView.setOnClickListener {
            if (stickerSelectedListener != null) {
                // The position is read at click time rather than bind time. NO_POSITION (-1) means
                // the holder has no current adapter position, so the tap is dropped.
                val clickedPosition = holder.adapterPosition
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val selectedSticker = stickers[clickedPosition]
                // Example: flags [true, false, true] give 2, so tapping row 0 invokes the listener
                // with (sticker 0, 2, 0).
                val lastPosition = stickers.indexOfLast { it.isSelected }
                stickerSelectedListener?.invoke(selectedSticker, lastPosition, holder.adapterPosition)
            }
        }

        holder.binding.stickerImage.setOnClickListener {
            val clickedPosition = holder.adapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // A sticker with no image URL is reported as an empty string.
            imageClickListener?.invoke(stickers[clickedPosition].imageUrl.orEmpty())
        }
    }

    override fun getItemCount() = stickers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = StickerViewHolderBinding.inflate(inflater, parent, false)
        return StickerViewHolder(binding)
    }
}
