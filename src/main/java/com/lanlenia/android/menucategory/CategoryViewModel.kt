/*
 * Backs a brand's menu-category screen by holding the brand, its categories, a flat product list,
 * highlighted items, location and banner as LiveData, and answering position-based lookups for
 * list adapters. loadCategories fetches the category list, or falls back to the brand's own menu
 * when the result is empty, and then hands each entry to loadCategory. loadCategory fills that
 * entry in place with pizzas, products or promotions by its type, marks it loaded and reassigns
 * the list so allCategoriesLoaded re-evaluates. Cart writes go through the repository:
 * tryAddToCart asks whether this brand may be added and, when not, stores a pending request and
 * raises an event, and addPendingItemToCart later clears the cart and adds the stored item. Most
 * lookups read brand.value for store ids, menu ids and names, so the brand should be set before
 * they run.
 */
package com.lanlenia.android.menucategory

import app.util.refresh
import app.util.orZero
import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.lanlenia.android.common.PizzaStyle
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.availablestores.isDeliveryAvailable
import com.lanlenia.android.common.entity.cart.AddToCartState
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.util.DateUtils
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.map.ifBothNonNull
import com.lanlenia.android.menu.entity.Banner
import com.lanlenia.retrofit.ErrorResponse
import usecase.AddProductToCartUseCase
import kotlinx.coroutines.flow.catch
import app.state.provider.BannerProvider
import app.state.provider.CartItemCountProvider
import app.common.AddToCartSource
import app.common.ConfigKeys
import app.analytics4.EventsManager
import app.analytics.facebook.ViewProductGroupEvent
import analytics.ScreenViewEvent
import app.resource.SingleLiveEvent
import viewmodel.BaseViewModel
import config.kitchen.KitchenTimeProvider
import app.pizza.ui.PizzaStyleTracker

