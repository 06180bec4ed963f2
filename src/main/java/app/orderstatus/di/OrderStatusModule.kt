/*
 * Dagger module that supplies the order status feature's banner tracker, repository and in-app
 * review manager. No provider is scoped, so each injection builds a new instance. Every parameter
 * must be bound elsewhere in the graph.
 */
package app.orderstatus.di

import android.content.Context
import android.content.pm.PackageInfo
import analytics.AnalyticsManager
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.pizza.cyvorio.orderstatus.BrandBannerTracker
import com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusRepository
import com.lanlenia.android.pizza.cyvorio.orderstatus.OrderStatusRepositoryImpl
import app.network.api.PizzaApi
import app.network.api.SurveyApi
import app.network.api.TrackingApi
import dagger.Module
import dagger.Provides
import storage.PreferenceStorage

@Module
class OrderStatusModule {

  @Provides
  fun provideTracker(analyticsManager: AnalyticsManager) = BrandBannerTracker(analyticsManager)

  @Provides
  fun provideOrderStatusRepository(api: PizzaApi,
      trackerApi: TrackingApi,
      surveyApi: SurveyApi,
      userManager: UserManager,
      preferenceStorage: PreferenceStorage,
      info: PackageInfo,
      gson: Gson
  ): OrderStatusRepository {
    // The tracking API is passed first and the pizza API second, which differs from the parameter
    // order.
    return OrderStatusRepositoryImpl(trackerApi, api, surveyApi, userManager, preferenceStorage, info, gson)
  }

  @Provides
  fun provideReviewManager(context: Context): ReviewManager {
    // Creates a Play Core review manager from the given context.
    return ReviewManagerFactory.create(context)
  }
}
