package com.lanlenia.android.cart

import androidx.fragment.app.viewModels

/**
 * Dialog of the cart screen about an invalid coupon, injected through Hilt_UpSellOptionFragment
 * (UpSellOptionFragmentInjector). No screen opens it; it holds only what its base requires.
 */
class CouponInvalidDialogFragment : Hilt_UpSellOptionFragment<CartViewModel>() {
    override val viewModel: CartViewModel by viewModels()

    // The dialog has no loading view.
    override fun setLoading(loading: Boolean) {
    }
}
