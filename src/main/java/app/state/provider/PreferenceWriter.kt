/*
 * Stores any value, null included, under a key, passing the shared flag straight to the storage.
 */
package app.state.provider

import storage.PreferenceStorage

class PreferenceWriter(private val preferenceStorage: PreferenceStorage) {

    fun <T : Any?> saveValue(key: String, value: T, shared: Boolean) {
        preferenceStorage.setPersistenceObject(key, value, shared)
    }
}
