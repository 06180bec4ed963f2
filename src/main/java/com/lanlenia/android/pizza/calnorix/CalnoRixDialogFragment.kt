package com.lanlenia.android.pizza.calnorix

/**
 * Base of the half-and-half pizza screen: the actions its buttons trigger, and the loading state
 * the view model reports, which the screen shows through showLoading.
 */
abstract class CalnoRixDialogFragment : Hilt_CalnoRixDialogFragment<CalnoRixViewModel>() {

    abstract fun addToCart()

    abstract fun openLeftPizzaCustomization()

    abstract fun openRightPizzaCustomization()

    abstract fun openToppingActivity()

    abstract fun showLoading(isLoading: Boolean)

    override fun setLoading(loading: Boolean) {
        showLoading(loading)
    }
}
