/*
 * Flat holder for remote settings. Every property is a var with a default, so a deserializer can
 * set them one by one in any order. The read-only is-prefixed properties at the end return the
 * matching Boolean flag, so they report whatever the flag holds when read.
 */
package com.lanlenia.android.common.entity

/**
 * App settings from the pizza config endpoint; PizzaConfigDeserializer fills one from PARM_ID /
 * PARM_VALUE pairs, and any setting it does not find keeps the default here.
 */
class PizzaConfig {
    var applyBogo: Boolean = false
    /**
     * Nullable numbers and texts like these stay null when the config leaves them out, while
     * Boolean flags stay false.
     */
    var maxBogoPreTransaction: Int? = null
    var maxExtraIngredient: Int? = null
    var trackDriverEnabled: Boolean = false
    var appVersion: Int? = null
    var forceUpdateMsgEn: String? = null
    var forceUpdateMsgTh: String? = null
    var appStoreUrl: String? = null
    var forceUpdateEnabled: Boolean = false
    var enablePopup: Boolean = false
    var bogoDescriptionTitle: String? = null
    var bogoDescriptionHeader: String? = null
    var bogoDescriptionDate: String? = null
    var bogoDescriptionImageUrl: String? = null
    var hidePromotion: Boolean = false
    var hideRecentOrder: Boolean = false
    var enableMobileHalfPizza: Boolean = false
    var applyCampaign: Boolean = false
    var brandDelegate: String? = null
    /**
     * Opening and closing times are kept as raw strings; nothing in this class parses or checks
     * them.
     */
    var storeOpenTime: String? = null
    var storeCloseTime: String? = null
    var futureOrderInterval: Int? = null
    var storeClosedOrderEnabled: Boolean = false
    var configBrandPaymentMethodUnavailable: String? = null
    /**
     * This is the only list-valued setting here; null and an empty list are kept apart.
     */
    var eTaxDisableBrand: List<String>? = null
    var lorviLinEnabled: Boolean = false
    var lorviLinStartTime: String? = null
    var lorviLinEndTime: String? = null
    var accountDeletionEnabled: Boolean = false
    var enableOtp: Boolean = false
    var pickUpAnnouncementEnabled: Boolean = false
    var kitchenPreparationTime: Int? = null
    var rabbitRewardEnabled: Boolean = false
    var rabbitPointRate: Int? = null
    var bestPriceGuaranteeAppEnabled: Boolean = false
    var linePayEnabled: Boolean = false
    var suggestedKeywordsTh: String? = null
    var suggestedKeywordsEn: String? = null
    var suggestedKeywordsWithUrlEn: String? = null
    var suggestedKeywordsWithUrlTh: String? = null

    /** Stored with the config so the startup popup shows once. */
    var isPopUpShown: Boolean = false

    /**
     * Each alias returns its flag unchanged; for example, after accountDeletionEnabled is set to
     * true, this reports true.
     */
    val isAccountDeletionEnabled: Boolean
        get() = accountDeletionEnabled
    val isApplyBogo: Boolean
        get() = applyBogo
    val isEnablePopup: Boolean
        get() = enablePopup
    val isLinePayEnabled: Boolean
        get() = linePayEnabled
    val isLorviLinEnabled: Boolean
        get() = lorviLinEnabled
    val isRabbitRewardEnabled: Boolean
        get() = rabbitRewardEnabled
    val isStoreClosedOrderEnabled: Boolean
        get() = storeClosedOrderEnabled
    val isForceUpdateEnabled: Boolean
        get() = forceUpdateEnabled
}
