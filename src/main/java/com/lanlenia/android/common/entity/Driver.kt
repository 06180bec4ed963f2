/*
 * Holds one record of driver, tracker, item, pricing, brand and status values. Gson fills it from
 * JSON using the SerializedName keys, and Android passes it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order and types, because the
 * parcel stores no field names.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Driver(
    @SerializedName("id")
    val id: Int,
    @SerializedName("driver_name")
    val driverName: String?,
    @SerializedName("has_tracker")
    val hasTracker: Boolean,
    @SerializedName("is_assigned")
    val isAssigned: Boolean,
    @SerializedName("step")
    val step: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("tracker_url")
    val trackerUrl: String?,
    @SerializedName("promise_time")
    val promiseTime: Date?,
    @SerializedName("items")
    val items: String?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("brand")
    val brand: Brand?,
    @SerializedName("status")
    val status: Status?,

    @SerializedName("sub_total")
    val subtotal: Int,
    @SerializedName("discount_amount")
    val discountAmount: Int,
    @SerializedName("delivery_fee")
    val deliveryFee: Int,

    ) : Parcelable {
    /**
     * Reads values in the exact order writeToParcel wrote them. Each boolean comes from one byte,
     * where any nonzero byte means true. promiseTime is always rebuilt as a Date, so a null
     * written as 0L comes back as Date(0) rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        Date(parcel.readLong()),
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(Brand::class.java.classLoader),
        parcel.readParcelable(Status::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    fun brandLogoVisibility(): Boolean {
        return hasTracker
    }

    /**
     * Returns false only when step equals 4; any other value, such as 3, gives true.
     */
    fun isDriverTrackingGroupVisible(): Boolean {
        return step != 4
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(driverName)
        parcel.writeByte(if (hasTracker) 1 else 0)
        parcel.writeByte(if (isAssigned) 1 else 0)
        parcel.writeInt(step)
        parcel.writeString(title)
        parcel.writeString(trackerUrl)
        // writeLong cannot take null, so a missing promiseTime is written as 0L.
        parcel.writeLong(promiseTime?.time ?: 0L)
        parcel.writeString(items)
        parcel.writeInt(price)
        parcel.writeParcelable(brand, flags)
        parcel.writeParcelable(status, flags)
        parcel.writeInt(subtotal)
        parcel.writeInt(discountAmount)
        parcel.writeInt(deliveryFee)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds Driver objects from a parcel through a static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Driver> {
        override fun createFromParcel(parcel: Parcel): Driver {
            return Driver(parcel)
        }

        override fun newArray(size: Int): Array<Driver?> {
            return arrayOfNulls(size)
        }
    }
}
