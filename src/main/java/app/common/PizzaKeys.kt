package app.common

/** Intent extra keys of the buy-one-get-one pizza screen. */
object PizzaKeys {
    fun getPizzaKey(): String = "pizza"

    fun getBogoPizzaKey(): String = "bogo_pizza"

    fun getIsBogoKey(): String = "is_bogo"
}
