package app.creditcard;

import app.network.api.PizzaApi;
import com.lanlenia.android.common.entity.UserManager;
import com.lanlenia.android.creditcard.CreditCardRepository;
import dagger.internal.Preconditions;

public final class CreditCardProvider {

    /**
     * Builds the credit card repository through the factory; the result passes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static CreditCardRepository provide(CreditCardFactory factory, PizzaApi api, UserManager userManager) {
        return Preconditions.checkNotNullFromProvides(
            factory.create(api, userManager)
        );
    }
}
