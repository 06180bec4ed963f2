/*
 * Builds the view_promotion analytics event, matching the select_promotion event key for key. The
 * sealed base starts its map with creative_slot and items. Its nested classes decide which
 * optional fields are set, and all but one fix the slot text. Each read of parameters adds only
 * the optional fields that are non-null, so absent details never show up as keys.
 */
package analytics.events

import analytics.AnalyticsEvent

sealed class ViewPromotionEvent(
    creativeSlot: String,
    items: List<Map<String, Any>>,
    private val creativeName: String? = null,
    private val promotionName: String? = null,
    private val promotionId: String? = null,
    private val target: String? = null,
    private val slideNumber: Int? = null,
    private val code: String? = null,
    private val expiry: String? = null,
    private val itemBrand: String? = null,
) : AnalyticsEvent {
    /**
     * creative_slot and items are inserted first and kept in insertion order; items is a plain
     * constructor argument used only here.
     */
    private val params: MutableMap<String, Any> = mutableMapOf(
        "creative_slot" to creativeSlot,
        "items" to items
    )

    /**
     * Mutates and returns the one stored map. Optional keys are added in a fixed order,
     * creative_name through item_brand, and repeated reads only rewrite identical values because
     * the fields are vals.
     */
    override val parameters: Map<String, Any>
        get() {
            creativeName?.let { params["creative_name"] = it }
            promotionName?.let { params["promotion_name"] = it }
            promotionId?.let { params["promotion_id"] = it }
            target?.let { params["target"] = it }
            code?.let { params["code"] = it }
            expiry?.let { params["expiry"] = it }
            slideNumber?.let { params["slide_number"] = it }
            itemBrand?.let { params["item_brand"] = it }
            return params
        }

    /**
     * All four variants share this name, so creative_slot and the set of optional keys are what
     * distinguish them.
     */
    override val eventName: String
        get() = "view_promotion"

    /**
     * Takes the slot from the caller and fills creative name, promotion id and name, and brand,
     * leaving target, code, expiry and slide number out of the map.
     */
    class ViewCreativePromotionEvent(
        creativeSlot: String,
        creativeName: String,
        promotionId: String,
        promotionName: String,
        itemBrand: String,
        items: List<Map<String, Any>>
    ) : ViewPromotionEvent(
        creativeSlot = creativeSlot,
        creativeName = creativeName,
        promotionId = promotionId,
        promotionName = promotionName,
        itemBrand = itemBrand,
        items = items,
    )

    // The first parameter is ignored; the slot is fixed for this event.
    class ViewBrandPageEvent(
        creativeSlot: String? = null,
        promotionName: String,
        items: List<Map<String, Any>>
    ) : ViewPromotionEvent(
        creativeSlot = "Brand page Scroll view",
        promotionName = promotionName,
        items = items
    )

    // The first parameter is ignored; the slot is fixed for this event.
    class ViewHomeSliderEvent(
        creativeSlot: String? = null,
        items: List<Map<String, Any>>,
        promotionId: String,
        target: String,
        slideNumber: Int
    ) : ViewPromotionEvent(
        creativeSlot = "Home Slider",
        promotionId = promotionId,
        target = target,
        slideNumber = slideNumber,
        items = items
    )

    /**
     * Uses the fixed slot "Deals Of The Day". For example, promotionName "P", target "T", code
     * "C", expiry "E" and slideNumber 2 yield creative_slot, items, promotion_name, target, code,
     * expiry and slide_number.
     */
    class ViewDealsEvent(
        items: List<Map<String, Any>>,
        promotionName: String,
        target: String,
        code: String,
        expiry: String,
        slideNumber: Int
    ) : ViewPromotionEvent(
        creativeSlot = "Deals Of The Day",
        promotionName = promotionName,
        target = target,
        code = code,
        expiry = expiry,
        items = items,
        slideNumber = slideNumber
    )
}
