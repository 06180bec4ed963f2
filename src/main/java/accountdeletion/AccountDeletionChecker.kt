/*
 * Reports account deletion as enabled only when the stored config exists and sets that flag true.
 */
package accountdeletion

import storage.PreferenceStorage

class AccountDeletionChecker(
    private val preferenceStorage: PreferenceStorage
) {
    fun isAccountDeletionEnabled(): Boolean = preferenceStorage.getPizzaConfig()?.isAccountDeletionEnabled == true
}
