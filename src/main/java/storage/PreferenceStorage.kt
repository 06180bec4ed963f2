/*
 * Contract for general key-value settings plus objects stored as JSON, including the pizza config
 * used to filter the cart.
 */
package storage

import com.lanlenia.android.common.entity.PizzaConfig

interface PreferenceStorage {
    fun getPizzaConfig(): PizzaConfig?
    fun setPizzaConfig(value: PizzaConfig?)
    /**
     * shouldDecrypt must match the shouldEncrypt used when the value was written, or the stored
     * text will not parse.
     */
    fun <T> getPersistenceObject(key: String, clazz: Class<T>, shouldDecrypt: Boolean = false): T?
    fun clear()
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
    fun setString(key: String, value: String?)
    fun getString(key: String): String?
    fun removeItem(key: String)
    fun <T> setPersistenceObject(key: String, value: T, shouldEncrypt: Boolean = false)
    fun removeAll(vararg keys: String?)
}
