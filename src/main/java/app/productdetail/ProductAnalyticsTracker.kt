/*
 * Forwards product analytics: content views go to the injected EventTracker, while item list views
 * are wrapped in a ViewItemEvent and sent through the AnalyticsManager that is also passed to
 * BaseScreenTracker.
 */
package app.productdetail

import analytics.EventTracker
import analytics.events.ViewItemEvent
import app.ui2.BaseScreenTracker
import com.lanlenia.android.common.entity.Product
import analytics.AnalyticsManager

class ProductAnalyticsTracker(
    private val analyticsManager: AnalyticsManager,
    private val appsFlyerEventTracker: EventTracker)
    : BaseScreenTracker(analyticsManager) {

    fun trackProduct(screenName: String?, item: Product, quantity: Int) {
        appsFlyerEventTracker.trackContentView(screenName, item, quantity)
    }

    fun trackItemList(position: Int, items: List<Map<String, Any>>) {
        analyticsManager.track(ViewItemEvent(position, items))
    }
}
