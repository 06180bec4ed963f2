/*
 * Binds a Brand to its list row. It loads the logo, dims invalid brands and picks a status badge
 * as a (background, text colour, label) triple, then routes row taps to the given callback.
 */
package app.viewholder

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewholderBrandBinding
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.Brand
import ui.extensions.loadImage
import ui.extensions.setBackgroundCompat
import java.util.Locale

class BrandViewHolder(private val binding: ViewholderBrandBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindBrand(brand: Brand, onBrandClick: (Brand) -> Unit) {
        brand.appImageUrl?.let {
            binding.ivRestaurantLogo.loadImage(it)
        }
        binding.vRestaurantDimmer.isVisible = !brand.valid
        // A valid multi-brand brand gets the green multi-order badge, an invalid brand gets a red
        // badge with a reason label, and any other valid brand gets no label. Because
        // isAllowMultiBrand is nullable, null counts as false.
        val availability = when {
            brand.isAllowMultiBrand == true && brand.valid ->
                Triple(R.drawable.bg_phillipine_green_stroke_small_rounded_corner, R.color.philippine_green, itemView.context.getString(R.string.label_brand_multi_order_flag))
            else -> {
                when {
                    !brand.valid -> {
                        // The label follows invalidReason. Any other reason, null included, uses
                        // the closed label filled with openedTime uppercased in Locale.ROOT, or an
                        // empty string when openedTime is null.
                        val label: String = when (brand.invalidReason) {
                            Brand.InvalidReason.OUT_OF_AREA ->
                                itemView.context.getString(R.string.label_shop_out_of_area)
                            Brand.InvalidReason.OUT_OF_SERVICE ->
                                itemView.context.getString(R.string.label_shop_out_of_service)
                            else ->
                                itemView.context.getString(R.string.label_shop_closed, (brand.openedTime ?: "").uppercase(Locale.ROOT))
                        }
                        Triple(R.drawable.bg_madder_lake_red_small_rounded_corner, R.color.white, label)
                    }
                    else ->
                        Triple(R.drawable.bg_madder_lake_red_small_rounded_corner, R.color.white, null)
                }
            }
        }
        val (backgroundResId: Int, textColorResId: Int, label: String?) = availability
        (label == null).let {
            // it is true when there is no label, which hides the badge. The colour and background
            // are still applied either way.
            binding.tvRestaurantStatus.run {
                text = label
                isGone = it
                ContextCompat.getColor(context, textColorResId).let { setTextColor(it) }
                ContextCompat.getDrawable(context, backgroundResId)?.let { setBackgroundCompat(it) }
            }
        }
        // The listener is replaced on each bind, so a tap reports the brand from the latest bind.
        binding.root.setOnClickListener {
            onBrandClick(brand)
        }
    }
}
