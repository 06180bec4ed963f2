package helper

/** Coupon codes the app treats specially. */
object CouponConstants {
    private const val FREE_DELIVERY_CODE = "FREEDELIVERY"

    fun freeDeliveryCode(): String = FREE_DELIVERY_CODE
}
