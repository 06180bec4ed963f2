/*
 * When the RecyclerView adapter reports a full data change, refreshes the indicator and then
 * recreates its indicators.
 */
package com.lanlenia

import androidx.recyclerview.widget.RecyclerView

class RecyclerIndicatorObserver(val indicator: RecyclerViewIndicator) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        super.onChanged()
        indicator.refresh()
        indicator.createIndicators()
    }
}
