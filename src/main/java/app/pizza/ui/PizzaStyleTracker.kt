/*
 * Sends a view-item-detail analytics event for a pizza shown in a chosen pan style.
 */
package app.pizza.ui

import analytics.AnalyticsManager
import analytics.events.ViewItemDetailEvent
import app.util.orZero
import com.lanlenia.android.common.PanType
import com.lanlenia.android.common.entity.pizza.Pizza

class PizzaStyleTracker(private val analyticsManager: AnalyticsManager) {
    fun trackPizzaStyle(pizza: Pizza, style: PanType) {
        // The label is the style's tracking name, a space, then the pizza name, or nothing when
        // the name is null; the item id goes through orZero.
        analyticsManager.track(ViewItemDetailEvent(pizza.getItemId().orZero(), style.trackingName() + " " + (pizza.name ?: "")))
    }
}
