/*
 * Forwards a pizza content-view event, with its title, pizza and price, to the EventTracker
 * supplied as appsFlyerEventTracker.
 */
package com.lanlenia.android.pizza.calnorix

import analytics.AnalyticsManager
import com.lanlenia.android.common.entity.pizza.Pizza
import analytics.EventTracker

class CalnoRixAnalyticsTracker(
    private val analyticManager: AnalyticsManager,
    private val appsFlyerEventTracker: EventTracker
) {

    fun trackPizzaItem(pizzaTitle: String?, item: Pizza, pizzaPrice: Int) {
        appsFlyerEventTracker.trackContentView(pizzaTitle, item, pizzaPrice)
    }
}
