/*
 * Holds one order mode's store rule, parsed by Gson from the all_store, store_type, store_ids and
 * except_store_ids keys, and moves it through Android Parcels. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them: the flag first, then the three string
 * lists.
 */
package com.lanlenia.android.common.entity.availablestores

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderType(
    @SerializedName("all_store")
    val areAllStoresAvailable: Boolean,
    @SerializedName("store_type")
    val storeTypes: List<String>?,
    @SerializedName("store_ids")
    val availableStoreIds: List<String>?,
    @SerializedName("except_store_ids")
    val exceptionalStoreIds: List<String>?
) : Parcelable {

    constructor(source: Parcel) : this(
        1 == source.readInt(),
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.createStringArrayList()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The boolean travels as an int, and the constructor reads only 1 back as true.
        writeInt((if (areAllStoresAvailable) 1 else 0))
        // A null list comes back as null through createStringArrayList.
        writeStringList(storeTypes)
        writeStringList(availableStoreIds)
        writeStringList(exceptionalStoreIds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderType> = object : Parcelable.Creator<OrderType> {
            override fun createFromParcel(source: Parcel): OrderType = OrderType(source)
            override fun newArray(size: Int): Array<OrderType?> = arrayOfNulls(size)
        }
    }
}
