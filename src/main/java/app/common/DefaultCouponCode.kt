package app.common

/**
 * The code of the coupon the cart carries by default (not one the user entered).
 */
object DefaultCouponCode {
    private const val CODE = "DEFAULT"

    fun couponCode(): String = CODE

    fun value(): String = CODE

    fun get(): String = CODE
}
