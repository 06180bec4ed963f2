/*
 * Holds an account-deletion record that can be passed between Android components as a Parcelable;
 * of its fields, only the reference code is readable from outside. The CREATOR and writeToParcel
 * must handle the fields in the same order, or they will be misread.
 */
package com.lanlenia.android.common.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class AccountDeletion(
    private val phoneNumber: String,
    private val ref: String,
    private val retry: Int,
    private val expire: Date?) : Parcelable {

    val refCode: String
        get() = ref

    companion object CREATOR : Parcelable.Creator<AccountDeletion> {
        override fun createFromParcel(parcel: Parcel): AccountDeletion {
            // Reads the fields in the order writeToParcel wrote them; the !! throws if either
            // string arrives as null, while expire may come back null.
            return AccountDeletion(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readSerializable() as Date?)
        }

        override fun newArray(size: Int): Array<AccountDeletion?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(ref)
        parcel.writeInt(retry)
        parcel.writeSerializable(expire)
    }
}
