/*
 * Wraps the analytics manager so that trackAddCreditCard sends an add-payment-info event.
 */
package com.lanlenia.android.addcreditcard

import analytics.AnalyticsManager
import analytics.events.AddPaymentInfoEvent

class AddCreditCardEventTracker(
        private val analyticsManager: AnalyticsManager,
) {

    fun trackAddCreditCard() {
        analyticsManager.track(AddPaymentInfoEvent())

    }
}
