/*
 * Holds an order's progress stage and its text, parsed by Gson and passed in a Parcel. Both fields
 * are nullable and keep null through a round trip.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Progress of an order: step is the stage number, title its text.
 */
data class OrderStatus(
    @SerializedName("step") val step: Int?,
    @SerializedName("title") val title: String?
) : Parcelable {

    /**
     * step is a nullable Int, so it uses readValue to match writeValue; readInt could not carry
     * null.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(step)
        writeString(title)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatus> = object : Parcelable.Creator<OrderStatus> {
            override fun createFromParcel(source: Parcel): OrderStatus = OrderStatus(source)
            override fun newArray(size: Int): Array<OrderStatus?> = arrayOfNulls(size)
        }
    }
}
