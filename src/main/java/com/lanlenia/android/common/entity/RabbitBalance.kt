/*
 * Carries a rabbit_point count parsed from JSON and passes it between Android components as a
 * Parcelable whose only payload is one Int.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RabbitBalance(
  @SerializedName("rabbit_point")
  val rabbitPoint: Int
) :
  Parcelable {
  /**
   * Reads back the single Int that writeToParcel writes, so both sides must change together if
   * fields are added.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(rabbitPoint)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<RabbitBalance> {
    override fun createFromParcel(parcel: Parcel): RabbitBalance {
      return RabbitBalance(parcel)
    }

    override fun newArray(size: Int): Array<RabbitBalance?> {
      return arrayOfNulls(size)
    }
  }

}
