/*
 * Shows one brand's menu: a header with a horizontal carousel of highlighted items, an optional
 * banner, a tab row of categories, a vertical list whose rows line up with those tabs, and a cart
 * button with a count badge. The brand, source and ids arrive as intent extras in onCreate and are
 * written into CategoryViewModel, whose LiveData then drives the screen through the observers
 * registered in observeViewModel. Taps in either list open product, promotion or pizza sheets and
 * activities. Each of these gets the brand alias and name and the category found at the tapped
 * category position. The viewModel's shouldRefresh flag is the shared state that stops tab
 * selection and list scrolling from driving each other in a loop.
 */
package com.lanlenia.android.menucategory

import app.ui4.fadeTransition
import app.ui4.setStatusBarColor2
import app.ui5.applyFontToTabs
import app.ui4.showDialogFragment
import app.ui4.getIntExtra
import app.ui4.getStringExtra
import navigation.setLightStatusBar
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.adapter.BrandListAdapter
import app.menucategory.adapter.MenuCategoryAdapter
import com.google.android.material.tabs.TabLayout
import com.minorfoodgroup.one1112.one.R
import com.lanlenia.android.bogo.calnorix.BogoCalnoRixActivity
import com.lanlenia.android.cart.CartActionListener
import com.lanlenia.android.cart.CartActivity
import com.lanlenia.android.cart.ValidateDialogFragment
import com.lanlenia.android.common.PizzaStyle
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.pizza.calnorix.CalnoRixActivity
import com.lanlenia.android.pizza.calnorix.CalnoRixFragment
import com.lanlenia.android.promotionset.PromotionSetBottomSheet
import app.common.AddToCartSource
import constants.CategoryExtras
import constants.DialogTexts
import constants.PizzaExtras
import app.common.UrlKeys
import constants.SourceExtras
import dagger.hilt.android.AndroidEntryPoint
import dialogs.BrandNoticeDialogFragment
import app.fragment.ExtendedServiceDialogFragment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.lanlenia.PizzaCounterFab
import app.util.orMinusOne
import app.productdetail.ProductDetailDialogFragment
import app.ui5.toUri
import views.gone
import common.binding.loadImage
import ui.extensions.setMargins2
import views.visible
import views.visibleIf
import kotlin.math.abs

@AndroidEntryPoint
class CategoryActivity : Hilt_CategoryActivity<CategoryViewModel>() {

    override val viewModel: CategoryViewModel by viewModels()
    /**
     * Assigned only in bindBrand. reportVisibleBrandProducts reads it, and both of its callers run
     * only after bindBrand has assigned it; reading a lateinit earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var brandHighlightedProductsAdapter: BrandListAdapter

    /**
     * Shown on the viewModel's not-multi-store event. Confirming clears the cart and rebinds both
     * lists so the rows redraw against the emptied cart.
     */
    private val clearCartDialog: ValidateDialogFragment by lazy {
        ValidateDialogFragment.create(
            onPositiveClick = {
                viewModel.clearCart()
                refreshAdapters()
                it.dismiss()
            },
            onNegativeClick = { it.dismiss() },
        )
    }

    private val finishDialog: ExtendedServiceDialogFragment by lazy {
        ExtendedServiceDialogFragment.create { it.dismiss() }
    }

    /**
     * A single-button notice for a closed brand, shown only through checkBrandClosed on the first
     * load.
     */
    private val validateStoreDialog: ValidateDialogFragment by lazy {
        ValidateDialogFragment.create(
            onPositiveClick = { it.dismiss() },
            title = DialogTexts.STORE_CLOSED_TITLE,
            description = getString(R.string.label_store_closed),
            continueBtnText = getString(R.string.label_allow_location_positive_button),
        )
    }

