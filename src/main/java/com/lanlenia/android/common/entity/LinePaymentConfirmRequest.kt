/*
 * Carries the transaction and order ids for a payment-confirm call, serialized by Gson under
 * snake_case keys and passed between components as a Parcelable.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LinePaymentConfirmRequest(
    @SerializedName("transaction_id")
    val transactionId: String?,
    @SerializedName("order_id")
    val orderId: String?
) : Parcelable {
    /**
     * The fields are read in the order writeToParcel writes them: transaction id, then order id.
     * Reordering either side silently swaps the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinePaymentConfirmRequest> {
        override fun createFromParcel(parcel: Parcel): LinePaymentConfirmRequest {
            return LinePaymentConfirmRequest(parcel)
        }

        override fun newArray(size: Int): Array<LinePaymentConfirmRequest?> {
            return arrayOfNulls(size)
        }
    }

}
