/*
 * Holds a saved card's id, last digits, expiry month and year, and default flag. These are read
 * from JSON by their serialized names and sent between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must keep the same field order, or the fields are read back
 * into the wrong properties.
 */
package com.lanlenia.android.creditcard.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Expiry month and year default to 1, and the default flag to false, when the caller does not pass
 * them.
 */
open class CreditCard constructor(
    @SerializedName("id") val id: String?,
    @SerializedName("last_digits") val lastDigits: String?,
    @SerializedName("expiration_month") val expirationMonth: Int = 1,
    @SerializedName("expiration_year") val expirationYear: Int = 1,
    @SerializedName("default_card") val isDefaultCard: Boolean = false
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(lastDigits)
        writeInt(expirationMonth)
        writeInt(expirationYear)
        // The Boolean is stored as 1 or 0, and the Parcel constructor turns it back into true only
        // for 1.
        writeInt((if (isDefaultCard) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCard> = object : Parcelable.Creator<CreditCard> {
            override fun createFromParcel(source: Parcel): CreditCard =
                CreditCard(source)

            override fun newArray(size: Int): Array<CreditCard?> = arrayOfNulls(size)
        }
    }
}
