/*
 * Adds and removes a text badge on one item of a BottomNavigationView by inflating a layout into
 * that item's view. showBadge clears first, so repeated calls leave one badge.
 */
package com.lanlenia.android.common.util

import android.view.LayoutInflater
import android.widget.TextView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.minorfoodgroup.one1112.one.R

object NotificationBadgeHelper {
    // A badge, when present, is the item view's third child
    fun clearBadge(
        bottomNavigationView: com.google.android.material.bottomnavigation.BottomNavigationView,
        itemId: Int
    ) {
        // Throws if no view in the navigation bar has this itemId.
        val navBarItemView =
            bottomNavigationView.findViewById<com.google.android.material.bottomnavigation.BottomNavigationItemView>(itemId)!!
        if (navBarItemView.childCount == 3) {
            navBarItemView.removeViewAt(2)
        }
    }

    fun showBadge(
        bottomNavigationView: com.google.android.material.bottomnavigation.BottomNavigationView,
        itemId: Int,
        value: String?
    ) {
        clearBadge(
            bottomNavigationView,
            itemId
        )

        val navBarItemView =
            bottomNavigationView.findViewById<com.google.android.material.bottomnavigation.BottomNavigationItemView>(itemId)!!
        // The parent is passed only for layout parameters. With attachToRoot false, the badge is
        // added to the item view below rather than to the bar.
        val badge = LayoutInflater.from(bottomNavigationView.context)
            .inflate(R.layout.layout_notification_badge, bottomNavigationView, false)

        val notificationBadge = badge.findViewById<TextView>(R.id.tvNotificationBadge)!!
        // A null value leaves the badge text empty.
        notificationBadge.text = value

        navBarItemView.addView(badge)
    }
}
