/*
 * Carries a store id and its latitude and longitude between Android components as a Parcelable.
 * writeToParcel writes the id, latitude and longitude in that order, and the private creator reads
 * them back in the same order, so the two must change together. Equality and hashing use all three
 * fields, and id exposes the private storeId read-only.
 */
package com.lanlenia.android.pickup.selectstore.parcelable

import android.os.Parcel
import android.os.Parcelable

class PickUpSelectStoreParcelable(
    private val storeId: String,
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeId)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    override fun toString(): String {
        return "PickUpSelectStoreParcelable(id=$storeId, lat=$latitude, lng=$longitude)"
    }

    val id: String get() = storeId

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PickUpSelectStoreParcelable> = PickUpSelectStoreCreator()
    }

    // @formatter:off

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickUpSelectStoreParcelable) return false

        if (storeId != other.storeId) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    override fun hashCode(): Int {
        var result = storeId.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    // @formatter:on

    private class PickUpSelectStoreCreator : Parcelable.Creator<PickUpSelectStoreParcelable> {
        override fun newArray(size: Int): Array<PickUpSelectStoreParcelable?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): PickUpSelectStoreParcelable {
            // The id is always written non-null, so the !! on the read only fails for a parcel not
            // produced by writeToParcel.
            return PickUpSelectStoreParcelable(
                parcel.readString()!!, // id
                parcel.readDouble(), // latitude
                parcel.readDouble() // longitude
            )
        }
    }
}
