/*
 * Pairs the optional pickup and delivery rules and parcels them by nesting each OrderType's own
 * Parcel form. Reading and writing both go pickup first, then delivery, so the two must change
 * together.
 */
package com.lanlenia.android.common.entity.availablestores

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StoreCondition(
    @SerializedName("pickup")
    val pickup: OrderType?,

    @SerializedName("delivery")
    val delivery: OrderType?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readParcelable<OrderType>(OrderType::class.java.classLoader),
        source.readParcelable<OrderType>(OrderType::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable also stores the class name, so a null rule reads back as null with
        // OrderType's class loader.
        dest.writeParcelable(pickup, 0)
        dest.writeParcelable(delivery, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreCondition> = object : Parcelable.Creator<StoreCondition> {
            override fun createFromParcel(source: Parcel): StoreCondition = StoreCondition(source)

            override fun newArray(size: Int): Array<StoreCondition?> = arrayOfNulls(size)
        }
    }
}
