/*
 * Reports the best-price-guarantee flag from stored config; a missing config or flag counts as
 * off.
 */
package app.state.provider

import storage.PreferenceStorage

class BestPriceGuaranteeChecker(private val preferenceStorage: PreferenceStorage) {

    fun isBestPriceGuaranteeEnabled(): Boolean {
        return preferenceStorage.getPizzaConfig()?.bestPriceGuaranteeAppEnabled == true
    }
}
