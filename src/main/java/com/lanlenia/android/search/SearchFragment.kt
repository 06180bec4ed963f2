/*
 * Runs a product search screen in which one RecyclerView shows a ConcatAdapter whose child
 * adapters (search history, keyword links, trending keywords, a back-button header and product
 * results) are toggled through attachChildAdapter as SearchViewModel's LiveData changes. User
 * actions go to the view model: typed queries, history taps, trending or link keywords, and
 * product taps. The view model answers through LiveData that this fragment observes to render
 * results, show progress, refresh the cart badge and open dialogs or other activities. Deep-link
 * URLs coming back from the view model are normalized and sent through a Uri route helper to the
 * cart, category, store, promotion, product, pizza or external screens. The binding exists only
 * between onCreateView and onDestroyView, and onViewCreated must set up views, then listeners,
 * then observers.
 */
package com.lanlenia.android.search

import app.ui4.slideInTransition
import app.ui4.slideOutTransition
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.ProductResult
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.util.route
import com.lanlenia.android.menucategory.CategoryActivity
import com.lanlenia.android.pizza.calnorix.CalnoRixFragment
import com.lanlenia.android.promotionset.PromotionSetBottomSheet
import com.lanlenia.android.selectstore.SelectStoreActivity
import app.databinding.AbstractSearchBinding
import ui.extensions.lastClickTime
import ui.extensions.showSnackbar
import app.ui5.loadFont
import app.fragment.ext.finishActivity
import app.ui5.toUri
import app.ui5.dpToPx
import app.common.OrderKeys
import app.common.PaymentKeys
import keys.SelectStoreKeys
import app.keywords.BackButtonAdapter
import app.keywords.ProductListAdapter
import app.keywords.SuggestedKeywordsAdapter
import app.keywords.SuggestionListAdapter
import app.keywords.TrendingKeywordsListAdapter
import app.productdetail.ProductDetailDialogFragment
import app.ui.ToastHelper
import app.util.attachChildAdapter

class SearchFragment : Hilt_SearchFragment() {

    companion object {

        fun newInstance(): SearchFragment = SearchFragment()
    }

    /**
     * Scoped to this fragment, so search state outlives view recreation and is dropped only when
     * the fragment itself is destroyed.
     */
    val viewModel: SearchViewModel by viewModels()

    /**
     * Nullable because the view outlives neither onCreateView nor onDestroyView; every binding!!
     * below assumes a live view.
     */
    private var binding: AbstractSearchBinding? = null

    /**
     * The adapters are lazy, so one instance per fragment is reused across view recreations and
     * keeps its click callbacks.
     */
    private val productAdapter by lazy { SuggestionListAdapter() }
    private val keywordAdapter by lazy { SuggestedKeywordsAdapter() }
    /**
     * A trending keyword tap runs a non-exact search, unlike typed queries and history taps, which
     * force exact keywords.
     */
    private val suggestionAdapter by lazy {
        TrendingKeywordsListAdapter { keyword ->
            onTrendingKeywordsClicked(keyword)
        }
    }
    private val headerAdapter by lazy {
        BackButtonAdapter()
    }
    private val resultAdapter by lazy { ProductListAdapter() }
    /**
     * Starts with history, link keywords and trending in that order; the result and header
     * adapters are added only later by attachChildAdapter, and the positions 0, 1 and 2 used in
     * observeViewModel match this order.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(productAdapter, keywordAdapter, suggestionAdapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The fragment manager adds the root view itself, hence attachToParent is false; the view
        // lifecycle owner lets binding expressions stop observing when the view goes away.
        binding = AbstractSearchBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The scroll listener from setupListeners reads binding!!, so it is removed before the
        // binding is cleared.
        binding!!.recyclerView.apply {
            clearOnScrollListeners()
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be set on the RecyclerView before observers begin pushing data into the
        // child adapters.
        setupViews()
        setupListeners()
        observeViewModel()
    }

    private fun deleteSearchHistory(keyword: String) {
        viewModel.deleteSearchHistoryItem(keyword)
    }

    private fun onTrendingKeywordsClicked(keyword: String) {
        performSearch(keyword, false)
    }

    /**
     * Detaches the result and header adapters so the previous search's rows or empty header are
     * not shown while the new query loads; renderSearchResults and onLoadingChanged attach them
     * again when data arrives.
     */
    private fun performSearch(keyword: String, forceExactKeywords: Boolean = true) {
        binding!!.searchEditText.apply {
            setText(keyword)
        }
        concatAdapter.attachChildAdapter(false, resultAdapter)
        concatAdapter.attachChildAdapter(false, headerAdapter)
        viewModel.search(keyword, forceExactKeywords)
    }

