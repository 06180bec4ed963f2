/*
 * A Gson-mapped recent item that can also be passed between Android components as a Parcelable.
 * The parcel constructor reads the first five fields in the same order writeToParcel writes them.
 * The item field is never written to the parcel, so a copy rebuilt from a parcel always has it
 * null.
 */
package com.lanlenia.android.recentitem.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.entity.Item
import com.google.gson.annotations.SerializedName

data class RecentItem(
    @SerializedName("name") val name: String?,

    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("price")
    val price: Int,

    @SerializedName("type")
    val type: String?,

    @SerializedName("descriptions")
    val descriptions: List<String>? = ArrayList(),

    var item: Item? = null
) : Parcelable {
    /**
     * Reads must stay in the same order and use the same types as writeToParcel, or fields will be
     * read into the wrong slots.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeInt(price)
        parcel.writeString(type)
        // The list is written last, so it must also be read last by createStringArrayList.
        parcel.writeStringList(descriptions)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the field name CREATOR when it rebuilds instances from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<RecentItem> {
        override fun createFromParcel(parcel: Parcel): RecentItem {
            return RecentItem(parcel)
        }

        override fun newArray(size: Int): Array<RecentItem?> {
            return arrayOfNulls(size)
        }
    }
}
