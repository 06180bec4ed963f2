/*
 * Describes a status parsed from JSON and passes it through Android Parcels by writing the Int id
 * and then three nullable strings.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * id is -1 when built in Kotlin without one, and the three strings may be null.
 */
data class Status(
  @SerializedName("id")
  val id: Int = -1,
  @SerializedName("name")
  val name: String?,
  @SerializedName("description")
  val description: String?,
  @SerializedName("image_url")
  val imageURL: String?
) : Parcelable {
  /**
   * Reads fields in the order writeToParcel writes them: id, name, description, image URL.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(name)
    parcel.writeString(description)
    parcel.writeString(imageURL)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Status> {
    override fun createFromParcel(parcel: Parcel): Status {
      return Status(parcel)
    }

    override fun newArray(size: Int): Array<Status?> {
      return arrayOfNulls(size)
    }
  }
}
