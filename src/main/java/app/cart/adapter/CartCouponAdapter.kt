/*
 * Shows the cart's coupons from CartViewModel, reading the list again for the count and for each
 * bind, and reports taps on a coupon's expiry text through onCouponClick.
 */
package app.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractCouponBinding
import com.lanlenia.android.cart.CartViewModel
import com.lanlenia.android.common.entity.cart.SyncCartCoupon
import cart.CartCouponViewHolder
import app.common.DefaultCouponCode

class CartCouponAdapter(val viewModel: CartViewModel) : RecyclerView.Adapter<CartCouponViewHolder>() {


    var onCouponClick: (() -> Unit)? = null

    private fun onCouponClicked(coupon: SyncCartCoupon, view: View) {
        // The coupon whose code equals DefaultCouponCode.couponCode() never triggers the callback.
        if (coupon.couponCode != DefaultCouponCode.couponCode()) {
            this.onCouponClick?.invoke()
        }
    }

    override fun onBindViewHolder(holder: CartCouponViewHolder, position: Int) {
        this.viewModel.getCoupons()?.let {
            // Looks up by adapterPosition; getOrNull leaves the row unbound when the coupon list
            // is null or shorter than that position.
            it.getOrNull(holder.adapterPosition)?.let { coupon ->
                holder.bindCoupon(coupon)
                holder.binding.expiryText.setOnClickListener { view ->
                    onCouponClicked(coupon, view)
                }
            }
        }
    }

    /**
     * A null coupon list counts as zero rows.
     */
    override fun getItemCount(): Int = this.viewModel.getCoupons()?.count() ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartCouponViewHolder {
        val binding = AbstractCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartCouponViewHolder(binding)
    }
}
