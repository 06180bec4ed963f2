/*
 * Wraps the store id serving one brand in a multi-brand order. It is parsed by Gson and can travel
 * in a Parcel through CREATOR.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Store that serves a brand when several brands share one order.
 */
data class MultiBrandInfo(
    @SerializedName("store_id") val storeId: String?
) : Parcelable {

    /**
     * Reads the single string that writeToParcel writes. A null store id stays null.
     */
    constructor(source: Parcel) : this(source.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(storeId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiBrandInfo> = object : Parcelable.Creator<MultiBrandInfo> {
            override fun createFromParcel(source: Parcel): MultiBrandInfo = MultiBrandInfo(source)
            override fun newArray(size: Int): Array<MultiBrandInfo?> = arrayOfNulls(size)
        }
    }
}
