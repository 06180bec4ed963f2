/*
 * Holds an error's type and message, defaulting to "N/A", and passes them through a Parcel as two
 * strings written and read in one order.
 */
package com.lanlenia.android.common.entity.error

import android.os.Parcel
import android.os.Parcelable

data class Error(
    val type: String? = "N/A",
    val message: String? = "N/A"
) : Parcelable {

  /**
   * Values read from a Parcel bypass the defaults, so a string written as null comes back null.
   */
  constructor(source: Parcel) : this(
      source.readString(),
      source.readString()
  )

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
      override fun createFromParcel(source: Parcel): Error {
        return Error(source)
      }

      override fun newArray(size: Int): Array<Error?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(type)
    dest.writeString(message)
  }
}
