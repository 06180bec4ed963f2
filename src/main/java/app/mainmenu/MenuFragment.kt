/*
 * Sets up five lists in onViewCreated, wires their taps to the view model and the navigator, and
 * then observes the view model's LiveData to fill the lists and open sheets. An item tap goes
 * through selectItem, which records the item's brand and asks the view model to load a pizza,
 * promotion or product. The matching selection LiveData then opens the sheet, reading the recorded
 * brand's state at that moment, so selectedBrandId must be set before the selection arrives. Two
 * loading flags share one progress bar through showLoading.
 */
package app.mainmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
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
import app.productdetail.ProductDetailDialogFragment
import com.lanlenia.android.common.entity.ItemType
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.main.MainActivity
import com.lanlenia.android.menu.MenuViewModel
import com.lanlenia.android.pizza.calnorix.CalnoRixFragment
import com.lanlenia.android.promotionset.PromotionSetBottomSheet
import com.lanlenia.android.todaydealsdetail.TodayDealsDetailActivity
import storage.PreferenceStorageImpl
import com.minorfoodgroup.one1112.one.R

/**
 * The menu tab of the main screen (fragment_menu): banners, the brands serving the selected
 * address, today's deals, new items and recommended items, all from [MenuViewModel]; its taps open
 * categories and the recent orders through the main screen's [Navigator], banner links through its
 * link routing, and the items' pizza, product and promotion sheets.
 */
class MenuFragment : Fragment() {

    /**
     * Scoped to the activity, so the fragment shares this view model with the activity and keeps
     * its data across view re-creation.
     */
    private val viewModel: MenuViewModel by activityViewModels()

    /**
     * The adapters belong to the fragment, not to the view, so they keep their lists when the view
     * is rebuilt.
     */
    private val brandAdapter = BrandAdapter()
    private val todayDealsAdapter = TodayDealsAdapter()
    private val newItemsAdapter = PizzaListAdapter()
    private val recommendedAdapter = UiModelAdapter()

    /**
     * Null when the activity does not implement Navigator; in that case the navigation taps below
     * do nothing.
     */
    private val navigator get() = activity as? Navigator

