/*
 * Carries a delivery address parsed by Gson from order JSON, and lets it travel in an Android
 * Parcel. The Parcel constructor reads name, details and location in the order writeToParcel
 * writes them, and CREATOR rebuilds instances from a parcel.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanlenia.android.realtimetracker.entity.Location

/**
 * Where an order is delivered, as the order JSON carries it.
 */
data class Address(
    @SerializedName("name") val name: String?,
    @SerializedName("details") val details: String?,
    @SerializedName("location") val location: Location?
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readParcelable(Location::class.java.classLoader)
    )

    /**
     * Moving any of these writes without changing the Parcel constructor in the same way would
     * shift every later field. A null location is written as a null marker and reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(details)
        writeParcelable(location, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel): Address = Address(source)
            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
