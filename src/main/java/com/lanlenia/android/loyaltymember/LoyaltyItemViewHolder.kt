/*
 * Binds one loyalty item into a recycler row: the title shows the amount of the item's first point
 * entry, loadImage fills the brand logo and background, and a debounced click passes the item's
 * url to onItemClicked.
 */
package com.lanlenia.android.loyaltymember

import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoyaltyItemBinding
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.loyaltymember.entity.LoyaltyItem
import common.binding.loadImage
import ui.extensions.lastClickTime

internal class LoyaltyItemViewHolder(
    private val binding: LoyaltyItemBinding,
    private val onItemClicked: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * model.point must hold at least one entry, because first() throws on an empty list.
     */
    fun bind(model: com.lanlenia.android.loyaltymember.entity.LoyaltyItem) {
        binding.titleTextView.text =
            binding.root.context.resources.getString(
                R.string.label_reward_item_points, model.point.first().amount
            )
        binding.brandLogo.loadImage(model.brandLogo)
        binding.addRewardsCardBgImage.loadImage(model.bgImage)

       // Ignore repeated clicks within 500 ms
       val root = binding.root
       root.setOnClickListener { view ->
           if (SystemClock.elapsedRealtime() - root.lastClickTime > 500L) {
               view.isEnabled = false
               onItemClicked(model.url)
               view.isEnabled = true
           }
           // The stamp moves on every click, including ignored ones. After a handled tap at 0 ms,
           // taps at 300 and 600 ms are both dropped, because each is measured from the tap just
           // before it.
           root.lastClickTime = SystemClock.elapsedRealtime()
       }
    }
}
