/*
 * Holds a free item or discount in the synced cart, with type parsed by Gson through the
 * DiscountType SerializedName values. In a Parcel, type is stored as its wire string and turned
 * back into the enum on read.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanlenia.android.common.DiscountType

/**
 * A free item or discount the synced cart carries; type says which kind of discount gave it.
 */
data class SyncCartFreeItem(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("type")
    val type: DiscountType?
) : Parcelable {

    /**
     * type was written as a known DiscountType value, so fromValue gives back the same constant;
     * for example, "free_item" reads back as FREE_ITEM. A null type skips the let and stays null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString()?.let { DiscountType.fromValue(it) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(description)
        writeString(imageUrl)
        // quantity is a nullable Int, so it uses writeValue to match the constructor's readValue.
        writeValue(quantity)
        writeString(type?.value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartFreeItem> = object : Parcelable.Creator<SyncCartFreeItem> {
            override fun createFromParcel(source: Parcel): SyncCartFreeItem = SyncCartFreeItem(source)
            override fun newArray(size: Int): Array<SyncCartFreeItem?> = arrayOfNulls(size)
        }
    }
}
