/*
 * Collects the payment methods whose productOptions entry contains the given brand alias, turning
 * each matching key into a PaymentMethod.
 */
package app.checkout.store

import com.lanlenia.android.checkout.CheckoutDataSource
import com.lanlenia.android.common.PaymentMethod

class GetStoresByBrandUseCase(private val checkoutRepository: CheckoutDataSource) {
    fun getStoresByBrand(brandAlias: String): List<PaymentMethod> {
        val stores = mutableListOf<PaymentMethod>()

        // The result follows the map's iteration order, and if no entry matches, the list is
        // empty.
        checkoutRepository.productOptions.forEach {
            if (it.value.contains(brandAlias)) {
                stores.add(PaymentMethod.fromValue(it.key))
            }
        }

        return stores
    }
}
