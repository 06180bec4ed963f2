/*
 * Supplies the two pages of the recent-order pager: position 0 is the recent-orders fragment and
 * position 1 the recent-items fragment, each created on demand.
 */
package app.ui.speedyorder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanlenia.android.recentorder.RecentOrderFragment
import recentitem.RecentItemFragment

class RecentOrderPagerAdapter(
    fragmentManger: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManger, lifecycle) {

    override fun getItemCount(): Int {
        // Must stay in step with the when branches below and with the two tab titles in
        // SpeedyOrderFragment.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position as Int) {
            0 -> RecentOrderFragment.create()
            1 -> RecentItemFragment.newInstance()
            else -> {
                // Unreachable while getItemCount returns 2; any other position throws a
                // NullPointerException.
                null!!
            }
        }
    }
}
