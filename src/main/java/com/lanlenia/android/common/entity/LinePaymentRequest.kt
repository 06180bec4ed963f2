/*
 * Holds a transaction id and payment URL from Gson-parsed JSON and parcels both strings so they
 * can travel between Android components.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LinePaymentRequest(
    @SerializedName("transaction_id")
    val transactionId : String?,
    @SerializedName("payment_url")
    val paymentUrl: String?
) : Parcelable {
    /**
     * The read order must mirror writeToParcel (transactionId, then paymentUrl), because parcel
     * fields carry no names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(paymentUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinePaymentRequest> {
        override fun createFromParcel(parcel: Parcel): LinePaymentRequest {
            return LinePaymentRequest(parcel)
        }

        override fun newArray(size: Int): Array<LinePaymentRequest?> {
            return arrayOfNulls(size)
        }
    }

}
