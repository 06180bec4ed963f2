/*
 * A CartSource built from the API, preference storage, Gson and a Cart given to its constructor.
 */
package app.promotion

import com.google.gson.Gson
import com.lanlenia.android.common.entity.cart.Cart
import app.network.api.PizzaApi
import storage.PreferenceStorage

class CartRepository(
    private val api: PizzaApi,
    private val preferenceStorage: PreferenceStorage,
    gson: Gson,
    private val cart: Cart
) : CartSource
