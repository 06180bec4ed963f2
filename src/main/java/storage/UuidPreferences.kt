/*
 * Keeps one UUID string in its own private preferences file, where setting null removes it and
 * reading returns null until a value is set.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

class UuidPreferences(private val context: Context) {

    /**
     * Opened lazily on first use and then reused for every read and write.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            PREFERENCE_UUID, Context.MODE_PRIVATE
        )
    }

    /**
     * Written with apply, so the value is visible to getUuid at once while the disk write happens
     * later.
     */
    fun setUuid(uuid: String?) {
        val editor = preferences.edit()
        editor.putString(PREFERENCE_UUID_KEY, uuid)
        editor.apply()
    }

    fun getUuid(): String? {
        return preferences.getString(PREFERENCE_UUID_KEY, null)
    }

    companion object {
        private const val PREFERENCE_UUID = "uuid_preference"
        private const val PREFERENCE_UUID_KEY = "uuid_preference_key"
    }
}
