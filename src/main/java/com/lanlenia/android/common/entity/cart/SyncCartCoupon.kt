/*
 * Holds one coupon in the synced cart, parsed by Gson with isValid defaulting to false when the
 * JSON lacks it. It travels in a Parcel in a fixed field order.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A coupon applied to the synced cart, valid or not, with its title and condition texts.
 */
data class SyncCartCoupon(
    @SerializedName("coupon_code")
    val couponCode: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("condition")
    val condition: String?,
    @get:JvmName("getValid")
    @SerializedName("is_valid")
    val isValid: Boolean = false
) : Parcelable {

    /**
     * The property getter is renamed to getValid through JvmName. Without that, its JVM name would
     * clash with this function's isValid().
     */
    fun isValid() = isValid

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(couponCode)
        writeString(title)
        writeString(condition)
        // The flag goes as 1 or 0, and the constructor turns only 1 back into true.
        writeInt(if (isValid) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartCoupon> = object : Parcelable.Creator<SyncCartCoupon> {
            override fun createFromParcel(source: Parcel): SyncCartCoupon = SyncCartCoupon(source)
            override fun newArray(size: Int): Array<SyncCartCoupon?> = arrayOfNulls(size)
        }
    }
}
