/*
 * Holds one order that Gson fills from the JSON keys named in each @SerializedName, and adds
 * read-only properties that are recomputed on every access. The promise time string is parsed into
 * a Date, which isPromiseTimeExpired then compares with the device clock; the total price is
 * formatted for display and the raw step is folded into a main step.
 */
package com.lanlenia.android.common.entity

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import com.google.gson.annotations.SerializedName

data class OrderV3(
    @SerializedName("id") val id: String,
    @SerializedName("description") val description: String,
    @SerializedName("deliver_method") val deliverMethod: String,
    @SerializedName("deliver_type") val deliverType: String,
    @SerializedName("ordering_time") val orderingTime: String?,
    @SerializedName("promise_time") val promiseTime: String?,
    @SerializedName("payment_method") val paymentMethod: String,
    @SerializedName("is_radius") val isRadius: String,
    @SerializedName("address") val address: Address?,
    @SerializedName("sub_total") val subTotal: Int?,
    @SerializedName("delivery_fee") val deliveryFee: Int,
    @SerializedName("discount_amount") val discountAmount: Int?,
    @SerializedName("total_price") val totalPrice: Int?,
    @SerializedName("step") val step: Int,
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: Status?,
    @SerializedName("has_status") val hasStatus: Boolean,
    @SerializedName("has_tracker") val hasTracker: Boolean,
    @SerializedName("is_assigned") val isAssigned: Boolean,
    @SerializedName("driver_name") val driverName: String,
    @SerializedName("tracker_url") val trackerUrl: String?,
    @SerializedName("notice") val notice: String,
    @SerializedName("show_notice") val showNotice: Boolean,
    @SerializedName("brand_orders") val brandOrders: List<CalleTro>,
    @SerializedName("is_30minsguarantee") val isThirtyMinsGuarantee: Boolean,
    @SerializedName("guarantee_order_status") val guaranteeOrderStatus: GuaranteeOrderStatus?
) {
    // Uses grouping separators from the default locale, so 12500 becomes "12,500" in an English
    // locale; a null total gives an empty string.
    val formattedTotal: String
        get() = totalPrice?.toInt()?.let { String.format("%,d", it) } ?: ""

    val promiseTimeDate: Date?
        get() {
            // A new formatter is built on each access, so no instance is shared between threads;
            // it parses in the device's default time zone.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            return try {
                // A null promiseTime becomes an empty string, which fails to parse, so the
                // property returns null.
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
            // With no parseable promise time the deadline falls back to epoch 0, so the order
            // counts as expired.
            return now > (promiseTimeDate?.time ?: 0L)
        }
}
