package app.mainmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.adapter.BrandAdapter
import app.menu.adapter.MenuBannerAdapter
import app.menu.adapter.PizzaListAdapter
import app.menu.adapter.TodayDealsAdapter
import app.menu.adapter.UiModelAdapter
import app.common.RequestCodes
import com.lanlenia.android.menu.MenuViewModel
import com.lanlenia.android.todaydealsdetail.TodayDealsDetailActivity
import com.minorfoodgroup.one1112.one.R

/**
 * The menu tab of the main screen (fragment_menu): banners, the brands serving the selected
 * address, today's deals, new items and recommended items, all from [MenuViewModel].
 */
class MenuFragment : Fragment() {

    private val viewModel: MenuViewModel by activityViewModels()

    private val brandAdapter = BrandAdapter()
    private val todayDealsAdapter = TodayDealsAdapter()
    private val newItemsAdapter = PizzaListAdapter()
    private val recommendedAdapter = UiModelAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bannerAdapter = MenuBannerAdapter(requireContext(), viewModel)
        bannerAdapter.setOnItemClickListener { viewModel.onBannerSelected(it) }
        view.findViewById<RecyclerView>(R.id.menuBannerList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = bannerAdapter
        }
        view.findViewById<RecyclerView>(R.id.menuBrandList).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = brandAdapter
        }
        view.findViewById<RecyclerView>(R.id.menuTodayDealsList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = todayDealsAdapter
        }
        view.findViewById<RecyclerView>(R.id.menuNewItemsList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = newItemsAdapter
        }
        view.findViewById<RecyclerView>(R.id.menuRecommendedList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = recommendedAdapter
        }
        brandAdapter.onBrandClick = { viewModel.onBrandClicked(it) }
        todayDealsAdapter.onItemClicked = { deal, position -> TodayDealsDetailActivity.start(requireActivity(), deal, position, RequestCodes.todayDealsDetail) }

        viewModel.getBanners().observe(viewLifecycleOwner) { bannerAdapter.notifyDataSetChanged() }
        viewModel.getBrands().observe(viewLifecycleOwner) { brandAdapter.submitList(it) }
        viewModel.getTodayDealsLiveData().observe(viewLifecycleOwner) { todayDealsAdapter.items = it }
        viewModel.getNewMenuItemsLiveData().observe(viewLifecycleOwner) { newItemsAdapter.items = it }
        viewModel.getRecommendedItemsLiveData().observe(viewLifecycleOwner) { recommendedAdapter.submitList(it) }
        // A resolved delivery address brings the brands serving it.
        viewModel.getLocation().observe(viewLifecycleOwner) { viewModel.loadBrandsForLocation() }

        viewModel.loadAllBanners()
        if (savedInstanceState == null) {
            viewModel.selectAddress(null, null, MenuFragment::class.java.simpleName, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView(requireActivity())
    }
}
