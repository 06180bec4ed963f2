/*
 * Holds the content of a common popup, all eight fields nullable with null defaults, so a caller
 * sets only the texts it needs. The popup travels in a Parcel: the constructor reads the fields in
 * exactly the order writeToParcel writes them.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Content of a common popup dialog: an optional icon, the texts and the button labels.
 */
data class CommonPopup(
    val icon: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val message: String? = null,
    val leftText: String? = null,
    val rightText: String? = null
) : Parcelable {

    /**
     * icon is a nullable Int, so it goes through writeValue and readValue, which store a type tag
     * and allow null. readInt would not allow null, and the cast gives back the Int or null.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Keep this order in step with the Parcel constructor.
        writeValue(icon)
        writeString(title)
        writeString(description)
        writeString(positiveButtonText)
        writeString(negativeButtonText)
        writeString(message)
        writeString(leftText)
        writeString(rightText)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonPopup> = object : Parcelable.Creator<CommonPopup> {
            override fun createFromParcel(source: Parcel): CommonPopup = CommonPopup(source)
            override fun newArray(size: Int): Array<CommonPopup?> = arrayOfNulls(size)
        }
    }
}
