/*
 * Holds a district's id and name, which Gson fills from the "id" and "name" keys. It is parcelled
 * as two strings, id then name.
 */
package com.lanlenia.android.delivery.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class District(@SerializedName("id") private val id: String?, @SerializedName("name") private val name: String?) : Parcelable {

    /**
     * Reads back in the same order that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<District> {
            override fun createFromParcel(parcel: Parcel) = District(
                parcel
            )

            override fun newArray(size: Int): Array<District?> = arrayOfNulls(size)
        }
    }
}
