/*
 * Sends promotion analytics for a brand banner, one event when it is selected and one when it is
 * viewed. Both methods build the same payload. The formatted brand alias fills the promotion id,
 * slot, item brand and the single item's name. The banner image path, with its images prefix
 * stripped, becomes the creative name. The slug and English name fill the promotion name and item
 * category.
 */
package com.lanlenia.android.pizza.cyvorio.orderstatus

import com.lanlenia.android.common.TextFormatter
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.menu.entity.Banner
import app.util.stripImagesPrefix
import analytics.AnalyticsManager
import analytics.events.SelectPromotionEvent
import analytics.events.ViewPromotionEvent
import app.ui2.BaseScreenTracker

class BrandBannerTracker(private val analyticsManager: AnalyticsManager) : BaseScreenTracker(analyticsManager) {

    fun trackSelectBanner(brand: Brand, banner: Banner) {
        // A null alias is formatted as an empty string rather than skipping the event.
        val brandName = TextFormatter.format(brand.alias.orEmpty(), true).formatedString

        // The one item always has index 1; a null slug, image path or English name becomes an
        // empty string.
        analyticsManager.track(
            SelectPromotionEvent.SelectCreativePromotionEvent(
                promotionId = brandName,
                creativeName = banner.imagePath.orEmpty().stripImagesPrefix(),
                creativeSlot = brandName,
                itemBrand = brandName,
                promotionName = brand.slug ?: "",
                items = listOf(
                    mapOf(
                        "item_name" to brandName,
                        "index" to 1,
                        "item_category" to brand.nameEn.orEmpty()
                    )
                )
            )
        )
    }

    /**
     * Mirrors trackSelectBanner field for field and differs only in event type, so payload changes
     * belong in both.
     */
    fun trackViewBanner(brand: Brand, banner: Banner) {
        val brandName = TextFormatter.format(brand.alias.orEmpty(), true).formatedString

        analyticsManager.track(
            ViewPromotionEvent.ViewCreativePromotionEvent(
                promotionId = brandName,
                creativeName = banner.imagePath.orEmpty().stripImagesPrefix(),
                creativeSlot = brandName,
                itemBrand = brandName,
                promotionName = brand.slug ?: "",
                items = listOf(
                    mapOf(
                        "item_name" to brandName,
                        "index" to 1,
                        "item_category" to brand.nameEn.orEmpty()
                    )
                )
            )
        )
    }
}
