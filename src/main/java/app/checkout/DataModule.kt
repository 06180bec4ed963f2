package app.checkout

import analytics.AnalyticsManager
import app.network.api.PizzaApi
import app.storage.PreferenceStorage
import com.lanlenia.android.common.entity.UserManager
import dagger.Module
import dagger.Provides
import repository.AnalyticsRepository
import repository.CheckoutRepository
import repository.CheckoutRepositoryImpl

@Module
class DataModule {

    @Provides
    fun provideAnalytics(analyticsManager: AnalyticsManager) = AnalyticsRepository(analyticsManager)

    @Provides
    fun provideRepository(api: PizzaApi, userManager: UserManager, preferenceStorage: PreferenceStorage): CheckoutRepository {
        return CheckoutRepositoryImpl(api, userManager, preferenceStorage)
    }
}
