/*
 * Holds a coupon's code, type and expiry string, read from JSON by Gson through the serialized key
 * names and passed between Android components as a Parcelable. The parcel constructor reads three
 * strings in the same order that writeToParcel writes them, and the type goes through its string
 * value in both directions.
 */
package com.lanlenia.android.qrcodepoint.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.CouponType
import com.google.gson.annotations.SerializedName

class Coupon(@SerializedName("coupon_code") val couponCode: String?,
             @SerializedName("coupon_type") val couponType: CouponType,
             @SerializedName("expired") private val expired: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            CouponType.fromValue(parcel.readString()),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponCode)
        parcel.writeString(couponType.toValue())
        parcel.writeString(expired)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel): Coupon {
                return Coupon(parcel)
            }

            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
