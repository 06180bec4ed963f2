/*
 * Holds popup content mapped from JSON by Gson field names: a title, description, image, button
 * text and link, and two display flags. It carries that content between Android components as a
 * Parcelable. The parcel constructor must read the fields in exactly the order writeToParcel
 * writes them.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Popup(
    @SerializedName("title") val title: String?,
    @SerializedName("text_description") val description: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("button_text") val buttonText: String?,
    @SerializedName("button_link") val buttonLink: String?,
    @SerializedName("is_dismiss_screen_disabled") val isDismissScreenDisabled: Boolean? = false,
    @SerializedName("is_hide_close_button") val isHideCloseButton: Boolean? = false
) : Parcelable {
    /**
     * Reads the five strings first and then the two flag bytes, and any nonzero byte becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(buttonText)
        parcel.writeString(buttonLink)
        // A null flag is written as 0, so a null flag comes back from the parcel as false.
        parcel.writeByte(if (isDismissScreenDisabled == true) 1 else 0)
        parcel.writeByte(if (isHideCloseButton == true) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Popup> {
        override fun createFromParcel(parcel: Parcel): Popup {
            return Popup(parcel)
        }

        override fun newArray(size: Int): Array<Popup?> {
            return arrayOfNulls(size)
        }
    }

}
