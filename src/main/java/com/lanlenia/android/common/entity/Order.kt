/*
 * Holds one order as Gson parses it from JSON through the SerializedName keys, along with payment
 * fields such as status, message, authorize URI, QR code, expiry time, amount and account name.
 * The class is Parcelable so an order can be passed between Android components. writeToParcel
 * writes every property in declaration order, and CREATOR rebuilds the order through the Parcel
 * constructor, which reads them back in that same order. Adding or moving a property means
 * changing both places at the same position, or every later read picks up the wrong value.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.DeliveryMethod
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * id, price and totalPrice are non-nullable Ints; every other property is nullable.
 */
data class Order(
    @SerializedName("id") val id: Int,
    @SerializedName("order_scheduled_title") val scheduledTitle: String?,
    @SerializedName("order_scheduled_time") val scheduleTime: Date?,
    @SerializedName(value = "order_scheduled_time_utc_offset") val orderScheduledTimeUtcOffset: String?,
    @SerializedName("reference") val reference: String?,
    @SerializedName("delivery_method") val deliveryMethod: DeliveryMethod?,
    @SerializedName("order_location_name") val locationName: String?,
    @SerializedName("order_location_description") val locationDescription: String?,
    @SerializedName("order_status") val orderStatus: OrderStatus?,
    @SerializedName("store_id") val storeId: Int?,
    @SerializedName("estimated_completion_time") val estimatedCompletionTime: String?,
    @SerializedName(value = "estimated_completion_time_utc_offset") val estimatedCompletionTimeUtcOffset: String?,
    @SerializedName(value = "order_items") val orderItemsHtmlText: String?,
    @SerializedName("price") val price: Int,
    @SerializedName("total_price") val totalPrice: Int,
    @SerializedName("friend_get_friends") val fgf: Boolean? = false,
    @SerializedName("description") val description: String?,
    @SerializedName("deliveries") val deliveries: List<Driver>?,
    @SerializedName("address") val address: Address?,
    @SerializedName("payment_method") val paymentMethod: String?,
    @SerializedName("use_ext_agg") val useExtAgg: Boolean?,
    // True Money
    @SerializedName("status") val status: DorbeTorStatus?,
    @SerializedName("message") val message: String?,
    @SerializedName("authorize_uri") val authorizeUrl: String?,
    @SerializedName("qr_code") val qrCode: String?,
    @SerializedName("expiry_time") val expiryTime: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("account_name") val accountName: String?
) : Parcelable {
    // A Parcel has no keys, so each read here must match the type and position of the write in
    // writeToParcel.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        Date(parcel.readLong()),
        parcel.readString(),
        parcel.readString(),
        DeliveryMethod.from(parcel.readString()),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(OrderStatus::class.java.classLoader),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        mutableListOf<Driver>().apply {
            // readList fills this new mutable list, so deliveries comes back as a fresh list
            // instance.
            parcel.readList(this, Driver::class.java.classLoader)
        },
        parcel.readParcelable(Driver::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        DorbeTorStatus.from(parcel.readString()),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Returns false for both null and "", so only a non-empty method string is shown.
    fun isPaymentMethodVisible(): Boolean {
        return !paymentMethod.isNullOrEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(scheduledTitle)
        // A null time is written as 0L, and the constructor turns that into Date(0) rather than
        // null.
        parcel.writeLong(scheduleTime?.time ?: 0L)
        parcel.writeString(orderScheduledTimeUtcOffset ?: "")
        parcel.writeString(reference)
        // The enum travels as its value string and is rebuilt with DeliveryMethod.from; a null
        // method is written as "".
        parcel.writeString(deliveryMethod?.value ?: "")
        parcel.writeString(locationName)
        parcel.writeString(locationDescription)
        parcel.writeParcelable(orderStatus, 0)
        // A null storeId is written as 0, so it reads back as 0.
        parcel.writeInt(storeId ?: 0)
        parcel.writeString(estimatedCompletionTime)
        parcel.writeString(estimatedCompletionTimeUtcOffset ?: "")
        parcel.writeString(orderItemsHtmlText)
        parcel.writeInt(price)
        parcel.writeInt(totalPrice)
        // writeValue keeps a null Boolean distinct from false, and the constructor reads it with
        // readValue and a safe cast.
        parcel.writeValue(fgf)
        parcel.writeString(description)
        // Written with writeList so that readList in the parcel constructor can read it back
        parcel.writeList(deliveries)
        // address is written with the caller's flags, while orderStatus above is written with 0.
        parcel.writeParcelable(address, flags)
        parcel.writeString(paymentMethod)
        parcel.writeValue(useExtAgg)
        // The status travels as its value string, or null, and is rebuilt with
        // DorbeTorStatus.from.
        parcel.writeString(status?.value)
        parcel.writeString(message)
        parcel.writeString(authorizeUrl)
        parcel.writeString(qrCode)
        parcel.writeString(expiryTime)
        parcel.writeString(amount)
        parcel.writeString(accountName)
    }

    // Returns 0, meaning no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the creator through a static field named CREATOR, which this named companion
    // object provides.
    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        /**
         * The array starts with every slot null, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