    private fun setupViews() {
        setupRecyclerView()
        updateCartCount()
    }

    /**
     * History taps search with exact keywords, and delete taps go to the view model. Link keyword
     * taps call openDeepLink, whose URL returns through deepLinkUrl to handleDeepLink.
     */
    private fun setupRecyclerView() {
        val rv = binding!!.recyclerView
        rv.adapter = concatAdapter
        rv.layoutManager = LinearLayoutManager(rv.context)
        productAdapter.apply {
            onSuggestionClicked = { keyword ->
                performSearch(keyword, true)
            }
            onDeleteClicked = { keyword ->
                deleteSearchHistory(keyword)
            }
        }
        keywordAdapter.apply {
            onKeywordClicked = { url ->
                viewModel.openDeepLink(url)
            }
        }

        headerAdapter.apply {
            onBackClicked = {
                closeScreen()
            }
        }

        resultAdapter.apply {
            onProductClicked = { productResult ->
                viewModel.onProductResultClick(productResult)
            }
        }
    }

    /**
     * Reads the count synchronously from the view model; it runs once at setup and again on each
     * cartItems emission.
     */
    private fun updateCartCount() {
        binding!!.cartIcon.count = viewModel.getCartItemCount()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so all are removed in onDestroyView and
     * registered again on the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.getProductResults().observe(viewLifecycleOwner) { result ->
            renderSearchResults(result)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            onLoadingChanged(isLoading)
        }

        viewModel.suggestedKeywordsWithUrl.observe(viewLifecycleOwner) { keywords ->
            keywordAdapter.submitKeywords(keywords)
        }

        // The whole keyword collection is wrapped as a single list item, so the trending adapter
        // gets one row holding all keywords.
        viewModel.suggestedKeywords.observe(viewLifecycleOwner) { keywords ->
            suggestionAdapter.submitList(listOf(keywords))
        }

        // Explicit positions keep history, link keywords and trending in a fixed order whatever
        // order their flags arrive in.
        viewModel.hasSuggestedKeywordsWithUrl.observe(viewLifecycleOwner) { hasKeywords ->
            concatAdapter.attachChildAdapter(hasKeywords, keywordAdapter, 1)
        }

        viewModel.hasSuggestedKeywords.observe(viewLifecycleOwner) { hasKeywords ->
            concatAdapter.attachChildAdapter(hasKeywords, suggestionAdapter, 2)
        }

        viewModel.searchHistory.observe(viewLifecycleOwner) { history ->
            productAdapter.setHistoryTexts(history)
        }

        viewModel.hasSearchHistory.observe(viewLifecycleOwner) { hasHistory ->
            concatAdapter.attachChildAdapter(hasHistory, productAdapter, 0)
        }

        viewModel.cartItems.observe(viewLifecycleOwner) {
            updateCartCount()
        }

        viewModel.deepLinkUrl.observe(viewLifecycleOwner) { url ->
            handleDeepLink(url, Source.Search)
        }

        // The Triple carries the pizza (nullable), a flag forwarded as isDeepLink and the source;
        // emissions with a null pizza are ignored.
        viewModel.pizzaSelected.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.first != null) {
                    showPizzaOptions(it.first!!, it.second, it.third)
                }
            }
        }

        viewModel.promotionSelected.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.first != null) {
                    // Promotions and products always open with the flag set to true, and the
                    // pair's second value is passed as the source.
                    showPromotionSheet(it.first!!, true, it.second)
                }
            }
        }

        viewModel.productSelected.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.first != null) {
                    showProductDetail(it.first!!, true, it.second)
                }
            }
        }

        // itemNotAvailable and generalError emit string resource ids that are resolved here.
        viewModel.itemNotAvailable.observe(viewLifecycleOwner) {
            ToastHelper.showCustomToast(context, getString(it))
        }

        viewModel.generalError.observe(viewLifecycleOwner) {
            showErrorSnackbar(getString(it))
        }

        // The Triple is brand, category id and source, passed straight to openCategory.
        viewModel.brandSelected.observe(viewLifecycleOwner) {
            openCategory(it.first, it.second, it.third)
        }
    }

    /**
     * The header is attached only when results are empty, and the result list only when they are
     * not, so exactly one of the two is shown after each update; an empty list attaches the header
     * and detaches the results.
     */
    private fun renderSearchResults(result: List<ProductResult>) {
        resultAdapter.setProducts(result)
        concatAdapter.attachChildAdapter(result.isEmpty(), headerAdapter)
        concatAdapter.attachChildAdapter(result.isNotEmpty(), resultAdapter)
    }

    /**
     * Runs on every loading change, so a header attached by renderSearchResults is detached again
     * while a search is in flight. It is shown only once loading ends and the last results are
     * non-null and empty; a null value (no search yet) keeps it hidden.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        binding!!.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE

        val products = viewModel.getProductResults().value
        val showSearchUnavailableMessage = !isLoading && (products != null && products.isEmpty())
        concatAdapter.attachChildAdapter(showSearchUnavailableMessage, headerAdapter)
    }

    private fun setupListeners() {
        binding!!.icon.apply {
            setOnClickListener {
                // Ignores taps within 500 ms of the previous one; lastClickTime is updated even on
                // ignored taps, so a tap at 1000 ms after one at 800 ms is dropped, and a tap at
                // 1400 ms is also dropped because it is only 400 ms after 1000.
                if (SystemClock.elapsedRealtime() - this.lastClickTime > 500) {
                    isEnabled = false
                    closeScreen()
                    isEnabled = true
                }
                this.lastClickTime = SystemClock.elapsedRealtime()
            }
        }

        // Clearing the query hides results and header and turns the three suggestion flags back
        // on; their observers then reattach history, link keywords and trending.
        binding!!.searchEditText.setOnCloseClicked {
            concatAdapter.attachChildAdapter(false, resultAdapter)
            concatAdapter.attachChildAdapter(false, headerAdapter)
            viewModel.updateHasSearchHistory(true)
            viewModel.updateHasSuggestedKeywordsWithUrl(true)
            viewModel.updateHasSuggestedKeywords(true)
            binding!!.searchEditText.setText("")
        }

        binding!!.searchEditText.setOnSearch { keyword: String ->
            performSearch(keyword, true)
        }

        binding!!.cartIcon.apply {
            setOnClickListener {
                if (SystemClock.elapsedRealtime() - this.lastClickTime > 500) {
                    isEnabled = false
                    openCart()
                    isEnabled = true
                }
                this.lastClickTime = SystemClock.elapsedRealtime()
            }
        }

        // Gives the toolbar 4 dp elevation while content scrolls down (dy > 0) and none for upward
        // or zero scrolls.
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val elevation = if (dy > 0) 4 else 0
                binding!!.toolbar.elevation = elevation.dpToPx().toFloat()
            }
        })
    }

    /**
     * Finishes the host activity and applies the slide-out transition if the fragment is still
     * attached.
     */
    private fun closeScreen() {
        finishActivity()
        activity?.let { it.slideOutTransition() }
    }

    /**
     * The keyword extra is added only when present, as in the promo-code deep link; button taps
     * pass none.
     */
    private fun openCart(keyword: String? = null) {
        Intent(context, CartActivity::class.java).apply {
            putExtra(OrderKeys.keySource, Source.Search)
            if (keyword != null) {
                putExtra(OrderKeys.keyKeyword, keyword)
            }
            startActivity(this)
            activity?.let { it.slideInTransition() }
        }
    }

    private fun handleDeepLink(url: String, src: Source) {
        val processedUrl =
            if (url.contains("minor-1112://") && !url.contains("minor-1112:///")) {
                url.replace("minor-1112://", "minor-1112:///", ignoreCase = true)
            } else {
                url
            }

        val normalizedUrl = processedUrl.toUri()

        // Route ids arrive as strings and are converted with toInt. Promotion, product and pizza
        // routes check orderability and then ask the view model to load the item, which returns
        // later through the promotionSelected, productSelected or pizzaSelected observers. The
        // pizza route stops if any id is null, and rewards switches the bottom navigation tab.
        normalizedUrl.route(
            onCart = { keyword -> openCart(keyword) },
            onPromotion = { brandId, categoryId, promoId ->
                viewModel.isBrandOrderable(brandId.toInt())
                viewModel.loadPromotion(brandId.toInt(), categoryId.toInt(), promoId.toInt())
            },
            onBrandPage = { brandId ->
                val brand = viewModel.getBrand(brandId.toInt())
                if (brand != null) {
                    // A brand link opens that brand's first menu category; nothing happens if the
                    // brand is unknown or its menu is null or empty.
                    val firstCategoryId = brand.menu?.firstOrNull()?.id
                    if (firstCategoryId != null) {
                        openCategory(brand, firstCategoryId, src)
                    }
                }
            },
            onRewards = {
                (view?.findViewById<View>(R.id.bottom_navigation) as BottomNavigationView).selectedItemId =
                    R.id.navigation_inbox
            },
            onSelectStore = { openSelectStore(Source.Search) },
            onCategoryPage = { brandId, categoryId ->
                val brand = viewModel.getBrand(brandId.toInt())
                if (brand != null) {
                    openCategory(brand, categoryId.toInt(), src)
                }
            },
            onProductPage = { brandId, categoryId, productId ->
                viewModel.isBrandOrderable(brandId.toInt())
                viewModel.loadProduct(brandId.toInt(), categoryId.toInt(), productId.toInt())
            },
            onPizzaPage = { brandId, categoryId, productId ->
                if (brandId == null || categoryId == null || productId == null) return@route
                viewModel.isBrandOrderable(brandId.toInt())
                viewModel.loadPizza(brandId.toInt(), categoryId.toInt(), productId.toInt(), src)
            },
            onMovePage = { newUri -> openUri(newUri) },
        )
    }

    /**
     * Sends the brand as a whole and also as separate id and name extras. The category id may be
     * null, and the intent is launched as a new task.
     */
    private fun openCategory(brand: Brand, categoryId: Int?, src: Source) {
        val intent = Intent(requireContext(), CategoryActivity::class.java).apply {
            putExtra(PaymentKeys.keyBrand, brand)
            putExtra(PaymentKeys.keyBrandId, brand.id)
            putExtra(PaymentKeys.keyBrandName, brand.name)
            putExtra(PaymentKeys.keyCategoryId, categoryId)
            putExtra(OrderKeys.keySource, src)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        activity?.let { it.slideInTransition() }
    }

    /**
     * Uses the activity as context, so nothing is launched when the fragment is detached; the flag
     * extra is always false here.
     */
    private fun openSelectStore(src: Source) {
        activity?.let {
            Intent(it, SelectStoreActivity::class.java).apply {
                putExtra(SelectStoreKeys.keyFlag, false)
                putExtra(OrderKeys.keySource, src)
                startActivity(this)
                it.slideInTransition()
            }
        }
    }

    /**
     * ACTION_VIEW hands the URI to whatever app the system resolves for it.
     */
    private fun openUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    /**
     * The deep-link flag is forwarded under the parameter name isNyPizza, and the class name
     * string serves as the fragment tag.
     */
    private fun showPizzaOptions(pizza: Pizza, isDeepLink: Boolean, src: Source?) {
        val calnoRixFragment: CalnoRixFragment = CalnoRixFragment.create(
            pizza,
            isNyPizza = isDeepLink,
            source = src,
        )
        calnoRixFragment.show(
            childFragmentManager,
            CalnoRixFragment::class.java.toString(),
        )
    }

    private fun showProductDetail(product: Product, isDeepLink: Boolean, src: Source?) {
        val sheet = ProductDetailDialogFragment.newInstance(
            product,
            isDeepLink,
            source = src,
        )
        sheet.show(childFragmentManager, ProductDetailDialogFragment::class.java.toString())
    }

    /**
     * Here the same flag is forwarded as isItemAvailable.
     */
    private fun showPromotionSheet(promotion: Promotion, isDeepLink: Boolean, src: Source?) {
        val sheet = PromotionSetBottomSheet.newInstance(
            promotion = promotion,
            isItemAvailable = isDeepLink,
            source = src,
        )
        sheet.show(childFragmentManager, PromotionSetBottomSheet::class.java.toString())
    }

    /**
     * Returns without showing anything once the view is gone; otherwise it shows a 7000 ms
     * snackbar with regular body and bold action fonts whose action dismisses it.
     */
    private fun showErrorSnackbar(message: String) {
        val rootView = view?.rootView ?: return
        val bodyTypeface =
            requireContext().loadFont(R.font.helvethaica_reg_55)
        val actionTypeface =
            requireContext().loadFont(R.font.helvethaica_bd_75)
        rootView.showSnackbar(
            text = message,
            actionText = getString(R.string.button_snackbar_api_error_dismiss),
            duration = 7000,
            onAction = { it.dismiss() },
            actionTextColor = R.color.snackbar_action_text_color,
            typeface = bodyTypeface,
            actionTypeface = actionTypeface,
        )
    }
}

// UriRouter's route under the callback names this screen uses.
private fun Uri.route(
    onCart: (keyword: String) -> Unit,
    onPromotion: (brandId: String, categoryId: String, promoId: String) -> Unit,
    onBrandPage: (brandId: String) -> Unit,
    onRewards: () -> Unit,
    onSelectStore: () -> Unit,
    onCategoryPage: (brandId: String, categoryId: String) -> Unit,
    onProductPage: (brandId: String, categoryId: String, productId: String) -> Unit,
    onPizzaPage: (brandId: String?, categoryId: String?, productId: String?) -> Unit,
    onMovePage: (uri: Uri) -> Unit,
) = route(
    onPromoCode = onCart,
    onPromotions = onPromotion,
    onBrand = onBrandPage,
    onRewards = onRewards,
    onFindStore = onSelectStore,
    onCategories = onCategoryPage,
    onProducts = onProductPage,
    onPizzas = onPizzaPage,
    onValidUrl = onMovePage,
)
