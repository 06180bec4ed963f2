/*
 * Backs the repository with local state. The config is read from preference storage, and adding
 * goes straight to the shared Cart.
 */
package com.lanlenia.android.bogo.precart

import com.google.gson.Gson
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.common.entity.pizza.BogoPizza
import app.network.api.PizzaApi
import storage.PreferenceStorage

class BogoPreCartRepositoryImpl(private val api: PizzaApi,
                                private val preferenceStorage: PreferenceStorage,
                                private val cart: Cart,
                                gson: Gson) : BogoPreCartRepository {

    override fun getConfig(): PizzaConfig? = preferenceStorage.getPizzaConfig()

    /**
     * Passes the set together with its own quantity. The cart decides whether to add it as a new
     * item or merge it with an existing one.
     */
    override fun addToCart(bogoPizza: BogoPizza) {
        cart.addOrMergeItemToCart(bogoPizza, bogoPizza.quantity)
    }
}
