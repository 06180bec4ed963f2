/*
 * Holds a plain line of a past order, with name, quantity, price, description and availability,
 * and moves it through a Parcel. writeToParcel and the Parcel constructor use the same field
 * order, with available stored as 1 or 0, and CREATOR rebuilds instances through that constructor.
 */
package com.lanlenia.android.recentorder.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class SubRecentOrder(
    @SerializedName("name") val name: String?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("price") val price: Int,
    @SerializedName("description") val description: String?,
    @SerializedName("available") val available: Boolean
) : Parcelable {

  /**
   * Reads in the same order writeToParcel writes; any mismatch would shift every later field.
   */
  constructor(source: Parcel) : this(
      source.readString(),
      source.readInt(),
      source.readInt(),
      source.readString(),
      source.readInt() == 1
  )

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeInt(quantity)
    dest.writeInt(price)
    dest.writeString(description)
    dest.writeInt(if (available) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SubRecentOrder> = object : Parcelable.Creator<SubRecentOrder> {
      override fun createFromParcel(source: Parcel): SubRecentOrder {
        return SubRecentOrder(source)
      }

      override fun newArray(size: Int): Array<SubRecentOrder?> {
        return arrayOfNulls(size)
      }
    }
  }
}
