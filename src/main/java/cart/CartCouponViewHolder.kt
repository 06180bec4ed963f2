/*
 * Binds a cart coupon into a data-bound card and switches between two styles. A valid coupon gets
 * a checked card with secondary-coloured conditions. An invalid one gets an unchecked card with
 * red conditions and no price. In both branches, each text is hidden when its source field is null
 * or blank. The expiry group depends only on whether the code equals DefaultCouponCode.value().
 */
package cart

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractCouponBinding
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.common.entity.cart.SyncCartCoupon
import app.common.DefaultCouponCode
import ui.extensions.setGone
import ui.extensions.setInvisible
import ui.extensions.setVisible

class CartCouponViewHolder(val binding: AbstractCouponBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null coupon changes nothing, so a recycled holder keeps whatever the previous bind set.
     */
    fun bindCoupon(syncCartCoupon: SyncCartCoupon?): Unit = with(binding) {
        syncCartCoupon?.let { coupon ->
            if (coupon.isValid) {
                couponLayout.setVisible()
                titleText.setGone(coupon.couponCode.isNullOrBlank())
                priceText.setGone(coupon.title.isNullOrBlank())
                detailGroup.setGone(coupon.condition.isNullOrBlank())
                // Only the valid branch hides the image; the invalid branch leaves it as the last
                // bind left it.
                couponImage.setGone()

                titleText.text = coupon.couponCode
                priceText.text = coupon.title
                subtitleText.text = coupon.condition
                subtitleText.setTextColor(ContextCompat.getColor(
                        itemView.context,
                        R.color.colorSecondaryText
                ))
                couponLayout.isChecked = true

                // Example: a code equal to DefaultCouponCode.value() passes false here, while any
                // other code, null included, passes true.
                expiryGroup.setVisible(coupon.couponCode != DefaultCouponCode.value())
            } else {
                couponLayout.setVisible()
                detailGroup.setInvisible()
                titleText.setGone(coupon.couponCode.isNullOrBlank())
                detailGroup.setGone(coupon.condition.isNullOrBlank())
                // The price is hidden for every invalid coupon, even when its title is filled.
                priceText.setGone()

                titleText.text = coupon.couponCode
                subtitleText.text = coupon.condition
                subtitleText.setTextColor(ContextCompat.getColor(itemView.context, R.color.pizza_red))
                couponLayout.isChecked = false

                expiryGroup.setVisible(coupon.couponCode != DefaultCouponCode.value())
            }
        }
    }
}
