/*
 * View holder for a banner row. It inflates the given layout (the banner item by default), loads
 * the URL given to bindImage into the rounded image, and forwards debounced taps with its adapter
 * position to onBannerClick.
 */
package app.viewholder

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ViewIds
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.RoundedImageView
import com.lanlenia.SquaredFrameLayout
import ui.extensions.lastClickTime
import ui.extensions.loadWithStrategy

class BannerViewHolder(parent: ViewGroup?, @LayoutRes layoutResId: Int = R.layout.viewholder_banner_item)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(layoutResId, parent, false)) {

    private val bannerImage: RoundedImageView = itemView.findViewById(ViewIds.bannerImage)
    private val bannerLayout: SquaredFrameLayout = itemView.findViewById(ViewIds.bannerLayout)

    var onBannerClick: ((Int) -> Unit)? = null

    init {
        // Ignore clicks that come within 500 ms of the previous one
        bannerLayout.setOnClickListener {
            // The stored time is updated after every tap, whether or not it was ignored. With a
            // previous tap at t, a tap at t+300 ms is dropped and moves the mark, while a later
            // one at t+900 ms fires (600 > 500).
            if (SystemClock.elapsedRealtime() - bannerLayout.lastClickTime > 500L) {
                it.isEnabled = false
                // adapterPosition is passed unchanged, so it is NO_POSITION (-1) when the holder
                // has no current position.
                onBannerClick?.invoke(adapterPosition)
                it.isEnabled = true
            }
            bannerLayout.lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    fun bindImage(bannerImageUrl: String) {
        bannerImage.loadWithStrategy(bannerImageUrl)
    }
}
