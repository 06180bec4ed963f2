/*
 * Analytics event carrying the fixed name home_select_brand plus the given brand id and brand name
 * as parameters.
 */
package app.home.analytics

import analytics.AnalyticsEvent

class HomeSelectBrandEvent(brandId:Int, brandName:String): AnalyticsEvent{
    override val eventName: String
        get() = "home_select_brand"
    override val parameters: Map<String, Any> =
        mapOf(
            "brand_id" to brandId,
            "brand_name" to brandName
        )
}
