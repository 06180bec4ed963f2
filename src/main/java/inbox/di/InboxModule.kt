/*
 * Dagger module that supplies the inbox screen's analytics view model and account service. Each
 * provider is unscoped, so Dagger builds a new instance from its resolved inputs every time one is
 * injected.
 */
package inbox.di

import analytics.AnalyticsManager
import app.analytics3.AnalyticsViewModel
import app.analytics3.MoreRepositoryImpl
import app.network.api.PizzaApi
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.common.entity.cart.Cart
import analytics.FirebaseEvents
import storage.PreferenceStorage
import app.analytics3.AccountService
import dagger.Module
import dagger.Provides

@Module
class InboxModule {

    @Provides
    fun provideInboxAnalytics(
        analyticManager: AnalyticsManager,
        firebaseEventTracker: FirebaseEvents
    ) = AnalyticsViewModel(analyticManager,firebaseEventTracker)

    /**
     * The concrete MoreRepositoryImpl is exposed only as AccountService, so injection sites must
     * request AccountService.
     */
    @Provides
    fun provideInboxRepository(
        api: PizzaApi,
        preferenceStorage: PreferenceStorage,
        user: UserManager,
        cart: Cart
    ): AccountService = MoreRepositoryImpl(api, preferenceStorage, user, cart)
}
