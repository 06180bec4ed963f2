package app.common

/** Bundle keys, each carrying its string key in [value]. */
enum class BundleKey(val value: String) {
    ORDER_POSITION("order_position"),
}
