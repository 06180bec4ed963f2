/*
 * Persists the cart item list as plain JSON in its own private preferences file and reads it back
 * through a Gson instance that parses each Item with a custom deserializer. Every read of the list
 * filters it against the pizza config from PreferenceStorage, so what comes back can be shorter
 * than what was saved. isCartEmpty builds on the same read, so a cart holding only filtered-out
 * items counts as empty.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import app.common.StringConstants
import app.gson.deserializer.ItemDeserializer
import app.security.AesHelper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.ItemType
import com.lanlenia.android.common.entity.cart.CartImpl

class CartStorageImpl(private val context: Context,
                      private val gson: Gson,
                      private val preferenceStorage: PreferenceStorage) : CartStorage {
    /**
     * Built on first read; Item parsing is handed to ItemDeserializer, which receives the plain
     * gson instance.
     */
    private val cartItemGson: Gson by lazy {
        GsonBuilder().registerTypeAdapter(
                Item::class.java, ItemDeserializer(gson)).create()
    }

    private val persistentStorage: SharedPreferences
        @Synchronized get() {
            return context.getSharedPreferences(StringConstants.CART_PREF, Context.MODE_PRIVATE)
        }

    private val editor: SharedPreferences.Editor
        @Synchronized get() {
            return persistentStorage.edit()
        }

    override fun <T> setPersistenceObject(key: String, rawValue: T, shouldEncrypt: Boolean) {
        var value = gson.toJson(rawValue)
        if (shouldEncrypt) {
            value = AesHelper.encryptToBase64(value)
        }
        persistentStorage.edit().putString(key, value).apply()
    }

    override fun saveCart(cart: CartImpl) {
        val cartItemList = cart.cartItemList.value
        // Saved unencrypted because cartItemList parses the stored text directly, without
        // decrypting it.
        setPersistenceObject(StringConstants.CART_ITEMS_KEY, cartItemList, false)
    }

    override fun clear() {
        // Clears only the cart preferences file, not the general preference storage.
        editor.clear().apply()
    }

    operator fun contains(key: String): Boolean {
        return persistentStorage.contains(key)
    }

    override val cartItemList: ArrayList<Item>?
        get() {
            // The TypeToken keeps the element type, so Gson applies the Item deserializer to each
            // entry.
            val type = object : TypeToken<ArrayList<Item?>?>() {}.type
            val json = persistentStorage.getString(StringConstants.CART_ITEMS_KEY, null)
                    ?: return null
            return filterCartItems(cartItemGson.fromJson<Any>(json, type) as List<Item>)
        }

    override fun isCartEmpty(): Boolean {
        // A key that was never written counts as empty without parsing anything.
        if (!contains(StringConstants.CART_ITEMS_KEY)) {
            return true
        }
        val cartItems = cartItemList
        return cartItems == null || cartItems.isEmpty()
    }

    private fun filterCartItems(cartItemList: List<Item>): ArrayList<Item> {
        val filteredCartItemList = ArrayList<Item>()
        for (item in cartItemList) {
            val pizzaConfig = preferenceStorage.getPizzaConfig()
            // Without BOGO applied, BOGO pizzas are dropped; otherwise plain pizzas are
            if (pizzaConfig?.isApplyBogo == false) {
                if ((item.productType != ItemType.NONE.value) && (item.productType != ItemType.BOGO_PIZZA.value)) {
                    filteredCartItemList.add(item)
                }
            } else {
                if ((item.productType != ItemType.NONE.value) && (item.productType != ItemType.PIZZA.value)) {
                    filteredCartItemList.add(item)
                }
            }
        }
        return filteredCartItemList
    }
}
