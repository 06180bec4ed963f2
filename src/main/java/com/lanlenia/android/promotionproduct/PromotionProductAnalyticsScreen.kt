/*
 * Screen tracker built from an AnalyticsManager that adds nothing to BaseScreenTracker.
 */
package com.lanlenia.android.promotionproduct

import analytics.AnalyticsManager
import app.ui2.BaseScreenTracker

class PromotionProductAnalyticsScreen(analyticsManager: AnalyticsManager): BaseScreenTracker(analyticsManager) {

}
