/*
 * Holds a place ID with its main and secondary text and passes them between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor handle the three nullable strings in the
 * same order, since the parcel stores no names.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable

data class GPlace(
    val placeId: String?,
    val mainText: String?,
    val secondaryText: String?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeId)
        parcel.writeString(mainText)
        parcel.writeString(secondaryText)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    companion object CREATOR : Parcelable.Creator<GPlace> {
        override fun createFromParcel(parcel: Parcel): GPlace {
            return GPlace(parcel)
        }

        override fun newArray(size: Int): Array<GPlace?> {
            return arrayOfNulls(size)
        }
    }
}
