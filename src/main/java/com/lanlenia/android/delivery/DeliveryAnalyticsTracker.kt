/*
 * Screen tracker for delivery that sends an analytics event when the user picks a non-default
 * address.
 */
package com.lanlenia.android.delivery

import analytics.AnalyticsManager
import app.home.analytics.DeliveryAddressSelectNonDefaultEvent
import app.ui2.BaseScreenTracker

class DeliveryAnalyticsTracker(
    private val analyticsManager: AnalyticsManager
) : BaseScreenTracker(analyticsManager) {

    fun trackDelivery(isDefault: Boolean) {
        // Picking the default address records nothing.
        if (!isDefault) {
            analyticsManager.track(DeliveryAddressSelectNonDefaultEvent())
        }
    }

}
