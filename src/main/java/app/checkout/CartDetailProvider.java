package app.checkout;

import com.lanlenia.android.checkout.CheckoutRepository;
import app.network.api.PizzaApi;
import com.lanlenia.android.common.entity.UserManager;
import dagger.internal.Preconditions;
import storage.PreferenceStorage;
import com.lanlenia.android.common.entity.cart.Cart;
import com.google.gson.Gson;

public final class CartDetailProvider {

    /**
     * Builds the cart detail through dataModule.provideRepository with the API, user, cart, Gson and
     * preference dependencies, then passes it through Preconditions.checkNotNullFromProvides.
     */
    public static CheckoutRepository provide(DataModule dataModule,
                                     PizzaApi pizzaApi,
                                     UserManager userManager,
                                     PreferenceStorage preferenceStorage, Cart cart, Gson gson) {
        return Preconditions.checkNotNullFromProvides(dataModule.provideRepository(pizzaApi, userManager, preferenceStorage, cart, gson));
    }
}
