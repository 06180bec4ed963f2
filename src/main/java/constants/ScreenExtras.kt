package constants

/*
 * Intent extra keys and request codes shared by the screens that start each other. Only the
 * values have to be unique and the same on both sides, so each key is its own name.
 */

object AddressExtras {
    const val isEditKey = Keys.keyUpdateAddress
    const val locationKey = Keys.keyLocation
}

object AddressMapExtras {
    const val flagKey = "address_map_flag"
}

object ArgumentKeys {
    const val checkout = "checkout"
}

object CategoryExtras {
    const val KEY_BRAND = "category_brand"
    const val KEY_BRAND_ID = "category_brand_id"
    const val KEY_BRAND_NAME = "category_brand_name"
    const val KEY_CATEGORY = "category"
    const val KEY_CATEGORY_ID = "category_id"
}

object CreditCardConstants {
    const val REQUEST_CODE = 5001
}

object DeliveryAddressKeys {
    const val isDeliveryKey = "delivery_is_delivery"
    const val isEditModeKey = "delivery_is_edit_mode"
    const val isOutOfDeliveryAreaKey = "delivery_is_out_of_delivery_area"
    const val isPickupKey = "delivery_is_pickup"
    const val selectedLocationKey = "delivery_selected_location"
    const val warningMessageKey = "delivery_warning_message"
}

object IntentConstant {
    const val EXTRA_CART_DETAIL = "extra_cart_detail"
    const val INTENT_CART_SCREEN = "intent_cart_screen"
    const val REQUEST_ENTER_CHECKOUT = 5002
}

object IntentKeys {
    const val KEY_IS_BOGO = "is_bogo"
}

object Keys {
    const val keyEmail = "email"
    const val keyFromPayment = "from_payment"
    const val keyLocation = "location"
    const val keyPhone = "phone"
    const val keyUpdateAddress = "update_address"
}

object LoginKeys {
    const val FROM_CART = "from_cart"
}

object MainExtras {
    // The extra MainActivity reads its opening tab from.
    val selectedTabKey get() = app.common.HeaderKeys.headerKeyB
}

object PermissionCodes {
    const val locationRequestCode = 5003
}

object PizzaExtras {
    const val KEY_PIZZA = "pizza"
}

object PizzaStyleExtras {
    const val KEY_PIZZA_STYLE = "pizza_style"
}

object ProductKeys {
    const val POSITION = "product_position"
    const val PRODUCT_ID = "product_id"
}

object SourceExtras {
    const val KEY_SOURCE = "source"
}

object WebViewResult {
    const val dataKey = "web_view_result_data"
    const val requestCode = 5004
}
