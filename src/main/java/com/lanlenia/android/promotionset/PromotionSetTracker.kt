/*
 * Collects the analytics for the promotion set screen on top of the BaseScreenTracker it extends
 * with analyticsManager. Cart adds go to the cart item tracker, viewed items go to
 * analyticsManager as a ViewItemEvent, and promotion selection goes to the event tracker as a
 * content view.
 */
package com.lanlenia.android.promotionset

import analytics.AnalyticsManager
import analytics.EventTracker
import app.analytics4.CartItemTracker
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Promotion
import analytics.events.ViewItemEvent
import app.ui2.BaseScreenTracker

class PromotionSetTracker(private val analyticsManager: AnalyticsManager, private val appsFlyerEventTracker: EventTracker, private val cartEventTracker: CartItemTracker) : BaseScreenTracker(analyticsManager) {

    /**
     * Passes every argument through unchanged, including a null fullPan or categoryId.
     */
    fun trackCartAdd(item: Item, quantity: Int, priceUnit: String?, brandName: String?, categoryId: Int?, source: String?, fullPan: Int?) {
        cartEventTracker.trackItemAdded(item, quantity, priceUnit, brandName, categoryId, source, fullPan)
    }

    fun trackItemsViewed(quantity: Int, itemsViewed: List<Map<String, Any>>) {
        analyticsManager.track(ViewItemEvent(quantity, itemsViewed))
    }

    fun trackPromotionSelected(source: String?, selectedPromotion: Promotion, quantity: Int) {
        appsFlyerEventTracker.trackContentView(source, selectedPromotion, quantity)
    }
}
