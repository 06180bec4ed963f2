/*
 * Holds one cutlery option that Gson maps from JSON through the SerializedName keys and that
 * Android passes between components as a Parcelable.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CutleryOption(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("quantity")
    var quantity: Int,
    @field:SerializedName("image_url")
    var imageUrl: String?,
    @field:SerializedName("brand_id")
    var brandId: Int
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side would put
     * values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(quantity)
        parcel.writeString(imageUrl)
        parcel.writeInt(brandId)
    }

    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CutleryOption> {
        override fun createFromParcel(parcel: Parcel): CutleryOption = CutleryOption(parcel)

        override fun newArray(size: Int): Array<CutleryOption?> = arrayOfNulls(size)
    }
}
