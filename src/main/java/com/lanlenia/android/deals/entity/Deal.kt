/*
 * Holds one deal as Gson parses it from JSON, with each @SerializedName key mapped to a property,
 * and makes it Parcelable so it can be passed in intents or bundles. Every field is nullable. The
 * Parcel constructor reads the fields back in exactly the order writeToParcel writes them.
 */
package com.lanlenia.android.deals.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.ActionType
import com.google.gson.annotations.SerializedName

data class Deal(
    /* actually it is an image link */
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("expired_at")
    val expiredAt: String?,
    @SerializedName("conditions_html")
    val conditionHtml: String?,
    @SerializedName("button_type")
    val buttonType: ActionType?,
    @SerializedName("button_text")
    val buttonText: String?,
    @SerializedName("button_link")
    val buttonLink: String?,

    @SerializedName("is_redeemed")
    val isRedeemed: Boolean?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("detailed_image")
    val detailedImage: String?,
    @SerializedName("valid_until_text")
    val validUntilText: String?
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side would shift
     * every later value into the wrong property. buttonType is rebuilt from its stored string
     * through ActionType.fromValue.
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
        writeString(buttonType?.value)
        writeString(buttonText)
        writeString(buttonLink)
        // writeValue, rather than a primitive boolean write, keeps a null isRedeemed distinct from
        // false, and readValue restores it.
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
