/*
 * Holds a store's id, name, address and coordinates, parsed from JSON and passed between
 * components as a Parcelable. Address and coordinates are private and are reached through getters
 * that replace null with defaults. Those getters feed the distance to a device Location, and that
 * distance feeds the formatted text.
 */
package com.lanlenia.android.common.entity

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * This class represent store, which hader following information
 * <ul>
 * <li>id: store id</li>
 * <li>name: store name</li>
 * <li>address: store detail address</li>
 * <li>longitude: store place longitude</li>
 * <li>latitude: store place latitude</li>
 * </ul>
 */
data class Store constructor(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String? = "",
    @SerializedName("address") private var address: String? = "",
    @SerializedName("longitude") private var longitude: Double? = 100.471012,
    @SerializedName("latitude") private var latitude: Double? = 13.9146035
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = object : Parcelable.Creator<Store> {
            override fun createFromParcel(source: Parcel) = Store(source)
            override fun newArray(size: Int) = arrayOfNulls<Store>(size)
        }
    }

    fun getDisplayDistanceToLocation(location: Location?): String {
        // Formats to two decimals in the default locale, e.g. 1.5 gives "1.50 km"; a null location
        // gives "0.00 km".
        return "%.2f".format(getDistanceToLocation(location)) + " km"
    }

    fun getDistanceToLocation(location: Location?): Float {
        return if (location == null) {
            0f
        } else {
            val loc = Location("storeLocation")
            loc.latitude = storeLat
            loc.longitude = storeLong
            // distanceTo returns metres, so 2500 m becomes 2.5 km.
            loc.distanceTo(location) / 1000
        }
    }

    val storeAddress: String get() {
        // A null address and an empty one both yield an empty string.
        return if (TextUtils.isEmpty(address)) "" else address!!
    }

    val storeLat: Double get() {
        return latitude ?: 13.9146035
    }

    val storeLong: Double get() {
        return longitude ?: 100.471012
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; readValue lets null
     * coordinates come back as null rather than as a number.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readValue(Double::class.java.classLoader) as Double?,
        source.readValue(Double::class.java.classLoader) as Double?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(address)
        writeValue(longitude)
        writeValue(latitude)
    }

    override fun describeContents() = 0
}
