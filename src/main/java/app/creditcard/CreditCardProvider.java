package app.creditcard;

import app.network.api.PizzaApi;
import com.lanlenia.android.common.entity.UserManager;
import com.lanlenia.android.creditcard.CreditCardRepository;
import app.model.HiltUtils;
import factory.ModuleInstaller;

public final class CreditCardProvider implements ModuleInstaller {

    /**
     * Builds the credit card repository through the factory; the result passes through
     * HiltUtils.notNull before it is returned.
     */
    public static CreditCardRepository provide(CreditCardFactory factory, PizzaApi api, UserManager userManager) {
        return HiltUtils.notNull(
            factory.create(api, userManager)
        );
    }
}