    /**
     * Shown on the viewModel's max-brand-limit event; its positive button opens the cart before
     * dismissing.
     */
    private val maxBrandLimitDialog: ValidateDialogFragment by lazy {
        ValidateDialogFragment.create(
            onPositiveClick = {
                openCart()
                it.dismiss()
            },
            onNegativeClick = { it.dismiss() },
            title = getString(R.string.label_max_brand_limit_title),
            description = getString(R.string.label_max_brand_limit_description),
            continueBtnText = getString(R.string.label_max_brand_limit_open_cart)
        )
    }

    /**
     * One instance is shared by the category RecyclerView and scrollToCategory, so programmatic
     * jumps and the visible-position checks in onScrolled act on the same layout.
     */
    private val layoutManager = LinearLayoutManager(this)
    /**
     * Lazy, so the viewModel obtained through viewModels() is read only once the activity exists.
     */
    private val adapter: MenuCategoryAdapter by lazy {
        MenuCategoryAdapter(viewModel)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
        setStatusBarColor()
        setLightStatusBar()
        // Without a brand name extra the title falls back to the generic menu label.
        title = getStringExtra(CategoryExtras.KEY_BRAND_NAME) ?: getString(R.string.label_menu)

        setupAppBarAnimation()

        iwbCart.setOnClickListener { openCartScreen() }

        // The brand parcel goes straight into the viewModel's LiveData, and the getBrand observer
        // (onBrandLoaded) binds the header from it. A missing extra stores null, which
        // onBrandLoaded ignores.
        viewModel.getBrand().value = intent?.getParcelableExtra(CategoryExtras.KEY_BRAND)
        viewModel.getBrandHighlightedItems().value = viewModel.getBrand().value?.items
        // The source is read back from a Serializable extra; the cast gives null when the extra is
        // absent.
        viewModel.setSource(intent?.getSerializableExtra(SourceExtras.KEY_SOURCE) as Source?)

        // Categories load only when the helper yields a brand id; otherwise no tabs or rows are
        // built.
        getIntExtra(CategoryExtras.KEY_BRAND_ID)?.let {
            viewModel.loadCategories(it)
        }

        setupCategoryRecycler()
        viewModel.checkReachedMax()
        if (viewModel.shouldShowBrandNotice) showBrandNoticeDialog()
        // The extended-service source set here replaces the one read from the intent above.
        if (viewModel.isExtendedService) {
            showExtendedServiceDialog()
            viewModel.setSource(Source.ExtendedService)
        }
        viewModel.fetchBrandBanner()
    }

    private fun showExtendedServiceDialog() {
        // The back action is set each time the dialog is shown, and backing out of it finishes
        // this activity. Every dialog on this screen uses the same literal tag "javaClass".
        finishDialog.setOnBackClick { finish() }
        finishDialog.show(supportFragmentManager, "javaClass")
    }

    private fun showBrandNoticeDialog() {
        BrandNoticeDialogFragment.create { dialog ->
            dialog.dismiss()
        }.showDialogFragment(supportFragmentManager, "javaClass")
    }

    private fun showBrandClosedDialog() {
        validateStoreDialog.show(supportFragmentManager, "javaClass")
    }

    private fun showMaxBrandLimitDialog() {
        maxBrandLimitDialog.show(supportFragmentManager, "javaClass")
    }

    private fun showClearCartDialog() {
        clearCartDialog.show(supportFragmentManager, "javaClass")
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackViewMenuCategory(this)
        // Rebinds both lists each time the screen returns, so the rows redraw against the current
        // cart state.
        refreshAdapters()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        fadeTransition()
    }

    /**
     * Left empty; loading on this screen is shown through progressLayout, which onProgressLoaded
     * drives from allCategoriesLoaded.
     */
    override fun showLoading(isLoading: Boolean) {}

