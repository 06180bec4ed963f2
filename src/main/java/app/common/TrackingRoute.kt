package app.common

/** Analytics event names; [route] is a format string taking the item id. */
enum class TrackingRoute(val route: String) {
    CHANGE_TOPPING("change_topping_%s"),
}
