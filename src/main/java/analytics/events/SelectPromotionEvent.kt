/*
 * Builds the select_promotion analytics event for several promotion placements. The sealed base
 * holds every optional field and starts its map with creative_slot and items. Each nested class
 * chooses which optional fields it fills, and three of the four also fix the slot text. Reading
 * parameters copies each non-null optional field into the same map, so fields left null never
 * appear as keys.
 */
package analytics.events

import analytics.AnalyticsEvent

sealed class SelectPromotionEvent(
    creativeSlot: String,
    private val items: List<Map<String, Any>>,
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
     * Items go in here at construction, not on read as in the cart events; mutableMapOf keeps
     * insertion order, so these two keys always come first.
     */
    private val params: MutableMap<String, Any> = mutableMapOf(
        "creative_slot" to creativeSlot,
        "items" to items
    )

    /**
     * Writes into the stored map and returns that same instance on every read; since every field
     * is a val, a second read rewrites the same values and adds no new keys.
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
     * The only variant whose slot comes from the caller; it fills the creative name, promotion id
     * and name, and brand.
     */
    class SelectCreativePromotionEvent(
        creativeSlot: String,
        creativeName: String,
        promotionId: String,
        promotionName: String,
        itemBrand: String,
        items: List<Map<String, Any>>
    ) : SelectPromotionEvent(
        creativeSlot = creativeSlot,
        creativeName = creativeName,
        promotionId = promotionId,
        promotionName = promotionName,
        itemBrand = itemBrand,
        items = items,
    )

    // The first parameter is ignored; the slot is fixed for this event.
    class SelectBrandPageEvent(
        creativeSlot: String? = null,
        promotionName: String,
        items: List<Map<String, Any>>
    ) : SelectPromotionEvent(
        creativeSlot = "Brand page Scroll view",
        promotionName = promotionName,
        items = items
    )

    // The first parameter is ignored; the slot is fixed for this event.
    class SelectHomeSliderEvent(
        creativeSlot: String? = null,
        items: List<Map<String, Any>>,
        promotionId: String,
        target: String,
        slideNumber: Int
    ) : SelectPromotionEvent(
        creativeSlot = "Home Slider",
        promotionId = promotionId,
        target = target,
        slideNumber = slideNumber,
        items = items
    )

    /**
     * Fixed slot "Deals Of The Day". With promotionName "P", target "T", code "C", expiry "E" and
     * slideNumber 1, parameters holds creative_slot, items, promotion_name, target, code, expiry
     * and slide_number, in that order.
     */
    class SelectDealsEvent(
        items: List<Map<String, Any>>,
        promotionName: String,
        target: String,
        code: String,
        expiry: String,
        slideNumber: Int
    ) : SelectPromotionEvent(
        creativeSlot = "Deals Of The Day",
        promotionName = promotionName,
        target = target,
        code = code,
        expiry = expiry,
        items = items,
        slideNumber = slideNumber
    )


    /**
     * Shared by all four variants, so the placement is told apart only by creative_slot and by
     * which optional keys are present.
     */
    override val eventName: String
        get() = "select_promotion"
}
