package com.lanlenia.android.deals.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.ActionType
import com.google.gson.annotations.SerializedName as c_2

data class Deal(
    /* actually it is an image link */
    @c_2("image")
    val imageUrl: String?,
    @c_2("title")
    val title: String?,
    @c_2("description")
    val description: String?,
    @c_2("expired_at")
    val expiredAt: String?,
    @c_2("conditions_html")
    val conditionHtml: String?,
    @c_2("button_type")
    val buttonType: ActionType?,
    @c_2("button_text")
    val buttonText: String?,
    @c_2("button_link")
    val buttonLink: String?,

    @c_2("is_redeemed")
    val isRedeemed: Boolean?,
    @c_2("code")
    val code: String?,
    @c_2("detailed_image")
    val detailedImage: String?,
    @c_2("valid_until_text")
    val validUntilText: String?
) : Parcelable {

    /**
     * Fields are read in exactly the order writeToParcel writes them. Reordering, adding or
     * removing a field on one side only shifts every later value into the wrong property.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        ActionType.fromValue(source.readString()),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(imageUrl)
        writeString(title)
        writeString(description)
        writeString(expiredAt)
        writeString(conditionHtml)
        // The enum travels as its value string and is rebuilt with ActionType.fromValue in the
        // Parcel constructor.
        writeString(buttonType?.value)
        writeString(buttonText)
        writeString(buttonLink)
        // writeValue rather than a plain boolean, so a null isRedeemed survives the round trip. It
        // is read back with readValue and a cast to Boolean?.
        writeValue(isRedeemed)
        writeString(code)
        writeString(detailedImage)
        writeString(validUntilText)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Deal> = object : Parcelable.Creator<Deal> {
            override fun createFromParcel(source: Parcel): Deal = Deal(source)
            override fun newArray(size: Int): Array<Deal?> = arrayOfNulls(size)
        }
    }

}
