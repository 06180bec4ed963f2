/*
 * Returns the stored UUID. If none is stored, it makes a random one, saves it and returns it, so
 * later calls reuse it.
 */
package app.state.provider

import storage.UuidPreferences
import java.util.UUID

class UuidProvider(private val uuidPreferenceStorage: UuidPreferences) {

    fun getOrCreateUuid(): String {
        return uuidPreferenceStorage.getUuid() ?: UUID.randomUUID().toString().also {
            uuidPreferenceStorage.setUuid(it)
        }
    }
}
