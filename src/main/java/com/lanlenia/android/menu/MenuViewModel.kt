/*
 * Backs the menu screen by loading deals, highlighted brands, featured brands and banners through
 * use-case flows and repository callbacks, and by exposing each result through LiveData or
 * one-shot SingleLiveEvent holders that the screen observes. Flow results arrive by postValue
 * inside execute blocks. Callback results such as addresses, brand lists and product, pizza or
 * promotion lookups are set directly or posted. Location handling has two stages: selectAddress
 * resolves a device location and falls back to a coordinate search in resolveDeliveryLocation, and
 * loadBrandsForLocation then reloads brands for whichever location was stored. Scroll and click
 * handlers reuse the cached highlight lists and the current LiveData contents to build analytics
 * parameters.
 */
package com.lanlenia.android.menu

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.ScreenViewEvent
import app.analytics4.FirebaseAnalyticsTracker
import app.brand.BrandDelegate
import app.mainmenu.AddressSelector
import app.mainmenu.AnalyticsTracker
import app.mainmenu.AppDataSource
import app.mainmenu.MenuFragment
import app.menu.domain.DealsUseCase
import app.menu.domain.FeaturedBrandsUseCase
import app.menu.domain.HighlightedBrandsUseCase
import app.menu.domain.MenuBannersUseCase
import app.menu.domain.MenuCategoriesUseCase
import app.menu.mapping.NewItemUiModel
import app.menu.mapping.RecommendedMenuUiModel
import app.menu.mapping.mapToNewItemUiModels
import app.menu.mapping.mapToRecommendedMenuUiModels
import app.menu.mapping.mapToTodayDealsUiModels
import app.resource.SingleLiveEvent
import app.state.provider.CartItemCountProvider
import app.util.buildAndroidKey
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.util.ScopeProvider
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.menu.entity.Banner
import com.lanlenia.android.menu.entity.PromotionBanner
import com.lanlenia.android.menu.uimodel.TodayDealsUiModel
import kotlinx.coroutines.flow.catch
import viewmodel.BaseViewModel

/**
 * Implements AddressSelector through selectAddress. Every other public method is a getter, a
 * tracking trigger or a load request called from the screen.
 */
