/*
 * Keeps a CircleIndicator in step with its ViewPager's adapter, resetting the selection and
 * refreshing whenever the page count stops matching the indicator's child count.
 */
package com.lanlenia

import android.database.DataSetObserver

internal class CircleIndicatorDataObserver(val indicator: CircleIndicator) : DataSetObserver() {
    override fun onChanged() {
        super.onChanged()
        val viewpager = indicator.viewPager ?: return
        val adapter = viewpager.adapter
        val newCount = adapter?.count ?: 0
        val currentCount = indicator.childCount
        if (newCount == currentCount) {
            // No change
            return
        } else if (indicator.selectedPosition() < newCount) {
            indicator.setSelectedPosition(viewpager.currentItem)
        } else {
            // A selected index at or past the new count no longer exists, so -1 clears it; for
            // example, selected 4 with 3 pages.
            indicator.setSelectedPosition(-1)
        }
        indicator.refresh()
    }
}
