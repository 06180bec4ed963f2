package app.common

/**
 * Keys of the values kept in PreferenceStorage.
 */
object PreferenceKey {
    const val BANNER_VISIBLE = "banner_visible"
    const val BRAND_LIST = "brand_list"
    // The main screen and search read the brand list the home menu stores (one key).
    const val BRANDS = BRAND_LIST
    const val DEFAULT_ADDRESS = "default_address"
    const val ORDERING_ENABLED = "ordering_enabled"
    const val SEARCH_HISTORY = "search_history"
    const val SELECTED_ADDRESS = "selected_address"
    // The config the splash stores is the one PreferenceStorage.getPizzaConfig() reads (one key).
    const val appConfig = StringConstants.PIZZA_CONFIG_KEY
    const val applyBogoKey = "apply_bogo_key"
    // The stored brand list: the home menu and checkout write it, the cart and others read it (one key).
    const val brandListKey = BRAND_LIST
    const val brandsKey = BRAND_LIST
    const val cartEmptyKey = "cart_empty_key"
    const val cartIdKey = "cart_id_key"
    const val cartKey = "cart_key"
    const val categories = "categories"
    const val dateTimeKey = "date_time_key"
    const val deliveryLocationKey = "delivery_location_key"
    const val dipSauces = "dip_sauces"
    const val ingredients = "ingredients"
    const val ingredientsKey = "ingredients_key"
    const val locationKey = "location_key"
    const val onBoardingShown = "on_boarding_shown"
    const val pendingProcessKey = "pending_process_key"
    const val pizzas = "pizzas"
    const val pizzasByCategoryKey = "pizzas_by_category_key"
    const val pizzasKey = "pizzas_key"
    const val rankedPizzas = "ranked_pizzas"
    const val recentOrderFlag = "recent_order_flag"
    const val sauceListKey = "sauce_list_key"
    const val sauces = "sauces"
    const val saucesKey = "sauces_key"
    const val selectedLocationKey = "selected_location_key"
    const val stickerTutorialShown = "sticker_tutorial_shown"
    const val syncCartKey = "sync_cart_key"
    const val syncingKey = "syncing_key"
    const val trackingHintKey = "tracking_hint_key"
}
