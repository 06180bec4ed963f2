/*
 * Turns main-menu user actions and views into analytics events and sends them through the
 * AnalyticsManager it was built with. Every method builds one event object and calls track once.
 * No state is kept between calls, so the methods can be called in any order. Null entity fields
 * are replaced with 0.0 or empty strings before sending.
 */
package app.mainmenu

import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.menu.entity.Banner

import analytics.AnalyticsManager
import app.home.analytics.HomeAvailableBrandsEvent
import app.home.analytics.HomeSelectBrandEvent
import app.home.analytics.HomeSelectDeliveryAddressInputEvent
import app.analytics4.FirebaseAnalyticsTracker.ItemTrackingMapper.orderItemsParams
import app.menu.mapping.RecommendedMenuUiModel
import app.ui2.BaseScreenTracker

import analytics.EventTracker
import analytics.events.SelectItemEvent
import analytics.events.SelectPromotionEvent
import analytics.events.ViewItemListEvent
import analytics.events.ViewPromotionEvent

class AnalyticsTracker(
    analyticsManager: AnalyticsManager,
    appsFlyerEventTracker: EventTracker
) : BaseScreenTracker(analyticsManager) {

    /**
     * A private copy of the constructor parameter lets the tracking methods reach the manager
     * directly; the base tracker receives the same instance.
     */
    private val analyticsManager = analyticsManager

    fun trackEmptyEvent(isOrderingEnabled: Boolean) {
        analyticsManager.track(HomeSelectDeliveryAddressInputEvent())
    }

    fun trackBrandSelected(brand: Brand) {
        analyticsManager.track(HomeSelectBrandEvent(brand.id, brand.name))
    }

    /**
     * Missing coordinates become 0.0 and missing address parts become empty strings. The brand map
     * is keyed by name, so if two brands share a name, only the later one's valid flag is kept.
     */
    fun trackBrandsForAddress(address: Location, brands: List<Brand>) {
        analyticsManager.track(
            HomeAvailableBrandsEvent(
                address.latitude ?: 0.0,
                address.longitude ?: 0.0,
                address.subdistrictName ?: "",
                address.districtName ?: "",
                address.provinceName ?: "",
                address.postCode ?: "",
                brands.associate { it.name to it.valid }
            )
        )
    }

    /**
     * Wraps the single model in a one-element list so that the shared item mapper builds its
     * parameters, with index passed through.
     */
    fun trackRecommendedItem(uiModel: RecommendedMenuUiModel, index: Int) {
        analyticsManager.track(SelectItemEvent(
            name = "Recommended Menu",
            items = listOf(uiModel).orderItemsParams(index)
        ))
    }

    fun trackItemList(name: String, items: List<Map<String, Any>>) {
        analyticsManager.track(SelectItemEvent(
            name = name, items = items
        ))
    }

    /**
     * Sends a select-promotion slider event. The banner id, or an empty string if it is null,
     * serves as both the item name and the promotion id.
     */
    fun trackBannerClick(banner: Banner, position: Int) {
        analyticsManager.track(
            SelectPromotionEvent.SelectHomeSliderEvent(
                items = arrayListOf(mapOf("item_name" to (banner.bannerId ?: ""))), promotionId = banner.bannerId
                    ?: "", target = banner.url ?: "", slideNumber = position
            )
        )
    }

    fun trackNamedItems(name: String, items: List<Map<String, Any>>) {
        analyticsManager.track(
            ViewItemListEvent(
                name = name, items = items, category = ""
            )
        )
    }

    /**
     * Builds the same fields as trackBannerClick but sends a view-promotion slider event.
     */
    fun trackPromotionBannerClick(banner: Banner, position: Int) {
        analyticsManager.track(
            ViewPromotionEvent.ViewHomeSliderEvent(
                items = arrayListOf(mapOf("item_name" to (banner.bannerId ?: ""))), promotionId = banner.bannerId
                    ?: "", target = banner.url ?: "", slideNumber = position
            )
        )
    }

    fun trackPromotion(
        items: List<Map<String, Any>>,
        promotionName: String,
        target: String,
        code: String,
        expiry: String,
        position: Int
    ) {
        analyticsManager.track(
            ViewPromotionEvent.ViewDealsEvent(
                items,
                promotionName,
                target,
                code,
                expiry,
                position
            )
        )
    }

    /**
     * Same as trackNamedItems, with the list name fixed to Recommended Menu and the category sent
     * empty.
     */
    fun trackRecommendedMenu(mapItems: List<Map<String, Any>>) {
        analyticsManager.track(
            ViewItemListEvent(
                name = "Recommended Menu",
                items = mapItems,
                category = ""
            )
        )
    }
}
