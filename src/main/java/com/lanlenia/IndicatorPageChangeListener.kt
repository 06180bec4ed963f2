/*
 * Forwards each ViewPager page-change callback to the matching CircleIndicator method.
 */
package com.lanlenia

import androidx.viewpager.widget.ViewPager

internal class IndicatorPageChangeListener(val indicator: CircleIndicator)
    : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // The scroll-state value, not a page position, is what gets passed to selectPage.
        indicator.selectPage(state)
    }

}
