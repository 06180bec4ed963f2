/*
 * Holds the texts of one terms-and-conditions entry, filled by Gson from the JSON keys named in
 * the annotations, and carries them between Android components as a Parcelable. The parcel
 * constructor and writeToParcel must handle the five fields in the same order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.lanlenia.android.addmembercard.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class TermCondition(
        @SerializedName("header") private val headerText: String?,
        @SerializedName("sub_header") private val subHeaderText: String?,
        @SerializedName("header_image") private val headerImageUrl: String?,
        @SerializedName("title") private val titleText: String?,
        @SerializedName("description") val condition: String?,
) : Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel writes them, and any field may come
     * back null; reordering either side would shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        parcel.writeString(subHeaderText)
        parcel.writeString(headerImageUrl)
        parcel.writeString(titleText)
        parcel.writeString(condition)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when it unparcels this class; newArray returns all
     * nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<TermCondition> {
        override fun createFromParcel(parcel: Parcel): TermCondition {
            return TermCondition(parcel)
        }

        override fun newArray(size: Int): Array<TermCondition?> {
            return arrayOfNulls(size)
        }
    }

}
