/*
 * Feeds a ViewPager2 two pages, building a fresh delivery schedule fragment for position 0 and a
 * pickup schedule fragment for any other position.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import checkout.schedule.DeliveryScheduleFragment
import checkout.schedule.PickupScheduleFragment

internal class TabPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Because the count is fixed at 2, createFragment only receives 0 or 1, so the else branch
     * stands for position 1.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> DeliveryScheduleFragment()
            else -> PickupScheduleFragment()
        }
    }
}
