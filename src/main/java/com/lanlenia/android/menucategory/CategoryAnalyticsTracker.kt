/*
 * Builds analytics events for a brand page and a category's item list and passes each one to the
 * injected AnalyticsManager. The brand banner select and view events are built the same way: the
 * brand alias is formatted into an item name, that name fills three of the event's text arguments,
 * and one parameter map reports index 1. Highlighted items get their parameters from
 * FirebaseAnalyticsTracker.brandHighlightedParams with an empty category name, and a batch of them
 * sends one view event per item. A category view gathers the category's item lists by type, drops
 * duplicates by item id and sends one item-list event. No state is kept between calls.
 */
package com.lanlenia.android.menucategory

import analytics.AnalyticsManager
import com.lanlenia.android.common.TextFormatter
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.BrandHighlightedItems
import com.lanlenia.android.common.entity.Category
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.menu.entity.Banner
import app.common.ConfigKeys
import analytics.events.SelectPromotionEvent.SelectBrandPageEvent
import analytics.events.SelectPromotionEvent.SelectCreativePromotionEvent
import analytics.events.ViewPromotionEvent.ViewBrandPageEvent
import analytics.events.ViewPromotionEvent.ViewCreativePromotionEvent
import analytics.events.ViewItemListEvent
import app.ui2.BaseScreenTracker
import app.analytics4.FirebaseAnalyticsTracker
import app.util.stripImagesPrefix

/**
 * Sends analytics events for brand banners, highlighted brand items and category item lists.
 */
class CategoryAnalyticsTracker(private val analyticsManager: AnalyticsManager) :
    BaseScreenTracker(analyticsManager) {

    fun trackBrandBanner(brand: Brand, banner: Banner) {
        // A null alias becomes an empty string before formatting, so the item name is never null.
        val itemName = TextFormatter.format(brand.alias.orEmpty(), false).text()
        // The single parameter map always reports index 1, whatever banner is passed.
        val parameters = mapOf<String, Any>(
            "item_name" to itemName,
            "index" to 1,
            "item_category" to brand.nameEn.orEmpty()
        )
        val imagePath = banner.imagePath.orEmpty()
        val itemId = brand.slug.orEmpty()
        // The image path has its images prefix removed by stripImagesPrefix, and the brand slug,
        // or an empty string when it is null, becomes the item id.
        val event = SelectCreativePromotionEvent(
            itemName,
            imagePath.stripImagesPrefix(),
            itemName,
            itemName,
            itemId,
            listOf(parameters)
        )
        analyticsManager.track(event)
    }

    fun trackHighlightedItem(brand: Brand, item: BrandHighlightedItems, index: Int) {
        // The caller's index is passed through unchanged, and the brand name doubles as the
        // promotion name below.
        val highlighted = FirebaseAnalyticsTracker.brandHighlightedParams(
            item,
            index,
            categoryName = "",
            brandName = brand.name
        )
        val event = SelectBrandPageEvent(
            promotionName = brand.name,
            items = listOf(highlighted)
        )
        analyticsManager.track(event)
    }

    /**
     * Builds exactly the same arguments as trackBrandBanner but sends a
     * ViewCreativePromotionEvent, so the two methods stay consistent only if they are edited
     * together.
     */
    fun trackBrandBannerAlt(brand: Brand, banner: Banner) {
        val itemName = TextFormatter.format(brand.alias.orEmpty(), false).text()
        val parameters = mapOf<String, Any>(
            "item_name" to itemName,
            "index" to 1,
            "item_category" to brand.nameEn.orEmpty()
        )
        val imagePath = banner.imagePath.orEmpty()
        val itemId = brand.slug.orEmpty()
        val event = ViewCreativePromotionEvent(
            itemName,
            imagePath.stripImagesPrefix(),
            itemName,
            itemName,
            itemId,
            listOf(parameters)
        )
        analyticsManager.track(event)
    }

    fun trackBrandItems(brandAndItems: Pair<Brand, List<BrandHighlightedItems>>, start: Int) {
        val brand = brandAndItems.first
        // The start value offsets each position: with start 4 and three items, the items get
        // indexes 4, 5 and 6.
        val indexed = brandAndItems.second.mapIndexed { index, item ->
            FirebaseAnalyticsTracker.brandHighlightedParams(item, start + index, "", brand.name)
        }
        // One ViewBrandPageEvent is sent per item, each carrying a one-element list, so an empty
        // item list sends nothing.
        indexed.forEach {
            analyticsManager.track(ViewBrandPageEvent(promotionName = brand.name, items =
            listOf(it)
            ))
        }
    }

    fun trackCategoryView(category: Category, brandName: String) {
        val items = mutableListOf<Any>()
        // Pizza and half-pan types both collect pizzas and half-pan pizzas, and product and
        // secondary-product types both collect products. Any other type leaves the list empty, and
        // the event is still sent.
        when (category.type) {
            ConfigKeys.pizzaType, ConfigKeys.halfPanPizzaType -> {
                category.pizzas?.let { items.addAll(it) }
                category.halfPanPizzas?.let { items.addAll(it) }
            }
            ConfigKeys.productType -> {
                category.products?.let { items.addAll(it) }
            }
            ConfigKeys.promotionType -> {
                category.promotions?.let { items.addAll(it) }
            }
            ConfigKeys.secondaryProductType -> {
                category.products?.let { items.addAll(it) }
            }
        }
        // distinctBy keeps the first element for each item id, so an item found in both pizza
        // lists is counted once. Every collected element must be an Item, or the cast throws
        // ClassCastException.
        val params = FirebaseAnalyticsTracker.itemsParams(
            items.distinctBy { (it as Item).getItemId() },
            category.nameEn.orEmpty(),
            brandName
        )

        // A null English category name is sent as an empty string, both here and in the params.
        val event = ViewItemListEvent(category.nameEn.orEmpty(), params)
        analyticsManager.track(event)
    }
}
