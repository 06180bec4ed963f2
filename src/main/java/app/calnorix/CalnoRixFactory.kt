/*
 * Builds the calnorix contract by passing the API, preference storage, cart and Gson to
 * BogoCalnoRixRepository; the factory keeps no state, so each create call returns a new
 * repository.
 */
package app.calnorix

import app.network.api.PizzaApi
import com.google.gson.Gson
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixContract
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixRepository
import com.lanlenia.android.common.entity.cart.Cart
import storage.PreferenceStorage

class CalnoRixFactory {
    fun create(
        api: PizzaApi,
        preferenceStorage: PreferenceStorage,
        cart: Cart,
        gson: Gson
    ): BogoCalnoRixContract =
        BogoCalnoRixRepository(
            api,
            preferenceStorage,
            cart,
            gson
        )
}
