/*
 * Holds an authorize URI, named authorize_uri in JSON, and makes it Parcelable by writing and
 * reading that one nullable string.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DorbeTorWalletRequest(@SerializedName("authorize_uri") val authorizeUri: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(authorizeUri)
        }
    }

    companion object CREATOR : Parcelable.Creator<DorbeTorWalletRequest> {
        override fun createFromParcel(parcel: Parcel): DorbeTorWalletRequest
        {
            // Reads the single string that writeToParcel writes, so a null URI comes back as null.
            return DorbeTorWalletRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<DorbeTorWalletRequest?> {
            return arrayOfNulls(size)
        }
    }
}
