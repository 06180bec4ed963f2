/*
 * Shows menu banners whose count and image URLs come from MenuViewModel and passes each banner a
 * click callback. The first and last banners get wider outer margins so that they can sit centered
 * on screen.
 */
package app.menu.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.BannerViewHolder
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.menu.MenuViewModel
import ui.display.getScreenSize
import ui.extensions.applyMargins

class MenuBannerAdapter(private val context: Context, private val viewModel: MenuViewModel) : RecyclerView.Adapter<BannerViewHolder>() {
    /**
     * Screen and banner widths are read once, at construction, so later size changes are not
     * picked up.
     */
    private val screenWidth: Int = context.getScreenSize().x
    private val bannerWidth: Int = context.resources.getDimension(R.dimen.mainmenu_banner).toInt()
    private val horizontalMargin: Int = context.resources.getDimension(R.dimen.activity_horizontal_margin_divided).toInt()
    private var onItemClick: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bindImage(viewModel.getBannerUrl(position))
        when {
            position == 0 -> {
                // The first banner's outer margin is half the spare width: a 1080 px screen and a
                // 900 px banner give 90. With a single banner only this branch runs.
                holder.itemView.applyMargins((screenWidth - bannerWidth) / 2, 0, horizontalMargin, 0)
            }
            // Checked after position 0, so the last banner gets the mirrored margins only when
            // there are two or more banners.
            position == itemCount - 1 -> {
                holder.itemView.applyMargins(horizontalMargin, 0, (screenWidth - bannerWidth) / 2, 0)
            }
            else -> {
                holder.itemView.applyMargins(horizontalMargin, 0, horizontalMargin, 0)
            }
        }
        // The callback is assigned at bind, so a listener set later reaches only rows bound after
        // it.
        holder.onBannerClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return viewModel.getBannerCount()
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        this.onItemClick = listener
    }
}
