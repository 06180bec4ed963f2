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

@Module
class DataModule {

    @Provides
    fun provideAnalytics(analyticsManager: AnalyticsManager) = AnalyticsRepository(analyticsManager)

    @Provides
    fun provideRepository(api: PizzaApi, userManager: UserManager, preferenceStorage: PreferenceStorage): CheckoutRepository {
        return CheckoutRepositoryImpl(api, userManager, preferenceStorage)
    }
}
