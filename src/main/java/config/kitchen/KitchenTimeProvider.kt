/*
 * Reads the kitchen preparation time from the stored pizza config, giving 0 when no config is
 * stored.
 */
package config.kitchen

import storage.PreferenceStorage

class KitchenTimeProvider(private val preferenceStorage: PreferenceStorage) {

    fun getKitchenPreparationTime(): Int {
        return preferenceStorage.getPizzaConfig()?.kitchenPreparationTime ?: 0
    }
}
