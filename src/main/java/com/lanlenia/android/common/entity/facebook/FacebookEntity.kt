/*
 * Holds a Facebook user profile that Gson fills from JSON, mapping each snake_case key such as
 * "first_name" to the matching nullable property. The same seven strings travel through an Android
 * Parcel: writeToParcel writes them in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that order.
 */
package com.lanlenia.android.common.entity.facebook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FacebookEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("first_name") val first_name: String?,
    @SerializedName("last_name") val last_name: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("profile_url") val profile_url: String?
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FacebookEntity> = object : Parcelable.Creator<FacebookEntity> {
      override fun createFromParcel(source: Parcel): FacebookEntity {
        return FacebookEntity(source)
      }

      override fun newArray(size: Int): Array<FacebookEntity?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(name)
    dest.writeString(first_name)
    dest.writeString(last_name)
    dest.writeString(email)
    dest.writeString(gender)
    dest.writeString(profile_url)
  }

  /**
   * Values are read by position, so any change to field order must be made here and in
   * writeToParcel together, or values land in the wrong fields.
   */
  constructor(source: Parcel) : this(
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString()
  )
}
