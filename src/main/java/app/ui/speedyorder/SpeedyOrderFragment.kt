/*
 * Shows the recent orders screen: it inflates the layout, sets up the toolbar and title, then
 * hosts a horizontal ViewPager2 whose two pages come from RecentOrderPagerAdapter and links it to
 * a TabLayout. Tab titles are read from string resources in the same order as the adapter's pages.
 * TabLayoutMediator asks the companion helper for each tab's label by position, so the title list
 * and the adapter's page count must agree.
 */
package app.ui.speedyorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import app.ui4.setFragmentActionBarEnabled
import app.resources3.ViewIds
import app.ui2.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.minorfoodgroup.one1112.one.R

class SpeedyOrderFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_speedy_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ToolBar
        val toolbar: Toolbar = requireView().findViewById(ViewIds.toolbar)
        setToolbar(toolbar)
        setFragmentActionBarEnabled()
        // Title
        activity?.setTitle(R.string.title_recent_order)
        // Order must match the adapter: index 0 labels the recent-orders page and index 1 the
        // recent-items page.
        val menuTitles: List<String> = listOf(
            requireContext().getString(R.string.label_recent_orders),
            requireContext().getString(R.string.label_recent_items),
        )
        // TabLayout
        val viewPager: ViewPager2 = requireView().findViewById(ViewIds.viewPager)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The child fragment manager nests the page fragments inside this fragment, so they are
        // saved and restored together with it.
        viewPager.adapter = RecentOrderPagerAdapter(childFragmentManager, lifecycle)
        val tabLayout: TabLayout = requireView().findViewById(ViewIds.tabLayout)

        // Tabs are only created, and tab selection kept in sync with the pager, after attach() is
        // called.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            applyTabTitle(menuTitles, tab, position)
        }.attach()
    }


    companion object {

        fun newInstance(): SpeedyOrderFragment {
            return SpeedyOrderFragment()
        }

        private fun applyTabTitle(tabTitles: List<String>, tab: TabLayout.Tab, position: Int) {
            // The index comes straight from the pager position, so a position past the end of the
            // list throws IndexOutOfBoundsException.
            val title = tabTitles[position]
            tab.text = title
        }
    }
}