class CategoryViewModel
    (
    private val repository: ProductCartActions,
    private val menuCategoryEventTracker: CategoryAnalyticsTracker,
    private val pizzaListEventTracker: PizzaStyleTracker,
    private val isAddProductToCartUseCase: AddProductToCartUseCase,
    private val getKitchenPreparationTimeUseCase: KitchenTimeProvider,
    private val getCartItemCountUseCase: CartItemCountProvider,
    private val getTransitionBrandBannerUseCase: BannerProvider,
    private val facebookEventsManager: EventsManager,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider), LocationRefreshable {


    // The setter gets its own JVM name because the default one would have the same signature as
    // the explicit setShouldRefresh(Boolean) declared below.
    @set:JvmName("setShouldRefreshValue") var shouldRefresh = false

    // Stamped onto items, products and promotions before they reach the cart; highlighted items
    // get Source.CarouselBrandPage instead.
    private var source: Source? = null

    // Origin tag of a deferred add; when the pending request has no category position, it is acted
    // on only if it equals AddToCartSource.brandHighlightedItems.
    private var pendingItemSource: String? = null

    // Flat product list filled by loadPendingCartItem; the position-based product getters index
    // into it.
    private val products: MutableLiveData<List<Product>> = MutableLiveData()
    // Category entries are changed in place by loadCategory and handleCategoryError, then the same
    // list is assigned back so observers are notified.
    private val categories = MutableLiveData<List<Category>>()

    // Together with brandId, needed by loadPendingCartItem, which does nothing while either is
    // unset.
    private val categoryId: MutableLiveData<Int> = MutableLiveData()

    // Every read returns the repository's own LiveData, so refreshing it here reaches all
    // observers of the repository's cart list.
    val cartItemList: MutableLiveData<ArrayList<Item>>
        get() = repository.cartItemList

    private val location: MutableLiveData<Location> = MutableLiveData()

    private val brandHighlightedItems: MutableLiveData<List<BrandHighlightedItems>> = MutableLiveData()

    // Emits true once every category has isLoaded set; an empty list also gives true, as all on an
    // empty list is true. It recomputes only when categories is assigned, not when an entry is
    // mutated in place.
    val allCategoriesLoaded: LiveData<Boolean> =
        categories.map {
            it.all { category ->
                category.isLoaded
            }
        }

    // Fired by tryAddToCart when the add is refused with NOT_MULTI_STORE_ITEM.
    private val notMultiStoreEvent = SingleLiveEvent<Any>()
    // Fired by tryAddToCart and checkReachedMax when the add is refused with MAX_BRAND_LIMIT.
    private val maxBrandLimitEvent = SingleLiveEvent<Any>()

    private val brand: MutableLiveData<Brand> = MutableLiveData()

    private val brandId: MutableLiveData<Int> = MutableLiveData()

    private val banner: MutableLiveData<Banner> = MutableLiveData()

    // Alias for the base class's loading flag, so loads here drive the same indicator.
    private val loading: MutableLiveData<Boolean>
        get() = isLoading

    // Holds (position, categoryPosition) of an add refused by tryAddToCart; e.g. (3, 1) means
    // product 3 of category 1, while (3, null) means highlighted item 3.
    private val pendingCartRequest: MutableLiveData<Pair<Int, Int?>> = MutableLiveData()

    // Starts from the repository's cart-loading flag at construction; the getter is renamed
    // because its default JVM name would match the explicit isFirstLoad() below.
    @get:JvmName("getIsFirstLoad") var isFirstLoad: Boolean = repository.isCartLoading

    fun setSource(source: Source?) {
        this.source = source
    }

    fun setShouldRefresh(shouldRefresh: Boolean) {
        this.shouldRefresh = shouldRefresh
    }

    fun getSource(): Source? {
        return source
    }

    fun getProductCount(): Int {
        // Gives 0 while no product list has been loaded.
        return products.value?.count() ?: 0
    }

    fun getProducts(): MutableLiveData<List<Product>> {
        return products
    }

    fun getMaxBrandLimitEvent(): SingleLiveEvent<Any> {
        return maxBrandLimitEvent
    }

    fun getNotMultiStoreEvent(): SingleLiveEvent<Any> {
        return notMultiStoreEvent
    }

    fun getLocation(): MutableLiveData<Location> {
        return location
    }

    fun getCategories(): MutableLiveData<List<Category>> {
        return categories
    }

    fun getBrandHighlightedItems(): MutableLiveData<List<BrandHighlightedItems>> {
        return brandHighlightedItems
    }

    fun getBrand(): MutableLiveData<Brand> {
        return brand
    }

    fun getBrandId(): MutableLiveData<Int> {
        return brandId
    }

    fun getBanner(): MutableLiveData<Banner> {
        return banner
    }

    fun getCategoryId(): MutableLiveData<Int> {
        return categoryId
    }

    fun isCartAvailable(): Boolean {
        return repository.isCartLoaded
    }

    val isBcpBrand: Boolean
        get() = brand.value?.isBCP ?: false

    val isExtendedService: Boolean
        get() = brand.value?.isExtendedService ?: false

    fun shouldRefresh(): Boolean {
        return shouldRefresh
    }

    fun isFirstLoad(): Boolean {
        return isFirstLoad
    }

    // Brands that allow multiple brands use the store id from their multiBrandInfo, others their
    // own storeId; with no brand the result is null. Feeds the delivery-availability checks.
    private fun getBrandStoreId(): String? {
        return if (brand.value?.isAllowMultiBrand == true) {
            brand.value?.multiBrandInfo?.storeId
        } else {
            brand.value?.storeId
        }
    }

    // A null location keeps the previous value, but with refresh set the product reload still
    // runs; a failed location load goes to handleError and skips the reload.
    override fun refreshLocationState(refresh: Boolean) {
        repository.loadLocation({ data ->
            if (data != null) {
                location.value = data
            }
            if (refresh) {
                loadPendingCartItem()
            }
        }, {
            handleError(it)
        })
    }

    private fun loadPendingCartItem() {
        val catId = categoryId.value
        val brandId = brandId.value

        // Products load only when both ids are known; loading is set back to false only in the
        // success callback.
        if (catId != null && brandId != null) {
            loading.value = true
            repository.loadProducts(catId, brandId, {
                products.value = it
                loading.value = false
            }, {
                handleError(it)
            })
        }
    }

    fun getProductCartQuantity(product: Product): Int {
        return repository.getProductQuantity(product)
    }

    fun getItemCartQuantity(item: Item): Int {
        return repository.getCartItemQuantity(item)
    }

    fun getCartItemCountOf(brandHighlightedItem: BrandHighlightedItems): Int {
        return repository.getCartItemQuantity(brandHighlightedItem)
    }

    fun getHighlightedQuantity(position: Int): Int {
        // Uses get, so position must be in range once the list exists; an unset list or a missing
        // item gives 0.
        val quantity = brandHighlightedItems.value?.get(position)?.let {
            repository.getCartItemQuantity(it)
        }
        return quantity ?: 0
    }

    fun getProductImageUrl(position: Int): String {
        // Empty string while the product list is unset; name and price below give null in that
        // case.
        return products.value?.get(position)?.imageUrl ?: ""
    }

    fun getProductName(position: Int): CharSequence? {
        return products.value?.get(position)?.name
    }

    fun getProductPrice(position: Int): Int? {
        return products.value?.get(position)?.price
    }

    fun getProductCartQuantityAt(position: Int): Int {
        val quantity = products.value?.get(position)?.let {
            repository.getCartItemQuantity(it)
        }
        return quantity ?: 0
    }

    fun getPromotionCount(position: Int): Int {
        // Reads promotions of the category at position; a missing category or promotion list
        // counts as 0.
        return categories.value?.get(position)?.promotions?.size ?: 0
    }

    fun getPizzaCount(pizzaStyle: PizzaStyle, position: Int): Int {
        // getOrNull keeps an out-of-range category index at 0. FULL_PAN counts all pizzas of the
        // category, HALF_N_HALF only the eligible subset that loadCategory filters into
        // halfPanPizzas.
        return when (pizzaStyle) {
            PizzaStyle.FULL_PAN ->
                categories.value?.getOrNull(position)?.pizzas?.size ?: 0
            PizzaStyle.HALF_N_HALF ->
                categories.value?.getOrNull(position)?.halfPanPizzas?.size ?: 0
        }
    }

    fun getPizzaAt(
        pizzaStyle: PizzaStyle,
        categoryIndex: Int,
        pizzaIndex: Int
    ): Pizza? {
        // Null when the category, the style's list or the pizza index is missing.
        return when (pizzaStyle) {
            PizzaStyle.FULL_PAN ->
                categories.value?.getOrNull(categoryIndex)?.pizzas?.getOrNull(pizzaIndex)
            PizzaStyle.HALF_N_HALF ->
                categories.value?.getOrNull(categoryIndex)?.halfPanPizzas?.getOrNull(pizzaIndex)
        }
    }

    fun getPizzaImageUrl(pizzaStyle: PizzaStyle, categoryIndex: Int, pizzaIndex: Int): String {
        // Empty string when any step of the lookup is missing; description and name below follow
        // the same rule.
        return when (pizzaStyle) {
            PizzaStyle.FULL_PAN -> {
                categories.value?.getOrNull(categoryIndex)?.pizzas?.getOrNull(
                    pizzaIndex
                )?.imageUrl
                    ?: ""
            }
            PizzaStyle.HALF_N_HALF -> {
                categories.value?.getOrNull(categoryIndex)?.halfPanPizzas?.getOrNull(
                    pizzaIndex
                )?.imageUrl
                    ?: ""
            }
        }
    }

    fun getPizzaDescription(pizzaStyle: PizzaStyle, categoryIndex: Int, pizzaIndex: Int): String {
        return when (pizzaStyle) {
            PizzaStyle.FULL_PAN -> {
                categories.value?.getOrNull(categoryIndex)?.pizzas?.getOrNull(
                    pizzaIndex
                )?.description
                    ?: ""
            }
            PizzaStyle.HALF_N_HALF -> {
                categories.value?.getOrNull(categoryIndex)?.halfPanPizzas?.getOrNull(
                    pizzaIndex
                )?.description
                    ?: ""
            }
        }
    }

    fun getPizzaName(pizzaStyle: PizzaStyle, categoryIndex: Int, pizzaIndex: Int): String {
        return when (pizzaStyle) {
            PizzaStyle.FULL_PAN -> {
                categories.value?.getOrNull(categoryIndex)?.pizzas?.getOrNull(
                    pizzaIndex
                )?.name
                    ?: ""
            }
            PizzaStyle.HALF_N_HALF -> {
                categories.value?.getOrNull(categoryIndex)?.halfPanPizzas?.getOrNull(
                    pizzaIndex
                )?.name
                    ?: ""
            }
        }
    }

    fun getPizzaPrice(pizzaStyle: PizzaStyle, categoryIndex: Int, pizzaIndex: Int): String {
        // Both branches can be null, and toString on a null gives the text "null", so a missing
        // pizza or price yields that text rather than an empty string.
        return when (pizzaStyle) {
            PizzaStyle.FULL_PAN ->
                categories.value?.getOrNull(categoryIndex)?.pizzas?.getOrNull(
                    pizzaIndex
                )?.defaultPrice
            PizzaStyle.HALF_N_HALF ->
                categories.value?.getOrNull(categoryIndex)?.halfPanPizzas?.getOrNull(
                    pizzaIndex
                )?.defaultPrice
        }.toString()
    }

    fun formatPrice(price: String?): String {
        // A null input gives an empty string; otherwise the string and the kitchen preparation
        // time go to DateUtils.addHoursAndFormat.
        return price?.let {
            val precision = getKitchenPreparationTimeUseCase.getKitchenPreparationTime()
            DateUtils.addHoursAndFormat(price, precision)
        }
            ?: ""
    }

    fun getDeliveryAvailable(
        categoryIndex: Int,
        itemIndex: Int,
        type: String
    ): Boolean? {
        // type picks which list of the category is read; a missing category or missing store
        // conditions count as available (true), and any other type string gives false. The item
        // index uses get, so it must be in range for a list that exists.
        return when (type) {
            ConfigKeys.pizzaType -> {
                categories.value?.getOrNull(categoryIndex)?.pizzas?.get(itemIndex)?.storeConditions?.isDeliveryAvailable(
                    getBrandStoreId()
                ) ?: true
            }
            ConfigKeys.productType -> {
                categories.value?.getOrNull(categoryIndex)?.products?.get(itemIndex)?.storeConditions?.isDeliveryAvailable(
                    getBrandStoreId()
                ) ?: true
            }
            ConfigKeys.promotionType -> {
                categories.value?.getOrNull(categoryIndex)?.promotions?.get(itemIndex)?.storeConditions?.isDeliveryAvailable(
                    getBrandStoreId()
                ) ?: true
            }
            else -> false
        }
    }

    fun isProductDeliveryAvailable(
        position: Int
    ): Boolean {
        // A missing product or missing store conditions counts as available.
        return products.value?.getOrNull(position)?.storeConditions?.isDeliveryAvailable(
            getBrandStoreId()
        ) ?: true
    }

    fun isPizzaDeliveryAvailable(
        pizzaStyle: PizzaStyle,
        categoryIndex: Int,
        pizzaIndex: Int
    ): Boolean {
        // Unlike getDeliveryAvailable, these checks pass the brand's own storeId, so multi-brand
        // store info is not consulted here.
        return when (pizzaStyle) {
            PizzaStyle.FULL_PAN -> {
                categories.value?.getOrNull(categoryIndex)?.pizzas?.getOrNull(pizzaIndex)?.storeConditions?.isDeliveryAvailable(
                    brand.value?.storeId
                ) ?: true
            }
            PizzaStyle.HALF_N_HALF -> {
                categories.value?.getOrNull(categoryIndex)?.halfPanPizzas?.getOrNull(
                    pizzaIndex
                )?.storeConditions?.isDeliveryAvailable(
                    brand.value?.storeId
                ) ?: true
            }
        }
    }

    fun addPromotionProduct(position: Int, selectedItemPosition: Int, quantity: Int) {
        // The same position indexes both the brand's menu and the loaded categories, so the two
        // lists must be in the same order.
        val promotionCategory = brand.value?.menu?.get(position)
        val promotionProducts = categories.value?.get(position)?.products
        // first() needs the category to hold at least one promotion when the promotion list is
        // present.
        val promotion = categories.value?.get(position)?.promotions?.first()

        ifBothNonNull(promotionProducts, promotion) { products, promotion ->

            val product = products[selectedItemPosition]

            val oldQty = getProductCartQuantity(product)

            // Only a quantity rise re-adds: the promotion's quantity becomes the difference while
            // the repository gets the full target, e.g. 2 in cart and 5 requested sets
            // promotion.quantity to 3 and passes 5. An equal or lower quantity goes to
            // addPromotionAndProduct without a quantity.
            if (quantity > oldQty) {
                promotion.source = source
                promotion.quantity = quantity - oldQty

                product.source = source

                repository.addPromotionAndProductToCart(
                    promotion,
                    product,
                    quantity,
                    promotionCategory?.id.orZero(),
                    promotionCategory?.name ?: "",
                    brand.value?.name ?: "",
                    selectedItemPosition
                )
            } else {
                repository.addPromotionAndProduct(promotion, product)
            }


        }
    }

    fun addItemToCart(item: Item, qty: Int, position: Int, selectedItemPosition: Int) {
        // A position outside the brand menu still adds the item, with an empty category name.
        val category = brand.value?.menu?.getOrNull(position)

        item.source = source
        repository.addItemToCart(
            item, qty, category?.id.orZero(),
            category?.name ?: "", brand.value?.name, selectedItemPosition
        )
        cartItemList.refresh()
    }

    fun addPendingItemToCart() {
        // Runs only if a request is pending; the cart is cleared before the stored item is added,
        // so it ends up as the only brand in the cart.
        pendingCartRequest.value?.let { cartRequest ->
            val categoryPosition = cartRequest.second
            val position = cartRequest.first
            repository.clearCart()

            if (categoryPosition != null) {
                // The cast needs the lookup to find a product, and get needs position in range for
                // that category.
                val item = categories.value?.getOrNull(categoryPosition)?.products?.get(position) as Item
                val category = brand.value?.menu?.getOrNull(categoryPosition)

                item.source = source
                // The quantity is read through getItemCartQuantity after the cart was cleared, so
                // it reflects the cart state at that moment.
                repository.addItemToCart(
                    item, getItemCartQuantity(item), category?.id.orZero(),
                    category?.name ?: "", brand.value?.name, position
                )
            } else {
                val itemSource = pendingItemSource
                // Without a category position, only a request tagged with the highlighted-items
                // source is replayed; any other tag drops it.
                if (itemSource != null && itemSource == AddToCartSource.brandHighlightedItems) {
                    val item = brandHighlightedItems.value?.getOrNull(position) as Item

                    item.source = Source.CarouselBrandPage
                    repository.addItemToCart(
                        item,
                        getHighlightedQuantity(position),
                        brandName = brand.value?.name,
                        position = position,
                        listTitle = "Brand page Scroll view"
                    )
                }
            }
            cartItemList.refresh()
        }
        // Both pending fields are reset whether or not a request was pending or replayed.
        pendingCartRequest.value = null
        pendingItemSource = null
    }

    fun onProductClicked(position: Int) {
        // The cast needs a product at position; that product is removed from the cart.
        repository.removeItem(products.value?.getOrNull(position) as Item)
    }

    fun onBannerClicked(item: Banner) {
        brand.value?.let {
            // Banner taps and views are tracked only while a brand is set; views go to the
            // separate tracking call below.
            menuCategoryEventTracker.trackBrandBanner(it, item)
        }
    }

    fun onBannerViewed(item: Banner) {
        brand.value?.let {
            menuCategoryEventTracker.trackBrandBannerAlt(it, item)
        }
    }

    override fun onCategorySelected(position: Int) {
        // An out-of-range position tracks nothing; otherwise the category view is tracked with the
        // brand name, and a product-group event is logged with the English name or an empty
        // string.
        categories.value
            ?.getOrNull(position)
            ?.let { category ->
                menuCategoryEventTracker.trackCategoryView(category, brand.value?.name ?: "")

                facebookEventsManager.logEvent(ViewProductGroupEvent(category.nameEn ?: ""))
            }
    }

    fun removeItem(item: Item) {
        repository.removeItem(item)
    }

    fun onHighlightedItemAdded(position: Int, qty: Int) {
        // The cast needs a highlighted item at position; it is tagged as coming from the brand
        // page carousel before being added.
        val addItem = brandHighlightedItems.value?.getOrNull(position) as Item
        addItem.source = Source.CarouselBrandPage
        repository.addItemToCart(addItem, qty, listTitle = "Brand page Scroll view")

        cartItemList.refresh()
    }

    fun onProductAdded(position: Int, qty: Int) {

        // Adds the product at position with the given quantity, without stamping the stored
        // source.
        repository.addItemToCart(products.value?.getOrNull(position) as Item, qty)

        cartItemList.refresh()
    }

    // Returns true when the item can't be added yet and the user has to confirm first.
    fun tryAddToCart(position: Int, categoryPosition: Int? = null, pendingItemSource: String? = null): Boolean {
        // The use case returns a pair: first is whether the add may go ahead, second the reason
        // when it may not.
        val canAdd = isAddProductToCartUseCase.invoke(brand.value?.id)

        if (canAdd.first) {
            // When allowed, nothing is stored and the caller adds the item itself.
            return false
        }

        pendingCartRequest.value = Pair(
            position, categoryPosition
        )
        this.pendingItemSource = pendingItemSource

        // A refusal with any other state still stores the pending request but raises no event.
        when (canAdd.second) {
            AddToCartState.NOT_MULTI_STORE_ITEM -> {
                notMultiStoreEvent.call()
            }
            AddToCartState.MAX_BRAND_LIMIT -> {
                maxBrandLimitEvent.call()
            }
            else -> {
            }
        }

        return true
    }

    fun onBrandHighlightedItemsScrolled(brand: Brand, list: List<BrandHighlightedItems>, start: Int, end: Int) {
        execute {
            // start and end are an inclusive visible range and -1 means nothing visible; start 2
            // and end 4 give subList(2, 5), that is items 2, 3 and 4.
            if (start != -1 && end != -1) {
                menuCategoryEventTracker.trackBrandItems(brand to list.subList(start, end + 1), start)
            }
        }
    }

    fun trackBrandHighlightedItem(
        brand: Brand,
        item: BrandHighlightedItems,
        pos: Int
    ) {
        menuCategoryEventTracker.trackHighlightedItem(brand, item, pos)
    }

    fun onBrandHighlightedItemsScrolledSelect(position: Int) {
        repository.removeItem(brandHighlightedItems.value?.getOrNull(position) as Item)
    }

    fun onPizzaClicked(pizza: Pizza, pizzaStyle: PizzaStyle) {
        pizzaListEventTracker.trackPizzaStyle(
            pizza, pizzaStyle
        )
    }

    fun getBrandBanner() {
        // Needs the brand's alias; without a brand or alias the banner is left as it is.
        brand.value?.alias?.let { alias ->
            execute {
                getTransitionBrandBannerUseCase.getBanners(alias, false)
                    .catch {
                        // A failed banner flow clears the banner; postValue is used here and below
                        // because it may be called from any thread.
                        banner.postValue(null)
                    }
                    .collect {
                        // Only the first banner of each emission is kept, or null when the
                        // emission is empty.
                        banner.postValue(it.firstOrNull())
                    }
            }
        }
    }

    fun trackScreenView(activity: Activity) {
        menuCategoryEventTracker.trackScreen(
            activity,
            ScreenViewEvent(activity.javaClass.simpleName)
        )
    }

    override fun loadCategories(brandId: Int) {
        loading.value = true
        repository.loadCategories(brandId, {
            // A null or empty result falls back to the brand's own menu, or to an empty list
            // without a brand.
            if (it == null || it.isEmpty()) {
                categories.value = brand.value?.menu ?: emptyList()
            } else {
                categories.value = it
            }

            categories.value?.let { list ->
                for ((index, category) in list.withIndex()) {
                    // Loads complete asynchronously, so the check uses the index rather than
                    // completion order: onCategorySelected(0) fires when the last-indexed category
                    // loads, whether or not the others have finished.
                    loadCategory(category, brandId) {
                        if (index == list.size - 1) {
                            onCategorySelected(0)
                        }
                    }
                }
            }
        }, {
            handleError(it)
        })
    }

    private fun loadCategory(category: Category, brandId: Int?, callback: () -> Unit) {
        // A type outside these five never calls back and never sets isLoaded, so
        // allCategoriesLoaded stays false while such a category is in the list.
        when (category.type) {
            ConfigKeys.halfNHalfPizzaType -> {
                val id = category.id
                // Without a brand id the method returns with no load and no callback; the other
                // branches do the same.
                val brandIdValue = brandId ?: return
                loading.value = true
                // This branch and the next differ only in the fourth argument to loadPizzas. The
                // entry is matched by both id and name, and the list is reassigned so LiveData
                // emits.
                repository.loadPizzas(true, id, brandIdValue, true, { pizzas: List<Pizza>? ->
                    categories.value = categories.value?.apply {
                        find { data ->
                            data.id == id && data.name == category.name
                        }?.let {
                            it.pizzas = pizzas
                            // Only pizzas whose flag is exactly true count as eligible; a null
                            // flag excludes the pizza.
                            it.halfPanPizzas = pizzas?.filter { pizza ->
                                pizza.isHalfnHalfEligable == true
                            }
                            it.isLoaded = true
                        }
                    }
                    loading.value = false
                    callback()
                }, {
                    handleCategoryError(id, it)
                })
            }
            ConfigKeys.pizzaType -> {
                val id = category.id
                val brandIdValue = brandId ?: return
                loading.value = true
                repository.loadPizzas(
                    true,
                    id,
                    brandIdValue,
                    false,
                    { pizzas: List<Pizza>? ->
                        categories.value =
                            categories.value?.apply {
                                find { rs -> rs.id == id && rs.name == category.name }
                                    ?.let {
                                        it.pizzas = pizzas
                                        it.halfPanPizzas = pizzas?.filter { pizza ->
                                            pizza.isHalfnHalfEligable == true
                                        }
                                        it.isLoaded = true
                                    }
                            }
                        loading.value = false
                        callback()
                    }, {
                        handleCategoryError(id, it)
                    }
                )
            }
            ConfigKeys.productType -> {
                val id = category.id
                val brandIdValue = brandId ?: return

                loading.value = true
                // Product categories store only products; promotions stay as they were.
                repository.loadProducts(id, brandIdValue, { rs ->
                    categories.value =
                        categories.value?.apply {
                            find { data -> data.id == id && data.name == category.name }
                                ?.let {
                                    it.products = rs
                                    it.isLoaded = true
                                }
                        }
                    loading.value = false
                    callback()
                }, {
                    handleCategoryError(id, it)
                })
            }
            ConfigKeys.promotionType -> {
                val id = category.id
                val brandIdValue = brandId ?: return
                loading.value = true
                // Promotion categories store only promotions; the mixed type below fills both
                // lists from one call.
                repository.loadPromotions(id, brandIdValue, { promotions ->
                    categories.value =
                        categories.value?.apply {
                            find { rs -> rs.id == id && rs.name == category.name }
                                ?.let {
                                    it.promotions = promotions
                                    it.isLoaded = true
                                }
                        }
                    loading.value = false
                    callback()
                }, {
                    handleCategoryError(id, it)
                })
            }
            ConfigKeys.promotionProductType -> {
                val id = category.id
                val brandIdValue = brandId ?: return
                loading.value = true
                repository.loadPromotionsAndProducts(
                    id,
                    brandIdValue,
                    { promotions, products ->
                        categories.value =
                            categories.value?.apply {
                                find { rs -> rs.id == id && rs.name == category.name }
                                    ?.let {
                                        it.products = products
                                        it.promotions = promotions
                                        it.isLoaded = true
                                    }
                            }
                        loading.value = false
                        callback()
                    }, {
                        handleCategoryError(id, it)
                    })
            }
        }
    }

    // Failed categories are marked loaded, matched by id only, so allCategoriesLoaded can still
    // turn true; the callback is not run, so a failure on the last category skips
    // onCategorySelected(0).
    private fun handleCategoryError(categoryId: Int, handler: ErrorResponse?) {
        categories.value =
            categories.value?.apply {
                find { rs -> rs.id == categoryId }?.isLoaded = true
            }

        handleError(handler)
    }

    // Same lookup as getHighlightedQuantity, under the name another caller uses.
    fun getProductQuantityOfPosition(position: Int) = getHighlightedQuantity(position)

    fun allCategoriesLoaded(): LiveData<Boolean> {
        return allCategoriesLoaded
    }

    // Read straight from the cart-count provider each time, not cached here.
    fun getCartItemCount() = getCartItemCountUseCase.getCartItemCount()

    // Members CategoryActivity calls under these names.

    // The user confirmed emptying the cart: the cart is cleared and its observers get the new list.
    fun clearCart() {
        // Clears the whole cart without touching the pending request fields.
        repository.clearCart()
        cartItemList.refresh()
    }

    // Raises the max-brand event when the cart already holds the most brands and this brand is
    // not one of them.
    fun checkReachedMax() {
        // Only MAX_BRAND_LIMIT raises an event here; an allowed add or any other reason does
        // nothing.
        if (isAddProductToCartUseCase.invoke(brand.value?.id).second == AddToCartState.MAX_BRAND_LIMIT) {
            maxBrandLimitEvent.call()
        }
    }

    // The multi-brand notice is shown for a brand that may share the cart with other brands.
    val shouldShowBrandNotice: Boolean
        get() = brand.value?.isShowMultiBrandFlag ?: false

    // Same as getBrandBanner, so it also does nothing without a brand alias.
    fun fetchBrandBanner() = getBrandBanner()

    fun trackViewMenuCategory(activity: Activity) = trackScreenView(activity)

    // Same as getCartItemCountOf, which asks the repository for the item's cart quantity.
    fun getHighlightedItemCartQuantity(item: BrandHighlightedItems): Int = getCartItemCountOf(item)

    // A highlighted item's count went to zero: it leaves the cart.
    fun onBrandHighlightedItemClicked(position: Int) = onBrandHighlightedItemsScrolledSelect(position)

    // The brand's opening time with the kitchen preparation time added (see formatPrice).
    fun formatOpenTime(openedTime: String?): String = formatPrice(openedTime)

}
