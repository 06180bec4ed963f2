/*
 * Resets checkout state by delegating straight to the data source's resetCheckout.
 */
package app.checkout.store

import com.lanlenia.android.checkout.CheckoutDataSource

class ClearCheckoutUseCase(private val checkoutRepository: CheckoutDataSource) {
    fun clear() {
        checkoutRepository.resetCheckout()
    }
}
