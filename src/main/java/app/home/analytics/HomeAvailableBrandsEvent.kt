/*
 * Analytics event carrying a location and one true/false entry per brand. The brand entries are
 * added to the location parameters at construction, keyed by a normalized brand name.
 */
package app.home.analytics

import analytics.AnalyticsEvent
import java.util.Locale

class HomeAvailableBrandsEvent(lan:Double, lng:Double, subDistrict:String, district:String, province:String, postCode:String, availableBrand:Map<String, Boolean>): AnalyticsEvent{
    override val eventName: String
        get() = "home_available_brands_by_location"
    override val parameters: MutableMap<String, Any> =
        mutableMapOf(
            "lat" to lan,
            "lng" to lng,
            "sub_district" to subDistrict,
            "district" to district,
            "province" to province,
            "postCode" to postCode,


        )

    init {

        availableBrand.forEach {
            parameters[normalizeKey(it.key)] = it.value
        }

    }

    /**
     * Lowercases the name, deletes the listed punctuation (underscores included), then turns
     * spaces into underscores, so "Brand_A Two." becomes "branda_two". Names that normalize to the
     * same key overwrite one another, and the last one wins.
     */
    fun normalizeKey(key:String):String{
        return key.lowercase(Locale.getDefault())
            .replace(Regex("[!\"#\$%&'()*+,-./:;<=>?@^_`’{|}~]"), "")
            .replace(" ", "_")
    }
}
