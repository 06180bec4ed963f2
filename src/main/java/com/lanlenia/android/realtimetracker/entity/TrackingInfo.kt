/*
 * Carries one tracking reply from JSON: the driver and customer positions and an optional message.
 * All three are nullable and default to null. Parcelable support lets it be passed between
 * components and nests each Location through that Location's own CREATOR.
 */
package com.lanlenia.android.realtimetracker.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrackingInfo(
   @SerializedName("driver")
   val driver: Location? = null,
   @SerializedName("customer")
   val customer: Location? = null,
   @SerializedName("message")
   val message: String? = null
) : Parcelable {
    /**
     * The read order here must match the write order in writeToParcel. A null written by
     * writeParcelable is read back as null.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<Location>(Location::class.java.classLoader),
            source.readParcelable<Location>(Location::class.java.classLoader),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(driver, 0)
        writeParcelable(customer, 0)
        writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingInfo> = object : Parcelable.Creator<TrackingInfo> {
            override fun createFromParcel(source: Parcel): TrackingInfo = TrackingInfo(source)
            override fun newArray(size: Int): Array<TrackingInfo?> = arrayOfNulls(size)
        }
    }
}
