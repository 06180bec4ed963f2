/*
 * Dagger module that supplies the analytics repository and the checkout repository. The checkout
 * repository is built from the API, preference storage, cart, Gson and user manager, then wrapped
 * in CheckoutRepositoryAdapter so callers only see the CheckoutRepository interface.
 */
package app.checkout

import analytics.AnalyticsManager
import app.network.api.PizzaApi
import storage.PreferenceStorage
import com.lanlenia.android.common.entity.UserManager
import dagger.Module
import dagger.Provides
import repository.AnalyticsRepository
import com.lanlenia.android.checkout.CheckoutRepository
import com.lanlenia.android.checkout.CheckoutRepositoryImpl
import com.lanlenia.android.checkout.CheckoutRepositoryAdapter
import com.lanlenia.android.common.entity.cart.Cart
import com.google.gson.Gson

@Module
class DataModule {

    @Provides
    fun provideAnalytics(analyticsManager: AnalyticsManager) = AnalyticsRepository(analyticsManager)

    @Provides
    fun provideRepository(api: PizzaApi, userManager: UserManager, preferenceStorage: PreferenceStorage, cart: Cart, gson: Gson): CheckoutRepository {
        // The implementation's constructor takes userManager last, unlike this function's
        // parameter order.
        return CheckoutRepositoryAdapter(CheckoutRepositoryImpl(api, preferenceStorage, cart, gson, userManager))
    }
}
