package app.onboarding.di;

import com.lanlenia.android.common.entity.UserManager;
import com.lanlenia.android.common.entity.cart.Cart;
import com.lanlenia.android.onboarding.OnBoardingRepository;

import app.network.api.PizzaApi;

import storage.PreferenceStorage;

import dagger.internal.Preconditions;

public final class OnboardingStateProvider {

    /**
     * Builds the repository from the module using all four dependencies, in the order
     * provideOnBoardingRepository expects, then passes it through Preconditions.checkNotNullFromProvides.
     */
    public static OnBoardingRepository provideOnboarding(OnboardingModule instance, PizzaApi pizzaApi, PreferenceStorage preferenceStorage, Cart cart, UserManager user) {
        return Preconditions.checkNotNullFromProvides(instance.provideOnBoardingRepository(pizzaApi, preferenceStorage, cart, user));
    }

}
