/*
 * Dagger module that builds the onboarding event tracker and repository from dependencies Dagger
 * injects; neither provider has a scope, so each injection gets a new instance.
 */
package app.onboarding.di

import app.network.api.PizzaApi
import analytics.AnalyticsManager
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import com.lanlenia.android.onboarding.OnBoardingEventTracker
import com.lanlenia.android.onboarding.OnBoardingRepository
import com.lanlenia.android.onboarding.OnBoardingRepositoryImpl
import dagger.Module
import dagger.Provides
import storage.PreferenceStorage

@Module
class OnboardingModule {

  @Provides fun provideOnBoardingEventTracker(analyticsManager: AnalyticsManager) =
      OnBoardingEventTracker(analyticsManager)

  /**
   * Binds the OnBoardingRepository interface to OnBoardingRepositoryImpl, passing the API,
   * preference storage, cart and user manager in its constructor's order.
   */
  @Provides
  fun provideOnBoardingRepository(
    api: PizzaApi,
    preferenceStorage: PreferenceStorage,
    cart: Cart,
    userManager: UserManager
  ): OnBoardingRepository = OnBoardingRepositoryImpl(api, preferenceStorage, cart, userManager)
}
