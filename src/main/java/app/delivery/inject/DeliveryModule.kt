/*
 * Builds the delivery analytics tracker and the delivery address repository from their
 * dependencies. The repository is returned as the DeliveryAddressRepository interface and is
 * backed by DeliveryRepositoryImpl.
 */
package app.delivery.inject

import analytics.AnalyticsManager
import app.network.api.PizzaApi
import com.lanlenia.android.common.entity.UserManager
import com.lanlenia.android.delivery.DeliveryAddressRepository
import com.lanlenia.android.delivery.DeliveryAnalyticsTracker
import com.lanlenia.android.delivery.DeliveryRepositoryImpl
import storage.PreferenceStorage

class DeliveryModule {

    fun provideDeliveryTracker(analyticsManager: AnalyticsManager): DeliveryAnalyticsTracker {
        return DeliveryAnalyticsTracker(analyticsManager)
    }

    fun provideDeliveryRepository(
        api: PizzaApi,
        sharedPreferences: PreferenceStorage,
        userManager: UserManager
    ): DeliveryAddressRepository {
        // Callers get only the interface type, so nothing outside this method depends on the
        // concrete class.
        return DeliveryRepositoryImpl(api, sharedPreferences, userManager)
    }
}
