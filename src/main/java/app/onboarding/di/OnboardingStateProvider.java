package app.onboarding.di;

import com.lanlenia.android.common.entity.UserManager;
import com.lanlenia.android.common.entity.cart.Cart;
import com.lanlenia.android.onboarding.OnboardingRepository;

import app.network.api.PizzaApi;

import storage.PreferenceStorage;

import hr.d_2;

public final class OnboardingStateProvider implements pr.a_2 {

    /**
     * Builds the repository from the module using all four dependencies, in the order
     * provideRepository expects, then passes it through d_2.d.
     */
    public static OnboardingRepository provideOnboarding(OnboardingModule instance, PizzaApi pizzaApi, PreferenceStorage preferenceStorage, Cart cart, UserManager user) {
        return d_2.d(instance.provideRepository(pizzaApi, preferenceStorage, cart, user));
    }

}
