package app.checkout;

import cart.CartDetail;
import app.network.api.PizzaApi;
import com.lanlenia.android.common.entity.UserManager;
import app.model.HiltUtils;
import factory.ModuleInstaller;
import storage.PreferenceStorage;

public final class CartDetailProvider implements ModuleInstaller {

    /**
     * Builds the cart detail through dataModule.provideRepository with the API, user and
     * preference dependencies, then passes it through HiltUtils.notNull.
     */
    public static CartDetail provide(DataModule dataModule,
                                     PizzaApi pizzaApi,
                                     UserManager userManager,
                                     PreferenceStorage preferenceStorage) {
        return HiltUtils.notNull(dataModule.provideRepository(pizzaApi, userManager, preferenceStorage));
    }
}
