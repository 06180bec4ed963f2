/*
 * Carries a card token and a default-card flag, serialised to JSON under the names token and
 * default_card and passed between Android components as a Parcelable.
 */
package com.lanlenia.android.creditcard.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddCreditCardRequest(
    @SerializedName("token") val token: String?,

    @SerializedName("default_card") val isDefault: Boolean
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. The flag comes back true only
     * when the stored int is exactly 1.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(token)
        writeInt((if (isDefault) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddCreditCardRequest> =
            object : Parcelable.Creator<AddCreditCardRequest> {
                override fun createFromParcel(source: Parcel): AddCreditCardRequest =
                    AddCreditCardRequest(source)

                override fun newArray(size: Int): Array<AddCreditCardRequest?> =
                    arrayOfNulls(size)
            }
    }
}
