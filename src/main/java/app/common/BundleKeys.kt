package app.common

/** Bundle keys (each key is its own name). */
object BundleKeys {
    const val bogoPizzaExtra = "bogo_pizza_extra"
    const val coupon = "coupon"
}
