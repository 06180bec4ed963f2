/*
 * Reads and writes app settings in the default shared preferences, storing objects as Gson JSON
 * that can optionally be AES-encrypted to Base64. A value written with encryption must be read
 * back with decryption, as the pizza config pair does. clear wipes the file but first saves four
 * keys and writes them back afterwards. Each access to the editor opens a fresh editor, so batched
 * edits must hold on to one.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.common.StringConstants
import app.security.AesHelper
import com.google.gson.Gson
import com.lanlenia.android.common.entity.PizzaConfig

/**
 * Handles writing and reading of local data to the phone.
 */
class PreferenceStorageImpl(private val context: Context) : PreferenceStorage {
    private val persistentStorage: SharedPreferences
        @Synchronized get() {
            return PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        }

    /**
     * Each access returns a new editor; edits on one are not seen by another until applied.
     */
    private val editor: SharedPreferences.Editor
        @Synchronized get() {
            return persistentStorage.edit()
        }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return persistentStorage.getBoolean(key, defaultValue)
    }

    override fun <T> setPersistenceObject(key: String, value: T, shouldEncrypt: Boolean) {
        // A null value goes to putString with null, which SharedPreferences treats as removing the
        // key.
        if (value != null) {
            var valueText = gson.toJson(value)
            if (shouldEncrypt) {
                valueText = AesHelper.encryptToBase64(valueText)
            }
            persistentStorage.edit().putString(key, valueText).apply()
        } else {
            persistentStorage.edit().putString(key, null).apply()
        }
    }

    /**
     * Returns null when the key is absent; otherwise the text is decrypted first when asked, then
     * parsed into classOfT.
     */
    override fun <T> getPersistenceObject(key: String, classOfT: Class<T>, shouldDecrypt: Boolean): T? {
        var persistenceObj = persistentStorage.getString(key, null)
        if (persistenceObj != null) {
            if (shouldDecrypt) {
                persistenceObj = AesHelper.decryptToString(persistenceObj)
            }

            return gson.fromJson(persistenceObj, classOfT)
        }
        return null
    }

    private val gson: Gson by lazy {
        Gson()
    }

    override fun getPizzaConfig(): PizzaConfig? {
        // Read with decryption because setPizzaConfig writes it encrypted.
        return getPersistenceObject(StringConstants.PIZZA_CONFIG_KEY, PizzaConfig::class.java, true)
    }

    override fun clear() {
        // These values are kept across a clear
        val showAppRatingDialog = getBoolean(StringConstants.SHOW_APP_RATING_DIALOG_KEY, true)
        val showSubscribeToOffersDialog = getBoolean(StringConstants.SHOW_SUBSCRIBE_TO_OFFERS_DIALOG_KEY, false)
        val shouldShowObjectTracker = getBoolean(StringConstants.SHOULD_SHOW_OBJECT_TRACKER_KEY, false)
        val fcmRegistrationToken = getString(StringConstants.FCM_REGISTRATION_TOKEN_KEY)
        // Clearing only after the reads above is what lets those values survive; an absent rating
        // flag comes back as an explicit true.
        editor.clear().apply()
        putBoolean(StringConstants.SHOW_APP_RATING_DIALOG_KEY, showAppRatingDialog)
        putBoolean(StringConstants.SHOW_SUBSCRIBE_TO_OFFERS_DIALOG_KEY, showSubscribeToOffersDialog)
        putBoolean(StringConstants.SHOULD_SHOW_OBJECT_TRACKER_KEY, shouldShowObjectTracker)
        // A missing token reads as null, so writing it back removes the key rather than storing a
        // value.
        setString(StringConstants.FCM_REGISTRATION_TOKEN_KEY, fcmRegistrationToken)
    }

    override fun getString(key: String): String? {
        return persistentStorage.getString(key, null)
    }

    override fun setPizzaConfig(value: PizzaConfig?) {
        setPersistenceObject(StringConstants.PIZZA_CONFIG_KEY, value, true)
    }

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun removeItem(key: String) {
        // commit writes synchronously, unlike the apply used elsewhere; its result is ignored.
        editor.remove(key).commit()
    }

    override fun setString(key: String, value: String?) {
        editor.putString(key, value).apply()
    }

    override fun removeAll(vararg keys: String?) {
        // Held in a local because the editor getter makes a new editor each time; without it the
        // removes and the commit would go to different editors and nothing would be removed.
        val editor = editor
        for (key in keys) {
            editor.remove(key)
        }
        editor.commit()
    }
}