    // The brand of the item last tapped: its state decides whether the item's sheet offers it.
    private var selectedBrandId = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built for each view because it takes the context; banner taps go to the view model,
        // which sends links back through getBannerMessage.
        val bannerAdapter = MenuBannerAdapter(requireContext(), viewModel)
        bannerAdapter.setOnItemClickListener { viewModel.onBannerSelected(it) }
        view.findViewById<RecyclerView>(R.id.menuBannerList).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = bannerAdapter
        }
        view.findViewById<RecyclerView>(R.id.menuBrandList).apply {
            // Brands are shown as a grid of three columns.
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
        brandAdapter.onBrandClick = { brand ->
            viewModel.onBrandClicked(brand)
            navigator?.navigateToCategory(brand)
        }
        // The pair gives the item and its position. The position indexes getNewMenuHighlights, so
        // that list must be in the same order as the adapter's items. When the position is out of
        // range, getOrNull gives null and no sheet opens. The tap is reported only when the item's
        // brand is among the loaded brands.
        newItemsAdapter.onItemClicked = { (item, position) ->
            val highlight = viewModel.getNewMenuHighlights().getOrNull(position)
            brandOf(item.brandId)?.let { viewModel.onNewMenuBrandItemClicked(position, it) }
            highlight?.let { selectItem(it.type.orEmpty(), it.itemId, it.categoryId, it.brandId) }
        }
        // selectItem runs even when the brand is not found; it stops by itself when brandId or
        // categoryId is null.
        recommendedAdapter.onItemClicked = { item, position ->
            brandOf(item.brandId)?.let { viewModel.bindRecommendedItem(item, position, it) }
            selectItem(item.type, item.id, item.categoryId, item.brandId)
        }
        view.findViewById<View>(R.id.menuRecentOrdersEntry).apply {
            // Hidden only when the config says true; a missing config or flag shows the entry.
            isVisible = PreferenceStorageImpl(context).getPizzaConfig()?.hideRecentOrder != true
            setOnClickListener { navigator?.navigateToRecentOrder() }
        }
        view.findViewById<View>(R.id.menuFindStoreEntry).setOnClickListener { navigator?.navigateToFindStoreMap() }
        todayDealsAdapter.onItemClicked = { deal, position -> TodayDealsDetailActivity.start(requireActivity(), deal, position, RequestCodes.todayDealsDetail) }

        // The banner adapter reads its banners from the view model, so it only needs a refresh
        // here.
        viewModel.getBanners().observe(viewLifecycleOwner) { bannerAdapter.notifyDataSetChanged() }
        // Called on every new brand list, not only the first.
        viewModel.getBrands().observe(viewLifecycleOwner) { brandAdapter.submitList(it); (activity as? MainActivity)?.onBrandsLoaded() }
        viewModel.getTodayDealsLiveData().observe(viewLifecycleOwner) { todayDealsAdapter.items = it }
        viewModel.getNewMenuItemsLiveData().observe(viewLifecycleOwner) { newItemsAdapter.items = it }
        viewModel.getRecommendedItemsLiveData().observe(viewLifecycleOwner) { recommendedAdapter.submitList(it) }
        // A resolved delivery address brings the brands serving it.
        viewModel.getLocation().observe(viewLifecycleOwner) { viewModel.loadBrandsForLocation() }
        // Only true shows the error; false or null hides it.
        viewModel.getLocationError().observe(viewLifecycleOwner) { view.findViewById<View>(R.id.menuLocationErrorText).isVisible = it == true }
        // Both flags call showLoading, which reads both values, so one load finishing does not
        // hide the bar while the other is still running. For example, with the general load done
        // and the banners still loading, the bar stays visible.
        viewModel.getLoading().observe(viewLifecycleOwner) { showLoading(view) }
        viewModel.getAllBannersLoading().observe(viewLifecycleOwner) { showLoading(view) }
        // Only the link is used; the second value is ignored.
        viewModel.getBannerMessage().observe(viewLifecycleOwner) { (link, _) -> (activity as? MainActivity)?.openLink(link) }
        // The sheets the main screen opens for the same items' links.
        viewModel.getPizzaSelection().observe(viewLifecycleOwner) { (pizza, isNyPizza, source) ->
            CalnoRixFragment.create(pizzaFree = pizza, isNyPizza = isNyPizza, source = source)
                .show(parentFragmentManager, CalnoRixFragment::class.java.simpleName)
        }
        // isBrandEnabled is read when the selection arrives, with the brand of the last tapped
        // item, or -1 if no item has been tapped since the fragment was created.
        viewModel.getProductSelection().observe(viewLifecycleOwner) { (product, source) ->
            ProductDetailDialogFragment.newInstance(product, viewModel.isBrandEnabled(selectedBrandId), source = source)
                .show(parentFragmentManager, ProductDetailDialogFragment::class.java.simpleName)
        }
        viewModel.getPromotionSelection().observe(viewLifecycleOwner) { (promotion, source) ->
            PromotionSetBottomSheet.newInstance(promotion = promotion, isItemAvailable = viewModel.isBrandEnabled(selectedBrandId), source = source)
                .show(parentFragmentManager, PromotionSetBottomSheet::class.java.simpleName)
        }

        // Banners are reloaded on every view creation. The address is selected only on a fresh
        // start, not after a restore.
        viewModel.loadAllBanners()
        if (savedInstanceState == null) {
            viewModel.selectAddress(null, null, MenuFragment::class.java.simpleName, 0)
        }
    }

    private fun showLoading(view: View) {
        // Visible while either flag is true; null counts as not loading.
        view.findViewById<View>(R.id.menuProgressBar).isVisible =
            viewModel.getLoading().value == true || viewModel.getAllBannersLoading().value == true
    }

    /**
     * Null when the brands are not loaded yet or when no brand has that id.
     */
    private fun brandOf(brandId: Int?) = viewModel.getBrands().value?.firstOrNull { it.id == brandId }

    /** Loads the item for its sheet; the view model takes brand, category and item, as the main screen's links load them. */
    private fun selectItem(type: String, itemId: Int, categoryId: Int?, brandId: Int?) {
        // Without a category or a brand, nothing loads and selectedBrandId keeps its old value.
        categoryId ?: return
        brandId ?: return
        selectedBrandId = brandId
        // Any type that ItemType.from maps to neither pizza nor promotion is loaded as a product.
        // Every load is tagged as coming from the home page carousel.
        when (ItemType.from(type)) {
            ItemType.PIZZA -> viewModel.selectPizza(brandId, categoryId, itemId, Source.CarouselHomePage)
            ItemType.PROMOTION -> viewModel.selectPromotion(brandId, categoryId, itemId, Source.CarouselHomePage)
            else -> viewModel.selectProduct(brandId, categoryId, itemId, Source.CarouselHomePage)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this tab counts as a new screen view.
        viewModel.trackScreenView(requireActivity())
    }
}
