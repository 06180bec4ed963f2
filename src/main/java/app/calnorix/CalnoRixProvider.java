/*
 * Builds the BogoCalnoRixContract by handing the API, preferences, cart and Gson to the given
 * CalnoRixFactory. The result then passes through Dagger's checkNotNullFromProvides, which rejects
 * null.
 */
package app.calnorix;

import app.network.api.PizzaApi;
import com.google.gson.Gson;
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixContract;
import com.lanlenia.android.common.entity.cart.Cart;
import dagger.internal.Preconditions;
import storage.PreferenceStorage;

public final class CalnoRixProvider {

    public static BogoCalnoRixContract provide(
        CalnoRixFactory optionFactory,
        PizzaApi api,
        PreferenceStorage preferences,
        Cart cart,
        Gson gson) {
        return Preconditions.checkNotNullFromProvides(optionFactory.create(api, preferences, cart, gson));
    }
}
