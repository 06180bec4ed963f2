/*
 * Holds one sticker group from the JSON, with its stickers, and round-trips it through a Parcel.
 * Nullable scalars go through writeValue and readValue so null survives. The sticker list is
 * written with Sticker's own writeToParcel and rebuilt with Sticker.CREATOR, and the Parcel
 * constructor mirrors writeToParcel field for field.
 */
package com.lanlenia.android.common.entity.pizza

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A group of stickers. As the pizza's chosen sticker, categoryId and stickerId name the choice;
 * isSelected is screen state only.
 */
data class StickerCategory(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("is_default") val isDefault: Boolean?,
    @SerializedName("stickers") val stickers: List<Sticker>?,
    @SerializedName("category_id") var categoryId: Int? = null,
    @SerializedName("sticker_id") var stickerId: Int? = null,
    var isSelected: Boolean = false
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.createTypedArrayList(Sticker.CREATOR),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Keep this order in step with the Parcel constructor.
        writeValue(id)
        writeString(name)
        writeString(imageUrl)
        writeValue(isDefault)
        // A null stickers list is written as a -1 length, which createTypedArrayList turns back
        // into null rather than an empty list.
        writeTypedList(stickers)
        writeValue(categoryId)
        writeValue(stickerId)
        // Only 1 reads back as true; for example, a selected category writes 1 and the
        // constructor's 1 == readInt() yields true.
        writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerCategory> = object : Parcelable.Creator<StickerCategory> {
            override fun createFromParcel(source: Parcel): StickerCategory = StickerCategory(source)
            override fun newArray(size: Int): Array<StickerCategory?> = arrayOfNulls(size)
        }
    }
}
