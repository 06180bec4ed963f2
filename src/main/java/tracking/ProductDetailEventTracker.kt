/*
 * Sends product detail analytics to two places: product views go to the injected EventTracker, and
 * adds to cart go to the AnalyticsManager as an AddToCartEvent. Screen tracking comes from
 * BaseScreenTracker.
 */
package tracking

import analytics.AnalyticsManager
import analytics.EventTracker
import analytics.events.AddToCartEvent
import app.ui2.BaseScreenTracker
import com.lanlenia.android.common.entity.Product

/** Analytics of the product detail sheet: product views and adds to cart. */
class ProductDetailEventTracker(
    private val analyticsManager: AnalyticsManager,
    private val appsFlyerEventTracker: EventTracker
) : BaseScreenTracker(analyticsManager) {

    /**
     * Screen name, product and list position are passed through unchanged; the AnalyticsManager
     * gets nothing for a view.
     */
    fun logProductView(screenName: String?, product: Product, position: Int) {
        appsFlyerEventTracker.trackContentView(screenName, product, position)
    }

    /**
     * The price and item maps go into the event as given; the other tracker is not told.
     */
    fun logAddToCart(price: Int, items: List<Map<String, Any>>) {
        analyticsManager.track(AddToCartEvent(price, items))
    }
}
