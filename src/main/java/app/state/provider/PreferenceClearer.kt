/*
 * Wipes everything held in the preference storage in one call.
 */
package app.state.provider

import storage.PreferenceStorage

class PreferenceClearer(private val preferenceStorage: PreferenceStorage) {

    fun clearPreferences() {
        preferenceStorage.clear()
    }
}
