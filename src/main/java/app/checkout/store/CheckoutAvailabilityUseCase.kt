/*
 * Reports checkout as available exactly when the data source flags the cart as updated.
 */
package app.checkout.store

import com.lanlenia.android.checkout.CheckoutDataSource

class CheckoutAvailabilityUseCase(private val checkoutRepository: CheckoutDataSource) {
    fun isCheckoutAvailable(): Boolean {
        return checkoutRepository.isCartUpdated
    }
}
