/*
 * Turns a settings response shaped as {status, data:[{PARM_ID, PARM_VALUE}, ...]} into one
 * PizzaConfig, or null unless status is 1. Each data entry is routed by its PARM_ID to a single
 * PizzaConfig field, and PARM_VALUE is always read as a string first. Flags become true only when
 * that string parses to the integer 1, numeric fields take the integer or null, and text fields
 * are copied unchanged. One id is split into a list, and one holds a nested JSON time window. Ids
 * with no branch are skipped, and an id that repeats overwrites the earlier value.
 */
package app.gson.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanlenia.android.common.entity.PizzaConfig
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * Returns a nullable PizzaConfig so that a failed status yields null instead of a partly filled
 * object.
 */
class PizzaConfigDeserializer : JsonDeserializer<PizzaConfig?> {
    /**
     * Field names inside every element of the data array.
     */
    private val paramIdKey = "PARM_ID"
    private val paramValueKey = "PARM_VALUE"
    /**
     * Field names inside the nested JSON string stored under QR_PAYMENT_TIME.
     */
    private val startTimeKey = "start_time"
    private val endTimeKey = "end_time"

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PizzaConfig? {
        // A null json leaves jsonObject null, so the method falls through to return null; a
        // non-object element makes asJsonObject throw instead.
        val jsonObject = json?.asJsonObject
        val statusJson = jsonObject?.get("status")
        // Only a status of exactly 1 builds a config; status 0, a missing status, or a null input
        // all go to the final return null.
        if (jsonObject != null && statusJson != null && statusJson.asInt == 1) {
            // Once the status passes, data must be present and be an array; otherwise this line
            // throws instead of returning null.
            val jsonArray = jsonObject["data"].asJsonArray
            // Starts from PizzaConfig's defaults, so any field whose id is absent from data keeps
            // its default value.
            val pizzaConfig = PizzaConfig()
            
            jsonArray.forEach {
                // Every array element must be a JSON object, because asJsonObject throws on any
                // other element.
                val itemObject = it.asJsonObject
                if (itemObject != null) {
                    // The id is read as a string, so a numeric PARM_ID is matched by its decimal
                    // text.
                    val key: String? = itemObject[paramIdKey].asString
                    key?.let {
                        // There is no else branch, so ids the client does not know are ignored and
                        // the loop goes on.
                        when (key) {
                            "APPLY_MOBILE_BOGO" -> {
                                val valueString = itemObject[paramValueKey].asString
                                // Flag rule used by every boolean branch: "1" gives true, while
                                // "0", "true", "" and " 1" all give false, because toIntOrNull
                                // returns null for text that is not a plain integer.
                                pizzaConfig.applyBogo = valueString.toIntOrNull() == 1
                            }
                            "MAX_BOGO_PER_TRANSACTION" -> {
                                val valueString = itemObject[paramValueKey].asString
                                // Numeric rule used by every Int branch: "3" stores 3, but "3.5"
                                // or "" stores null and wipes out any value set earlier.
                                pizzaConfig.maxBogoPreTransaction = valueString.toIntOrNull()
                            }
                            "RULE_MAX_INGREDIENTS" -> {
                                val valueString = itemObject[paramValueKey].asString
                                pizzaConfig.maxExtraIngredient = valueString.toIntOrNull()
                            }
                            "RIDER_TRACKER_SWITCH" -> {
                                val valueString = itemObject[paramValueKey].asString
                                // The same flag rule applies, so only the exact value "1" turns
                                // driver tracking on.
                                pizzaConfig.trackDriverEnabled = valueString.toIntOrNull() == 1
                            }
                            "AppVersionAndroid" -> {
                                val valueString = itemObject[paramValueKey].asString
                                // The version is stored as a whole integer, so a dotted value such
                                // as "1.2.3" becomes null.
                                pizzaConfig.appVersion = valueString.toIntOrNull()
                            }
                            "AppUpdateMsgEN" -> pizzaConfig.forceUpdateMsgEn = itemObject[paramValueKey].asString
                            "AppUpdateMsgTH" -> pizzaConfig.forceUpdateMsgTh = itemObject[paramValueKey].asString
                            "AppAndroidStoreURL" -> pizzaConfig.appStoreUrl = itemObject[paramValueKey].asString
                            "AppForceUpdateEnabled" -> {
                                val valueString = itemObject[paramValueKey].asString
                                // The force-update flag follows the same rule; the message and
                                // store URL fields are kept as raw strings with no check.
                                pizzaConfig.forceUpdateEnabled = valueString.toIntOrNull() == 1
                            }
                            "AppEnablePopup" -> {
                                val valueString = itemObject[paramValueKey].asString
                                pizzaConfig.enablePopup = valueString.toIntOrNull() == 1
                            }
                            "APP_BOGO_DESCRIPTION_TITLE" -> pizzaConfig.bogoDescriptionTitle = itemObject[paramValueKey].asString
                            "APP_BOGO_DESCRIPTION_HEADER" -> pizzaConfig.bogoDescriptionHeader = itemObject[paramValueKey].asString
                            "APP_BOGO_DESCRIPTION_DATE" -> pizzaConfig.bogoDescriptionDate = itemObject[paramValueKey].asString
                            "APP_BOGO_DESCRIPTION_IMAGE" -> pizzaConfig.bogoDescriptionImageUrl = itemObject[paramValueKey].asString
                            "APP_HIDE_PROMOTION" -> {
                                val valueString = itemObject[paramValueKey].asString
                                pizzaConfig.hidePromotion = valueString.toIntOrNull() == 1
                            }
                            "APP_HIDE_RECENT_ORDER" -> {
                                val valueString = itemObject[paramValueKey].asString
                                pizzaConfig.hideRecentOrder = valueString.toIntOrNull() == 1
                            }
                            "ENABLE_MOBILE_HALF_PIZZA" -> {
                                val valueString = itemObject[paramValueKey].asString
                                pizzaConfig.enableMobileHalfPizza = valueString.toIntOrNull() == 1
                            }
                            "APPLY_CAMPAIGN" -> {
                                val valueString = itemObject[paramValueKey].asString
                                pizzaConfig.applyCampaign = valueString.toIntOrNull() == 1
                            }
                            "BRAND_REDIRECT" -> pizzaConfig.brandDelegate = itemObject[paramValueKey].asString
                            "storeOpeningTime" -> pizzaConfig.storeOpenTime = itemObject[paramValueKey].asString
                            "storeCloseTime" -> pizzaConfig.storeCloseTime = itemObject[paramValueKey].asString
                            "futureOrderInterval" -> {
                                val valueString = itemObject[paramValueKey].asString
                                // The interval is a bare integer, and no unit or range is checked
                                // here.
                                pizzaConfig.futureOrderInterval = valueString.toIntOrNull()
                            }
                            "ENABLE_STORE_CLOSED_ORDER" -> {
                                val valueString = itemObject[paramValueKey].asString
                                pizzaConfig.storeClosedOrderEnabled = valueString.toIntOrNull() == 1
                            }
                            "HIDE_PAYMENT_BRAND_CONFIG" -> pizzaConfig.configBrandPaymentMethodUnavailable = itemObject[paramValueKey].asString
                            "E_TAX_DISABLED_BRAND" -> {
                                val valueString = itemObject[paramValueKey].asString
                                // split keeps whitespace and empty pieces: "A,B" gives [A, B], "A,
                                // B" gives [A, " B"], and an empty value gives a list holding one
                                // empty string.
                                pizzaConfig.eTaxDisableBrand = valueString.split(",")
                            }
                            "QR_PAYMENT_ENABLE_APP" -> {
                                val valueString = itemObject[paramValueKey].asString
                                pizzaConfig.lorviLinEnabled = valueString.toIntOrNull() == 1
                            }
                            "QR_PAYMENT_TIME" -> {
                                // The value is itself a JSON string parsed with org.json; for
                                // {"start_time":"10:00","end_time":"22:00"} the start becomes
                                // "10:00". getString throws JSONException if the key is missing.
                                pizzaConfig.lorviLinStartTime = JSONObject(itemObject[paramValueKey].asString).getString(startTimeKey)
                                // The string is parsed a second time to read the end key, giving
                                // "22:00" in the same example.
                                pizzaConfig.lorviLinEndTime = JSONObject(itemObject[paramValueKey].asString).getString(endTimeKey)
                            }
                            "ACCOUNT_DELETION_ANDROID_APP" -> {
                                val valueString = itemObject[paramValueKey].asString
                                pizzaConfig.accountDeletionEnabled = valueString.toIntOrNull() == 1
                            }
                            "ENABLE_OTP" -> {
                                val valueString = itemObject[paramValueKey].asString
                                pizzaConfig.enableOtp = valueString.toIntOrNull() == 1
                            }
                            "ENABLE_PICKUP_ANNOUNCEMENT_APPS" -> {
                                val valueString = itemObject[paramValueKey].asString
                                pizzaConfig.pickUpAnnouncementEnabled = valueString.toIntOrNull() == 1
                            }
                            "KITCHEN_PREPARATION_TIME" -> {
                                val valueString = itemObject[paramValueKey].asString
                                // Preparation time uses the numeric rule, so text that is not an
                                // integer stores null.
                                pizzaConfig.kitchenPreparationTime = valueString.toIntOrNull()
                            }
                            "isRabbitRewardEnabled" -> {
                                val valueString = itemObject[paramValueKey].asString
                                pizzaConfig.rabbitRewardEnabled = valueString.toIntOrNull() == 1
                            }
                            "RabbitPointRate" -> {
                                val valueString = itemObject[paramValueKey].asString
                                // Only integer rates are kept, so "0.5" becomes null.
                                pizzaConfig.rabbitPointRate = valueString.toIntOrNull()
                            }
                            "BEST_PRICE_GUARANTEE_APP" -> {
                                val valueString = itemObject[paramValueKey].asString
                                pizzaConfig.bestPriceGuaranteeAppEnabled = valueString.toIntOrNull() == 1
                            }
                            "isLinePayEnabled" -> {
                                val valueString = itemObject[paramValueKey].asString
                                pizzaConfig.linePayEnabled = valueString.toIntOrNull() == 1
                            }
                            "SUGGESTED_KEYWORDS_TH" -> pizzaConfig.suggestedKeywordsTh =
                                    itemObject[paramValueKey].asString
                            "SUGGESTED_KEYWORDS_EN" -> pizzaConfig.suggestedKeywordsEn =
                                    itemObject[paramValueKey].asString
                            "SUGGESTED_KEYWORDS_WITH_URL_EN" -> pizzaConfig.suggestedKeywordsWithUrlEn =
                                    itemObject[paramValueKey].asString
                            "SUGGESTED_KEYWORDS_WITH_URL_TH" -> pizzaConfig.suggestedKeywordsWithUrlTh =
                                    itemObject[paramValueKey].asString
                        }
                    }
                }
            }
            // All entries have been applied in array order by this point.
            return pizzaConfig
        }
        
        // Reached for null input, a missing status, or any status other than 1.
        return null
    }
}