    private fun setupCategoryRecycler() {
        categoryRecyclerView.run {
            adapter = this@CategoryActivity.adapter.apply {
                setOnPromotionClick { promotion, categoryPosition, promotionPosition ->
                    navigateToPromotionDetail(promotion, categoryPosition, promotionPosition)
                }
                setOnProductClick { product, isRecommended, categoryPosition, position ->
                    val brand = viewModel.getBrand().value
                    val source = viewModel.getSource()
                    showProductDetailSheet(
                        product = product,
                        isRecommended = isRecommended,
                        brandAlias = brand?.alias,
                        position = position,
                        categoryPosition = categoryPosition,
                        source = source,
                    )
                }
                // The top and bottom pan callbacks differ only in the isBackTheme flag, false here
                // and true below. Inside apply the receiver is the adapter, so getPizzaAt is
                // called on the adapter's viewModel.
                setOnPanSelectedTop { productPosition, categoryPosition, style ->
                    showCalnoRixSheet(
                        this.viewModel.getPizzaAt(style, categoryPosition, productPosition),
                        style,
                        categoryPosition,
                        false,
                        productPosition
                    )
                }
                setOnPanSelectedBottom { productPosition, categoryPosition, style ->
                    showCalnoRixSheet(
                        this.viewModel.getPizzaAt(style, categoryPosition, productPosition),
                        style,
                        categoryPosition,
                        true,
                        productPosition
                    )
                }
                setOnPromotionProductClick { promotion, product, isRecommended, categoryPosition, position ->
                    showPromotionProductsDetailDialog(promotion, product, isRecommended, categoryPosition, position)
                }
            }
            layoutManager = this@CategoryActivity.layoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                // shouldRefresh marks a scroll driven by the user. It becomes true when a finger
                // starts dragging, stays true through any fling because SETTLING is ignored, and
                // turns false once the list comes to rest.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            viewModel.shouldRefresh = false
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            viewModel.shouldRefresh = true
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only user scrolls move the tab, and the row position is used directly as the
                    // tab index. A downward scroll follows the last visible row and an upward one
                    // the first, so with rows 2 to 4 visible, scrolling down selects tab 4 and
                    // scrolling up selects tab 2. Because shouldRefresh is true at that point, the
                    // tab listener skips scrollToCategory and the list is not pulled back.
                    if (viewModel.shouldRefresh) {
                        val firstVisible = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        val lastVisible = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                        if (dy > 0) {
                            if (tabLayout.selectedTabPosition != lastVisible) {
                                tabLayout.selectTab(tabLayout.getTabAt(lastVisible), true)
                            }
                        } else if (tabLayout.selectedTabPosition != firstVisible) {
                            tabLayout.selectTab(tabLayout.getTabAt(firstVisible), true)
                        }
                    }
                }
            })
        }
        tabLayout.applyFontToTabs(R.font.helvethaica_med_65)
        // Tapping the progress overlay hides it manually.
        progressLayout.setOnClickListener { progressLayout.gone() }
    }

    private fun setupTabs(categories: List<Category>) {
        // Listeners are cleared before any tab is added. TabLayout automatically selects the first
        // tab added to an empty row, and that selection therefore never reaches
        // onCategorySelected. The new listener is attached only after all tabs exist.
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()
        categories.forEach { category ->

            tabLayout.run {
                addTab(newTab().apply {
                    text = category.name
                })
            }
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    viewModel.onCategorySelected(it)
                    // The list scrolls only for a tab chosen while no user scroll is in progress;
                    // during a drag or fling the tab just follows the list.
                    if (!viewModel.shouldRefresh) scrollToCategory(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (!viewModel.shouldRefresh) {
                    tab?.position?.let { scrollToCategory(it) }
                }
            }

        })
    }

    private fun scrollToCategory(index: Int) {
        // An offset of 0 pins the category's row to the top of the list rather than just bringing
        // it into view.
        layoutManager.scrollToPositionWithOffset(index, 0)
    }

    private fun setupAppBarAnimation() {
        // Cross-fades dimView and dummyView as the app bar collapses. At offset 0 (expanded) dim
        // is 1 and dummy is 0, and full collapse gives the reverse. In between the blend is
        // linear: with totalScrollRange 400 and offset -100, dim is 0.75 and dummy 0.25. The first
        // two branches catch offset 0 and a zero range, so the division runs only when the range
        // is larger than a non-zero offset.
        appBarLayout.addOnOffsetChangedListener { appBarLayout, offset ->
            when {
                offset == 0 -> {
                    dimView.alpha = 1F
                    dummyView.alpha = 0F
                }
                abs(offset) >= appBarLayout.totalScrollRange -> {
                    dimView.alpha = 0F
                    dummyView.alpha = 1F
                }
                else -> {
                    dimView.alpha = 1 - abs(offset / appBarLayout.totalScrollRange.toFloat())
                    dummyView.alpha = abs(offset / appBarLayout.totalScrollRange.toFloat())
                }
            }
        }

        // dimView starts transparent and fades in over 500 ms after a 300 ms delay; any offset
        // change in the meantime sets its alpha directly.
        dimView.alpha = 0F
        dimView.animate().alpha(1F).setDuration(500).setStartDelay(300).start()
    }

    private fun applyLocation(location: Location) {
        (brandProductsRecyclerView.adapter as? BrandListAdapter)?.setOnLocationChanged(location)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            getCategories().observe(this@CategoryActivity, ::onTabsLoaded)
            allCategoriesLoaded.observe(this@CategoryActivity, ::onProgressLoaded)
            getBrand().observe(this@CategoryActivity, ::onBrandLoaded)
            cartItemList.observe(this@CategoryActivity, ::onCategorySelectedList)
            // Neither event's payload is used; each emission simply opens the matching dialog.
            getNotMultiStoreEvent().observe(this@CategoryActivity) { showClearCartDialog() }
            getMaxBrandLimitEvent().observe(this@CategoryActivity) { showMaxBrandLimitDialog() }
            getLocation().observe(this@CategoryActivity, ::applyLocation)
            getBanner().observe(this@CategoryActivity) { banner ->
                // the banner is hidden unless it carries a link
                banner?.let { bannerItem ->
                    bannerItem.imagePath?.let { imagePath ->
                        ivBrandBanner visibleIf imagePath.isNotEmpty()
                        ivBrandBanner.loadImage(imagePath)
                        viewModel.onBannerViewed(bannerItem)
                    }

                    bannerItem.url?.let { url ->
                        val redirectUrl = when {
                            url.startsWith("http") -> url
                            else -> "https://$url"
                        }
                        ivBrandBanner.setOnClickListener {
                            viewModel.onBannerClicked(bannerItem)
                            openUri(redirectUrl.toUri())
                        }
                    }
                } ?: ivBrandBanner.gone()
            }
        }
    }

    private fun onTabsLoaded(categories: List<Category>?) {
        categories?.let {
            // Tabs are rebuilt only when their count differs from the list. With an equal count
            // the existing tab labels stay, while the adapter always receives the new list.
            if (tabLayout.tabCount != categories.size)
                setupTabs(categories)
            adapter.setData(categories)
            // The font is applied again because rebuilt tabs do not carry it.
            tabLayout.applyFontToTabs(R.font.helvethaica_med_65)
        }
    }

    private fun onProgressLoaded(loading: Boolean?) {
        // Runs 300 ms later on the current thread's looper. When the value is true the progress
        // layout is hidden and the category named by the intent is selected, using the parcel
        // first, then the id, with -1 meaning none. When the value is false the progress layout is
        // shown.
        Handler().postDelayed({
            progressLayout visibleIf !loading!!
            if (loading) selectCategoryTab(this.intent?.getParcelableExtra(CategoryExtras.KEY_CATEGORY),
                this.intent?.getIntExtra(CategoryExtras.KEY_CATEGORY_ID, -1))
        }, 300)
    }

    private fun onBrandLoaded(brand: Brand?) {
        brand?.let {
            bindBrand(it)
            checkBrandClosed(it)
            // Posted to the view's queue, so the visible-position check runs after the newly set
            // carousel adapter has had a chance to lay out.
            brandProductsRecyclerView.post {
                reportVisibleBrandProducts()
            }
        }
    }

    private fun checkBrandClosed(brand: Brand) {
        // Only the first load shows the closed dialog and switches the source to ClosedBrands;
        // later brand emissions skip both.
        if (viewModel.isFirstLoad && brand.isClosedStatus) {
            showBrandClosedDialog()
            viewModel.setSource(Source.ClosedBrands)
        }
    }

    private fun reportVisibleBrandProducts() {
        val items = brandHighlightedProductsAdapter.data
        if (items.isNullOrEmpty()) {
            return
        }

        val layoutManager = brandProductsRecyclerView.layoutManager as? LinearLayoutManager
        // Only fully visible cells count. -1 stands for no fully visible cell or a layout manager
        // that is not linear, and is passed to the viewModel unchanged.
        val first = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
        val last = (brandProductsRecyclerView.layoutManager as? LinearLayoutManager)
                ?.findLastCompletelyVisibleItemPosition()
                ?: -1

        viewModel.onBrandHighlightedItemsScrolled(brandHighlightedProductsAdapter.brand, items, first, last)
    }

    private fun bindBrand(brand: Brand) {
        headerImageView.loadImage(brand.imageURL)

        // Connects the carousel's cart controls to the viewModel by item position. The quantity
        // shown comes from getHighlightedItemCartQuantity, and validation tries an add tagged
        // brandHighlightedItems. A change to a positive quantity records the add, while zero or
        // less goes to onBrandHighlightedItemClicked.
        val cartListener = CartActionListener().apply {
            onItemSelected = viewModel::getHighlightedItemCartQuantity
            onItemValidated = { position, _, _ ->
                viewModel.tryAddToCart(
                    position,
                    null,
                    AddToCartSource.brandHighlightedItems
                )
            }
            onQuantityChanged = { position, quantity ->
                if (quantity > 0) {
                    viewModel.onHighlightedItemAdded(position, quantity)
                } else
                    viewModel.onBrandHighlightedItemClicked(position)
            }
        }
        // A new adapter is built for every brand emission and receives whether this is the
        // viewModel's first load.
        val brandAdapter = BrandListAdapter(viewModel.isFirstLoad, brand, false)
                .apply {
                    data = brand.items
                    cartActionListener = cartListener
                    // The brand here is the lambda's own parameter, supplied by the adapter, not
                    // the argument of bindBrand.
                    onPromotionClick = { brand, items, isBundle, position ->
                        openBrandHighlight(items, isBundle, brand, position, Source.CarouselBrandPage)
                    }

                    onProductClick = { brand, product, isRecommended, position ->
                        // analytics
                        viewModel.trackBrandHighlightedItem(brand, product, position)

                        // open bottom sheet
                        val productItem = product.toProduct()
                        showProductDetailSheet(
                            productItem,
                            isRecommended,
                            brand.alias,
                            position,
                            source = Source.CarouselBrandPage,
                            openFromBrand = true,
                            brandCategoryName = "Brand page Scroll view"
                        )
                    }
                }
        val layoutManager = LinearLayoutManager(brandProductsRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        brandHighlightedProductsAdapter = brandAdapter
        brandProductsRecyclerView.run {
            adapter = brandAdapter
            this.layoutManager = layoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Each time the carousel comes to rest, the fully visible items are reported
                    // again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportVisibleBrandProducts()
                    }
                }
            })
        }

        // With no highlighted items (null or empty), the banner's second margin argument is 180
        // instead of 10.
        val bannerSpace = if (brand.items.orEmpty().isEmpty()) 180 else 10
        ivBrandBanner.setMargins2(0, bannerSpace, 0, 10)

        // A valid brand leaves brandAvailableLayout as it is. CLOSED also shows the formatted
        // opening time, and the other two reasons hide that group. Any other reason shows the
        // layout with whatever icon and text it already had.
        if (!brand.valid) {
            brandAvailableLayout.visible()
            when (brand.invalidReason) {
                Brand.InvalidReason.CLOSED -> {
                    brandAvailableReasonIcon.setImageResource(R.drawable.ic_shop_closed)
                    brandAvailableReasonTextView.text = getString(R.string.label_reason_shop_closed)
                    brandOpenTimeTextView.text = viewModel.formatOpenTime(brand.openedTime)
                    brandClosedGroup.visible()
                }
                Brand.InvalidReason.OUT_OF_AREA -> {
                    brandAvailableReasonIcon.setImageResource(R.drawable.ic_shop_out_of_area)
                    brandAvailableReasonTextView.text = getString(R.string.label_reason_shop_out_of_area)
                    brandClosedGroup.gone()
                }
                Brand.InvalidReason.OUT_OF_SERVICE -> {
                    brandAvailableReasonIcon.setImageResource(R.drawable.ic_shop_out_of_service)
                    brandAvailableReasonTextView.text = getString(R.string.label_reason_shop_out_of_service)
                    brandClosedGroup.gone()
                }
                else -> {}
            }
        }
    }

    private fun openBrandHighlight(items: BrandHighlightedItems, isBundle: Boolean, brand: Brand, position: Int, source: Source) {
        viewModel.trackBrandHighlightedItem(brand, items, position)
        // isBundle becomes the sheet's availability flag, and the item position is reused both for
        // tracking and for the sheet.
        val brandHighlightedItems = items.toPromotion()
        PromotionSetBottomSheet.newInstance(
            promotion = brandHighlightedItems,
            isItemAvailable = isBundle,
            source = source,
            brandAlias = brand.alias,
            itemPosition = position,
            brandName = viewModel.getBrand().value?.name.orEmpty(),
            itemListName = "Brand page Scroll view",
            fromPromotionSection = true,
        )
            .show(supportFragmentManager, PromotionSetBottomSheet::class.java.toString())
    }

    private fun navigateToPromotionDetail(promotion: Promotion, categoryPosition: Int, promotionPosition: Int) {
        // The category is looked up by position in the brand's menu. A missing brand or an unknown
        // position gives categoryId -1 and empty category names.
        val brand = viewModel.getBrand().value
        val category = brand?.menu?.getOrNull(categoryPosition)
        PromotionSetBottomSheet.newInstance(
                promotion = promotion.deepCopy(),
                promotionCategoryName = category?.name.orEmpty(),
                source = viewModel.getSource(),
                brandAlias = viewModel.getBrand().value?.alias,
                categoryId = category?.id.orMinusOne(),
                itemPosition = promotionPosition,
                categoryName = category?.name.orEmpty(),
                brandName = viewModel.getBrand().value?.name.orEmpty(),
            )
                .show(supportFragmentManager, PromotionSetBottomSheet::class.java.toString())
    }

    private fun showPromotionProductsDetailDialog(promotion: Promotion?, product: Product, isRecommended: Boolean, categoryPosition: Int, position: Int) {
        val brand = viewModel.getBrand().value
        val category = brand?.menu?.getOrNull(categoryPosition)

        ProductDetailDialogFragment
            .newInstance(
                product = product.deepCopy(),
                isItemAvailable = isRecommended,
                promotion = promotion?.deepCopy(),
                isPromotionToProduct = true,
                source = viewModel.getSource(),
                dealCode = viewModel.getBrand().value?.alias,
                categoryId = category?.id.orMinusOne(),
                itemPosition = position,
                categoryName = category?.name.orEmpty(),
                brandName = viewModel.getBrand().value?.name.orEmpty(),
            )
            .show(supportFragmentManager, ProductDetailDialogFragment::class.java.toString())
    }

    private fun showProductDetailSheet(
        product: Product, isRecommended: Boolean, brandAlias: String?,
        position: Int, categoryPosition: Int = -1, source: Source? = null, openFromBrand: Boolean = false, brandCategoryName: String? = null,
    ) {
        // Carousel taps leave categoryPosition at its default of -1, so getOrNull returns null and
        // the sheet gets categoryId -1 and an empty category name.
        val brand = viewModel.getBrand().value
        val category = brand?.menu?.getOrNull(categoryPosition)
        ProductDetailDialogFragment
                .newInstance(
                    product = product.deepCopy(),
                    isItemAvailable = isRecommended,
                    source = source,
                    dealCode = brandAlias,
                    categoryId = category?.id.orMinusOne(),
                    itemPosition = position,
                    categoryName = category?.name.orEmpty(),
                    brandName = viewModel.getBrand().value?.name.orEmpty(),
                    itemListName = brandCategoryName,
                    fromPromotionSection = openFromBrand,
                )
                .show(supportFragmentManager, ProductDetailDialogFragment::class.java.toString())
    }

    private fun showCalnoRixSheet(pizza: Pizza?, style: PizzaStyle, categoryPosition: Int, isBackTheme: Boolean, position: Int) {
        val brand = viewModel.getBrand().value
        val brandCategoryName = brand?.menu?.getOrNull(categoryPosition)
        // Like the name lookup above, this uses getOrNull. When the menu is null or has no such
        // position, the id falls back to -1.
        val categoryId = brand?.menu?.getOrNull(categoryPosition)?.id.orMinusOne()

        // A null pizza opens nothing. HALF_N_HALF starts CalnoRixActivity with the uncopied pizza
        // under plain string keys, plus the style written by putInto. Other styles use the copy:
        // BogoCalnoRixActivity with a fade when isBcpBrand is true, otherwise CalnoRixFragment
        // followed by onPizzaClicked.
        pizza?.deepCopy()?.let {
            if (style == PizzaStyle.HALF_N_HALF) {
                val intent = Intent(this, CalnoRixActivity::class.java).apply {
                    putExtra("pizza", pizza)
                    putExtra(SourceExtras.KEY_SOURCE, viewModel.getSource())
                    putExtra("is_ny_pizza", isBackTheme)
                    putExtra("brand_alias", brand?.alias)
                    putExtra("brand_name", brand?.name)
                    putExtra("category_id", categoryId)
                    putExtra("category_name", brandCategoryName?.name)
                    putExtra("position", position)
                }
                style.putInto(intent, UrlKeys.urlKeyB)
                startActivity(intent)
            } else {
                viewModel.isBcpBrand.let { isBcp ->
                    if (isBcp) {
                        val intent = Intent(this, BogoCalnoRixActivity::class.java).apply {
                            putExtra(PizzaExtras.KEY_PIZZA, it)
                            putExtra(SourceExtras.KEY_SOURCE, viewModel.getSource())
                            putExtra("brand_alias", brand?.alias)
                            putExtra("brand_name", brand?.name.orEmpty())
                            putExtra("category_id", categoryId)
                            putExtra("category_name", brandCategoryName?.name.orEmpty())
                            putExtra("position", position)
                        }
                        startActivity(intent)
                        fadeTransition()
                    } else {
                        CalnoRixFragment.create(it,
                                brandAlias = brand?.alias,
                                brandName = brand?.name.orEmpty(),
                                categoryId = categoryId,
                                categoryName = brandCategoryName?.name.orEmpty(),
                                position = position,
                                isNyPizza = isBackTheme)
                                .show(supportFragmentManager, CalnoRixFragment::class.java.toString())
                        viewModel.onPizzaClicked(it, style)
                    }
                }
            }
        }
    }

    private fun selectCategoryTab(category: Category?, categoryId: Int?) {
        // falls back to the category id when no category list is loaded for the given category
        category?.let {
            // The parcelled category is matched by equality in the loaded list. When it is found,
            // the app bar is collapsed before the tab and the list move to it; when it is not
            // found, nothing happens.
            viewModel.getCategories().value?.let { categories ->
                val index = categories.indexOf(category)
                if (index != -1) {
                    appBarLayout.setExpanded(false)
                    tabLayout.selectTab(tabLayout.getTabAt(index), true)
                    scrollToCategory(index)
                }
            }
        } ?: categoryId?.takeIf { it != -1 }?.let { id ->
            val matchedCategory = viewModel.getCategories().value?.firstOrNull { it.id == id } ?: return
            val categories = viewModel.getCategories().value ?: return
            val categoryIndex = categories.indexOf(matchedCategory)
            appBarLayout.setExpanded(false)
            tabLayout.selectTab(tabLayout.getTabAt(categoryIndex), true)
            scrollToCategory(categoryIndex)
        }
    }

    private fun onCategorySelectedList(cartItemList: List<*>?) {
        // The list itself is unused; the badge count comes from getCartItemCount, and a null list
        // leaves the badge unchanged.
        cartItemList?.let { updateCartBadge(viewModel.getCartItemCount()) }
    }

    private fun openCartScreen() {
        startActivity(Intent(this, CartActivity::class.java))
        fadeTransition()
    }

    private fun refreshAdapters() {
        // A full rebind of both lists, used on resume and after the cart is cleared.
        categoryRecyclerView.adapter?.notifyDataSetChanged()
        brandProductsRecyclerView.adapter?.notifyDataSetChanged()
    }

    private fun openCart() {
        startActivity(Intent(this, CartActivity::class.java))
        fadeTransition()
    }

    private fun openUri(uri: Uri) {
        // ACTION_VIEW leaves the choice of app for the URI to the system.
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    fun updateCartBadge(count: Int) {
        // Sets the number shown on the cart button.
        iwbCart.count = count
    }
}

