/*
 * Maps a LayoutInflater to a FragmentCheckoutBinding, so the viewBinding delegate can inflate the
 * checkout layout without a parent.
 */
package com.lanlenia.android.checkout

import android.view.LayoutInflater
import com.lanlenia.android.databinding.FragmentCheckoutBinding

internal object CheckoutBindingInflater : (LayoutInflater) -> FragmentCheckoutBinding {
    override fun invoke(inflater: LayoutInflater): FragmentCheckoutBinding = FragmentCheckoutBinding.inflate(inflater)
}