class MenuViewModel(
    private val repository: AppDataSource,
    private val menuEventTracker: AnalyticsTracker,
    private val getExclusiveItemsUseCase: DealsUseCase,
    private val getNewMenuItemsUseCase: HighlightedBrandsUseCase,
    private val getCartItemCountUseCase: CartItemCountProvider,
    private val getBannerGroupsUseCase: MenuBannersUseCase,
    private val getRecommendedMenuUseCase: FeaturedBrandsUseCase,
    private val getBrandDelegateListUseCase: MenuCategoriesUseCase,
    application: Application,
    dispatchersProvider: ScopeProvider
) : BaseViewModel(application, dispatchersProvider), AddressSelector {

    private val banners = MutableLiveData<List<Banner>>()
    private val promotionBanners = MutableLiveData<List<PromotionBanner>>()
    /**
     * Set to true when loadAllBanners starts and to false on each banner emission.
     */
    private val allBannersLoading = SingleLiveEvent<Boolean>()
    private val loading = SingleLiveEvent<Boolean>()
    private val brands = SingleLiveEvent<List<Brand>>()
    private val location = SingleLiveEvent<Location>()
    private val locationError = SingleLiveEvent<Boolean>()
    /**
     * The three selection events carry the fetched entity together with the Source passed by the
     * caller, so the screen knows where the selection came from.
     */
    private val promotionSelection = SingleLiveEvent<Pair<Promotion, Source>>()
    private val productSelection = SingleLiveEvent<Pair<Product, Source>>()
    private val pizzaSelection = SingleLiveEvent<Triple<Pizza, Boolean, Source>>()
    private val todayDeals = MutableLiveData<List<TodayDealsUiModel>>()
    private val newMenuItems = MutableLiveData<List<NewItemUiModel>>()
    private val recommendedItems = MutableLiveData<List<RecommendedMenuUiModel>>()
    private val bannerMessage: MutableLiveData<Pair<String, Source>> = SingleLiveEvent()

    /**
     * Holds the raw highlight list in the same order as newMenuItems, so list positions from the
     * screen can index straight into it in the click and scroll handlers.
     */
    private var newMenuHighlights: List<BrandHighlightedItems> = emptyList()
    private var recommendedHighlights: List<BrandHighlightedItems> = emptyList()
    /**
     * Read only by isBrandValid. It is set once in init from hasActiveOrder and widens which
     * brands count as enabled.
     */
    private var allowExpiredBrandsList = false

    /**
     * Brands and the expired-brands flag are set before the three fetches start. The fetches are
     * launched back to back, with no ordering between their results.
     */
    init {
        brands.value = repository.getBrands() ?: emptyList()
        allowExpiredBrandsList = repository.hasActiveOrder()
        fetchExclusiveItems()
        fetchNewMenuItems()
        fetchRecommendedMenus()
    }

    /**
     * Returns null unless both coordinates are present, so selectAddress passes null to
     * resolveLocation when either one is missing.
     */
    private fun createLocation(latitude: Double?, longitude: Double?): android.location.Location? {
        if (latitude == null || longitude == null) return null
        return android.location.Location("tempLocation").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
    }

    private fun fetchExclusiveItems() {
        execute {
            getExclusiveItemsUseCase
                .getDeals()
                .catch { handleException(it) }
                .collect { deals1 -> todayDeals.postValue(deals1.mapToTodayDealsUiModels()) }
        }
    }

    private fun fetchNewMenuItems() {
        execute {
            // Cleared before collecting, so a scroll or click during the reload sees an empty list
            // rather than stale positions.
            newMenuHighlights = emptyList()
            getNewMenuItemsUseCase
                .getHighlightedBrands()
                .catch { handleException(it) }
                .collect { deals1 ->
                    newMenuHighlights = deals1
                    newMenuItems.postValue(newMenuHighlights.mapToNewItemUiModels())
                }
        }
    }

    private fun fetchRecommendedMenus() {
        execute {
            getRecommendedMenuUseCase
                .getFeaturedBrands()
                .catch { handleException(it) }
                .collect { deals1 ->
                    recommendedHighlights = deals1
                    recommendedItems.postValue(recommendedHighlights.mapToRecommendedMenuUiModels())
                }
        }
    }

    /**
     * CLOSED depends only on the active-order flag, and OUT_OF_AREA or OUT_OF_SERVICE always give
     * false. Any other reason, or null, gives isValid OR the flag. For example, reason null with
     * isValid false and no active order gives false.
     */
    private fun isBrandValid(invalidReason: Brand.InvalidReason?, isValid: Boolean): Boolean {
        return when (invalidReason) {
            Brand.InvalidReason.CLOSED -> allowExpiredBrandsList
            Brand.InvalidReason.OUT_OF_AREA, Brand.InvalidReason.OUT_OF_SERVICE -> false
            else -> isValid || allowExpiredBrandsList
        }
    }

    fun setCartItemSaved(isSaved: Boolean) {
        repository.setOrderingEnabled(isSaved)
    }

    fun trackSignedInState() {
        menuEventTracker.trackEmptyEvent(isUserSignedIn)
    }

    /**
     * Clears both the shared isLoading and the local loading flag in both callbacks, because
     * selectAddress may have set loading before delegating here.
     */
    fun resolveDeliveryLocation(latitude: Double, longitude: Double, className: String, index: Int) {
        isLoading.value = true
        val key = className.buildAndroidKey(index)
        repository.searchLocation(latitude, longitude, key, { address ->
            isLoading.value = false
            loading.value = false
            // A blank name is replaced by the concatenated address. The coordinates are
            // overwritten with the searched ones before the address is saved as the selected
            // address.
            if (address != null) {
                if (address.name.isNullOrBlank()) {
                    address.name = address.concatenatedAddress
                }
                address.latitude = latitude
                address.longitude = longitude
                repository.setSelectedAddress(address)
            }
            // Set even when the search returned null, so observers receive a null location in that
            // case.
            location.value = address
        }, {
            isLoading.value = false
            loading.value = false
            locationError.value = true
        })
    }

    //Triggers
    fun onBannerClicked(banner: Banner, index: Int) {
        menuEventTracker.trackBannerClick(banner, index)
    }

    //Data operations
    fun loadAllBanners() {
        // Posting is used for both the loading flag and the banners because the work runs inside
        // execute.
        execute {
            allBannersLoading.postValue(true)
            getBannerGroupsUseCase
                .getBanners()
                .catch {
                    handleException(it)
                }.collect {
                    allBannersLoading.postValue(false)
                    banners.postValue(it)
                }
        }
    }

    fun onBrandClicked(brand: Brand) {
        menuEventTracker.trackBrandSelected(brand)
    }

    fun getBannerUrl(index: Int): String {
        // Returns an empty string when banners are not loaded yet, the index is out of range or
        // the banner has no image path.
        return banners.value?.getOrNull(index)?.imagePath.orEmpty()
    }

    fun getBannerCount(): Int {
        return banners.value?.size ?: 0
    }

    fun getBanners() = banners

    fun getBrandAt(pickupType: Int): Brand? {
        // Same repository lookup as findBrand, but with a category id of -1.
        return repository.getBrand(-1, pickupType)
    }

    fun findBrand(categoryId: Int, pickupType: Int?): Brand? {
        return repository.getBrand(categoryId, pickupType)
    }

    fun isBrandEnabled(pickupType: Int): Boolean {
        // A pickup type with no matching brand counts as enabled.
        val brand = getBrandAt(pickupType) ?: return true
        return isBrandValid(brand.invalidReason, brand.valid)
    }

    fun findBrandDelegate(brand: Brand): BrandDelegate? {
        // Fetches the category list on every call and returns the first delegate whose brandId
        // equals the brand id, or null if none matches.
        return getBrandDelegateListUseCase
            .getCategories()
            .firstOrNull { it.brandId == brand.id }
    }

    fun getBrands(): SingleLiveEvent<List<Brand>> = brands

    fun loadBrandsForLocation() {
        // Does nothing, and does not touch the loading state, until a location has been stored by
        // selectAddress, resolveDeliveryLocation or setLocation.
        val currentLocation = location.value ?: return
        isLoading.value = true
        repository.fetchBrandsNearby(
            currentLocation.latitude ?: 0.0, currentLocation.longitude ?: 0.0, { brandList ->
                isLoading.value = false
                // A null result still replaces the brands with an empty list, but the
                // brands-for-address event is tracked only for a real list.
                brands.value = brandList ?: emptyList()
                if (brandList != null) {
                    menuEventTracker.trackBrandsForAddress(currentLocation, brandList)
                }
            }, {
                isLoading.value = false
            })
    }

    fun getCartItemCount(): Int {
        return getCartItemCountUseCase.getCartItemCount()
    }

    fun getCartItemList(): LiveData<ArrayList<Item>> {
        return repository.getCartItemList()
    }

    fun getBannerMessage(): LiveData<Pair<String, Source>> = bannerMessage

    /**
     * Success sets the value directly, while errors go to the inherited handleError, as in the
     * three select methods below.
     */
    fun loadPromotionBanners() {
        repository.fetchPromotionBanners(
            onSuccess = { promotionBanners.value = it },
            onError = ::handleError
        )
    }

    fun getNewMenuItemsLiveData(): LiveData<List<NewItemUiModel>> = newMenuItems

    fun getNewMenuHighlights() = newMenuHighlights

    fun getPizzaSelection() = pizzaSelection

    fun selectPizza(pizzaId: Int, categoryId: Int, brandId: Int, source: Source) {
        isLoading.value = true
        // The Boolean in the posted triple is true only when categoryId equals 86.
        repository.fetchPizza(categoryId, pizzaId, brandId, { pizza ->
            pizzaSelection.postValue(
                Triple(
                    pizza, categoryId == 86, source
                )
            )
            // isLoading is cleared only on success. The failure path goes straight to handleError.
            isLoading.value = false
        }, ::handleError)
    }

    fun selectProduct(productId: Int, categoryId: Int, brandId: Int, source: Source) {
        isLoading.value = true
        repository.fetchProduct(categoryId, productId, brandId, {
            productSelection.postValue(Pair(it, source))
            isLoading.value = false
        }, ::handleError)
    }

    fun getProductSelection() = productSelection

    fun getPromotionBanners() = promotionBanners

    fun selectPromotion(promotionId: Int, categoryId: Int, brandId: Int, source: Source) {
        isLoading.value = true
        repository.fetchPromotion(categoryId, promotionId, brandId, {
            promotionSelection.postValue(Pair(it, source))
            isLoading.value = false
        }, ::handleError)
    }

    fun getPromotionSelection() = promotionSelection

    fun getRecommendedItemsLiveData(): LiveData<List<RecommendedMenuUiModel>> = recommendedItems

    /**
     * Uses three branches in order. A resolved address is stored and clears the error. Otherwise,
     * if both coordinates exist, the coordinate search in resolveDeliveryLocation runs. Otherwise
     * an error is flagged.
     */
    override fun selectAddress(latitude: Double?, longitude: Double?, className: String, index: Int) {
        loading.value = true
        repository.resolveLocation(createLocation(latitude, longitude), { address ->
            when {
                address != null -> {
                    location.value = address
                    locationError.value = false
                }

                latitude != null && longitude != null -> {
                    resolveDeliveryLocation(latitude, longitude, className, index)
                }

                else -> {
                    locationError.value = true
                }
            }
            // Cleared after the when block. In the fallback branch, resolveDeliveryLocation clears
            // it again in its own callbacks.
            loading.value = false
        }, {
            loading.value = false
            locationError.value = true
        })
    }

    fun getLocation(): SingleLiveEvent<Location> = location

    fun getCurrentLocation(): Location? {
        return repository.getSelectedAddress()
    }

    fun getTodayDealsLiveData(): LiveData<List<TodayDealsUiModel>> = todayDeals

    fun getLoading() = loading

    fun isLocationEnabled(): Boolean = repository.isOrderInProgress()

    fun getAllBannersLoading() = allBannersLoading

    fun hasMultiBrandAllowed(): Boolean {
        // True only if at least one brand has the flag exactly true. Null or unloaded brands give
        // false.
        return brands.value?.any { it.isAllowMultiBrand == true } ?: false
    }

    fun getLocationError() = locationError

    fun isCartValid(): Boolean {
        return repository.isDelivery()
    }

    val isUserSignedIn: Boolean
        get() = repository.isSignedIn()

    //Triggers
    fun onBannerSelected(position: Int) {
        // Out-of-range positions are ignored. A message is emitted only for banners with a
        // non-empty url, but the click is tracked either way.
        val banner = banners.value?.getOrNull(position) ?: return
        onBannerClicked(banner, position)
        val bannerUrl = banner.url
        if (!bannerUrl.isNullOrEmpty()) {
            bannerMessage.value = Pair(bannerUrl, Source.HeroBanner)
        }
    }

    fun onBannerShown(position: Int) {
        val banner = banners.value?.getOrNull(position) ?: return
        // Tracks the banner shown at this position through the promotion-banner event.
        menuEventTracker.trackPromotionBannerClick(banner, position)
    }

    fun onNewMenuBrandItemClicked(
        index: Int,
        brand: Brand,
    ) {
        // The index addresses newMenuHighlights, while the category is looked up in the menu of
        // the brand passed in. An unknown index tracks nothing.
        val highlightedItems = newMenuHighlights.getOrNull(index) ?: return
        val category: Category? = brand.menu?.find { it.id == highlightedItems.categoryId }
        val categoryName = category?.nameEn.orEmpty()
        val brandName = brand.nameEn.orEmpty()
        menuEventTracker.trackItemList(
            "New Menu", listOf(
                FirebaseAnalyticsTracker.brandHighlightedParams(
                    item = highlightedItems,
                    index = index,
                    categoryName = categoryName,
                    brandName = brandName
                )
            )
        )
    }

    fun onNewItemsScrolled(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        // -1 means no visible item, so nothing is tracked.
        if (firstVisiblePosition == -1 || lastVisiblePosition == -1) {
            return
        }
        execute {
            // Both positions are inclusive. For example, first 2 and last 4 take three items,
            // tracked with indexes 2, 3 and 4.
            val items = newMenuHighlights.subList(firstVisiblePosition, lastVisiblePosition + 1)
            menuEventTracker.trackNamedItems(
                "New Menu", items.mapIndexed { index, item ->
                    val brand: Brand? = brands.value?.firstOrNull { it.id == item.brandId }
                    val category: Category? = brand?.menu?.find { it.id == item.categoryId }
                    val catName: String = category?.nameEn.orEmpty()
                    val brandName = brand?.nameEn.orEmpty()
                    return@mapIndexed FirebaseAnalyticsTracker.brandHighlightedParams(
                        item = item,
                        index = index + firstVisiblePosition,
                        categoryName = catName,
                        brandName = brandName
                    )
                })
        }
    }

    fun markRecommendationsSeen(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        if (firstVisiblePosition == -1 || lastVisiblePosition == -1) {
            return
        }
        execute {
            // Returns when featured items have not been loaded or the list is empty.
            val featuredItems = recommendedItems.value?.takeIf { it.isNotEmpty() } ?: return@execute
            var offset = 0
            val list = featuredItems.subList(firstVisiblePosition, lastVisiblePosition + 1)
                .map { featuredItem ->
                    val brand: Brand? = brands.value?.find { it.id == featuredItem.brandId }

                    // Mutates the shared UI models in place, filling the same fields that
                    // bindRecommendedItem sets.
                    featuredItem.title = featuredItem.titleEn
                    featuredItem.brandName = brand?.nameEn.orEmpty()
                    val category: Category? =
                        brand?.menu?.find { it.id == featuredItem.categoryId }
                    featuredItem.categoryName = category?.nameEn.orEmpty()

                    // apply returns the value before offset is incremented, so the indexes run
                    // first+0, first+1 and so on. For example, first 3 and last 5 give 3, 4 and 5.
                    return@map FirebaseAnalyticsTracker.orderItemParams(
                        item = featuredItem, index = (firstVisiblePosition + offset).apply { offset++ })
                }
            menuEventTracker.trackRecommendedMenu(list)
        }
    }

    fun onTodayDealsScrolled(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        execute {
            // The deals null-check runs before the -1 check, and both exit inside the execute
            // block.
            val todayDealsList = todayDeals.value ?: return@execute
            if (firstVisiblePosition == -1 || lastVisiblePosition == -1) {
                return@execute
            }
            // Each visible deal is tracked as its own promotion event, with its absolute list
            // index.
            todayDealsList.subList(firstVisiblePosition, lastVisiblePosition + 1)
                .forEachIndexed { index, item ->
                    menuEventTracker.trackPromotion(
                        listOf(FirebaseAnalyticsTracker.todayDealsParams(item)),
                        item.title,
                        item.buttonLink,
                        item.code,
                        item.validUntilText,
                        index + firstVisiblePosition
                    )
                }
        }
    }

    fun bindRecommendedItem(
        uiModel: RecommendedMenuUiModel,
        index: Int,
        brand: Brand,
    ) {
        // Fills the display fields before tracking, so the tracked model carries the English
        // title, the brand name and the category name. The category name is empty if the brand
        // menu lacks the category.
        uiModel.title = uiModel.titleEn
        uiModel.brandName = brand.nameEn.orEmpty()
        val category = brand.menu?.find { it.id == uiModel.categoryId }
        uiModel.categoryName = category?.nameEn.orEmpty()
        menuEventTracker.trackRecommendedItem(uiModel, index)
    }

    fun setMultiBrandAllowed(isMultiBrandAllowed: Boolean) {
        repository.setMenuLoading(isMultiBrandAllowed)
    }

    fun trackScreenView(activity: Activity) {
        // The screen name is the simple class name of MenuFragment, not a fixed string.
        val screenName: String = MenuFragment::class.java.simpleName
        menuEventTracker.trackScreen(activity, ScreenViewEvent(screenName))
    }

    /**
     * Lets the caller store a location directly, which loadBrandsForLocation then reads.
     */
    fun setLocation(location: Location) {
        this.location.value = location
    }
}
