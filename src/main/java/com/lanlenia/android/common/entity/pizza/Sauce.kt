/*
 * Carries one sauce from the JSON into the app and across Parcel-based hand-offs; the Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: id, name, imageUrl.
 */
package com.lanlenia.android.common.entity.pizza

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A pizza sauce or dipping sauce from the menu.
 */
data class Sauce(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("image_url") val imageUrl: String?
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString()
    )

    /**
     * id is a non-null Int, so writeInt is enough; writeString also carries a null name or
     * imageUrl.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(imageUrl)
    }

    /**
     * A sauce the JSON left out comes back with id 0.
     */
    fun isEmpty(): Boolean = id == 0

    /**
     * No special contents such as file descriptors are flagged.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sauce> = object : Parcelable.Creator<Sauce> {
            override fun createFromParcel(source: Parcel): Sauce = Sauce(source)
            override fun newArray(size: Int): Array<Sauce?> = arrayOfNulls(size)
        }
    }
}