// Views of activity_category (formerly Kotlin synthetic properties).
private val CategoryActivity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
/**
 * Each of these getters calls findViewById on every access and caches nothing, so a getter used
 * inside a listener repeats the lookup each time the listener runs.
 */
private val CategoryActivity.brandProductsRecyclerView: RecyclerView get() = findViewById(R.id.brandProductsRecyclerView)
private val CategoryActivity.ivBrandBanner: ImageView get() = findViewById(R.id.ivBrandBanner)
private val CategoryActivity.dimView: View get() = findViewById(R.id.dimView)
private val CategoryActivity.progressLayout: View get() = findViewById(R.id.progressLayout)
private val CategoryActivity.dummyView: View get() = findViewById(R.id.dummyView)
private val CategoryActivity.brandClosedGroup: View get() = findViewById(R.id.brandClosedGroup)
private val CategoryActivity.brandAvailableReasonTextView: TextView get() = findViewById(R.id.brandAvailableReasonTextView)
private val CategoryActivity.brandAvailableReasonIcon: ImageView get() = findViewById(R.id.brandAvailableReasonIcon)
private val CategoryActivity.appBarLayout: AppBarLayout get() = findViewById(R.id.appBarLayout)
private val CategoryActivity.iwbCart: PizzaCounterFab get() = findViewById(R.id.iwbCart)
private val CategoryActivity.categoryRecyclerView: RecyclerView get() = findViewById(R.id.categoryRecyclerView)
private val CategoryActivity.headerImageView: ImageView get() = findViewById(R.id.headerImageView)
private val CategoryActivity.brandOpenTimeTextView: TextView get() = findViewById(R.id.brandOpenTimeTextView)
private val CategoryActivity.brandAvailableLayout: View get() = findViewById(R.id.brandAvailableLayout)
// The status bar in the brand page's light colour (white, with dark icons: setLightStatusBar).
private fun CategoryActivity.setStatusBarColor() = setStatusBarColor2(R.color.white, true)
