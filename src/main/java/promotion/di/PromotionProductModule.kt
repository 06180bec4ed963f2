/*
 * Dagger module for the promotion product screen that provides its analytics screen and an
 * API-backed repository.
 */
package promotion.di

import analytics.AnalyticsManager
import app.network.api.PizzaApi
import com.lanlenia.android.promotionproduct.PromotionProductAnalyticsScreen
import com.lanlenia.android.promotionproduct.PromotionProductRepository
import com.lanlenia.android.promotionproduct.PromotionProductRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
class PromotionProductModule {
    @Provides
    fun provideProductAnalytics(
        analyticsManager: AnalyticsManager
    ) = PromotionProductAnalyticsScreen(analyticsManager)

    @Provides
    fun provideProductRepository(api: PizzaApi): PromotionProductRepository {
        return PromotionProductRepositoryImpl(api)
    }
}
