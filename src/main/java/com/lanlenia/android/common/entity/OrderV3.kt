package com.lanlenia.android.common.entity

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import com.google.gson.annotations.SerializedName as c_2

data class OrderV3(
    @c_2("id") val id: String,
    @c_2("description") val description: String,
    @c_2("deliver_method") val deliverMethod: String,
    @c_2("deliver_type") val deliverType: String,
    @c_2("ordering_time") val orderingTime: String?,
    @c_2("promise_time") val promiseTime: String?,
    @c_2("payment_method") val paymentMethod: String,
    @c_2("is_radius") val isRadius: String,
    @c_2("address") val address: Address?,
    @c_2("sub_total") val subTotal: Int?,
    @c_2("delivery_fee") val deliveryFee: Int,
    @c_2("discount_amount") val discountAmount: Int?,
    @c_2("total_price") val totalPrice: Int?,
    @c_2("step") val step: Int,
    @c_2("title") val title: String,
    @c_2("status") val status: Status?,
    @c_2("has_status") val hasStatus: Boolean,
    @c_2("has_tracker") val hasTracker: Boolean,
    @c_2("is_assigned") val isAssigned: Boolean,
    @c_2("driver_name") val driverName: String,
    @c_2("tracker_url") val trackerUrl: String?,
    @c_2("notice") val notice: String,
    @c_2("show_notice") val showNotice: Boolean,
    @c_2("brand_orders") val brandOrders: List<CalleTro>,
    @c_2("is_30minsguarantee") val isThirtyMinsGuarantee: Boolean,
    @c_2("guarantee_order_status") val guaranteeOrderStatus: GuaranteeOrderStatus?
) {
    /**
     * Groups thousands with the default locale's separator, so 1250 becomes "1,250". A null total
     * gives an empty string.
     */
    val formattedTotal: String
        get() = totalPrice?.toInt()?.let { String.format("%,d", it) } ?: ""

    val promiseTimeDate: Date?
        get() {
            // A new formatter is built on each access because SimpleDateFormat is not thread-safe.
            // The text is read in the device's default time zone.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            return try {
                val unitString: String = promiseTime ?: ""
                dateFormat.parse(unitString)
            } catch (e: ParseException) {
                null
            }
        }

    // Maps sub-steps (e.g. 21, 22) to their main step; unknown steps give 0
    val stepFromSubStep: Int
        get() = mapOf(
            1 to 1,
            2 to 2,
            21 to 2,
            22 to 2,
            3 to 3,
            4 to 4,
            5 to 4,
            6 to 5
        )[step] ?: 0

    val isPromiseTimeExpired: Boolean
        get() {
            val now = System.currentTimeMillis()
            // A promise time that is missing or fails to parse falls back to 0, so the order
            // counts as expired.
            return now > (promiseTimeDate?.time ?: 0L)
        }
}
