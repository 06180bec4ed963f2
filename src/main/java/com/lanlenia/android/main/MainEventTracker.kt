/*
 * Sends analytics events for the main screen and keeps no state. One method reports an
 * abandon-cart open stamped with the current time, and the other maps a bottom-tab id to its
 * tab-selected event; both pass the event to the injected AnalyticsManager.
 */
package com.lanlenia.android.main

import analytics2.AbandonCartOpenEvent
import analytics.AnalyticsManager
import app.tabbar.DealsTabSelected
import app.tabbar.HomeTabSelected
import app.tabbar.MoreTabSelected
import app.tabbar.OrderTrackingTabSelected
import com.minorfoodgroup.one1112.one.R

class MainEventTracker(private val analyticsManager: AnalyticsManager) {

    fun trackTiming(
        cartValue: Int,
        openTime: Long,
        scheduleTime: Long,
        isSignedIn: Boolean
    ) {
        // This is wall-clock milliseconds at the moment of the call. It is sent after the caller's
        // openTime and scheduleTime.
        val now = System.currentTimeMillis()
        analyticsManager.track(
            AbandonCartOpenEvent(
                cartValue,
                openTime,
                scheduleTime,
                now,
                isSignedIn
            )
        )
    }

    fun trackNavigation(navigationId: Int) {
        // Any id other than these four sends no event.
        when (navigationId) {
            R.id.navigation_inbox -> analyticsManager.track(DealsTabSelected())
            R.id.navigation_menu -> analyticsManager.track(HomeTabSelected())
            R.id.navigation_more -> analyticsManager.track(MoreTabSelected())
            R.id.navigation_pizza_tracker -> analyticsManager.track(OrderTrackingTabSelected())
        }
    }
}
