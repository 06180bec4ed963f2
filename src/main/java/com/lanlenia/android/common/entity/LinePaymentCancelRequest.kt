/*
 * Carries the order id for a payment-cancel call, serialized by Gson as "order_id" and passed
 * between Android components as a Parcelable.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LinePaymentCancelRequest(
    @SerializedName("order_id")
    val orderId: String?
) : Parcelable {
    /**
     * This reads the single nullable string that writeToParcel writes, and CREATOR uses it to
     * rebuild instances.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinePaymentCancelRequest> {
        override fun createFromParcel(parcel: Parcel): LinePaymentCancelRequest {
            return LinePaymentCancelRequest(parcel)
        }

        override fun newArray(size: Int): Array<LinePaymentCancelRequest?> {
            return arrayOfNulls(size)
        }
    }

}
