/*
 * Holds a nullable latitude and longitude, read from the JSON keys "lat" and "long". It implements
 * Parcelable so it can travel in bundles and inside TrackingInfo.
 */
package com.lanlenia.android.realtimetracker.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Location(
        @SerializedName("lat")
        val latitude: Double?,
        @SerializedName("long")
        val longitude: Double?
) : Parcelable {
    /**
     * The fields are read in the order writeToParcel writes them. writeValue and readValue keep
     * null, so a missing coordinate stays null after the round trip.
     */
    constructor(source: Parcel) : this(
            source.readValue(Double::class.java.classLoader) as Double?,
            source.readValue(Double::class.java.classLoader) as Double?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(latitude)
        writeValue(longitude)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun createFromParcel(source: Parcel): Location = Location(source)
            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }
}
