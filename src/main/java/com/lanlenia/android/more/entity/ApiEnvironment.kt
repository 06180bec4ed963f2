/*
 * Holds four nullable strings describing one API environment. Gson maps them from JSON by their
 * SerializedName keys, and the class can be passed as a Parcelable.
 */
package com.lanlenia.android.more.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model class of environment for api base
 */
data class ApiEnvironment(
	@SerializedName("name")
	val name: String?,

	@SerializedName("mainApi")
	val mainApi: String?,

	@SerializedName("pamApi")
	private val pamApi: String?,

	@SerializedName("otherServer")
	private val otherServer: String?,
) : Parcelable {
	/**
	 * Reads the strings in the same order writeToParcel writes them. If one order changes and the
	 * other does not, the fields receive each other's values.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(mainApi)
		parcel.writeString(pamApi)
		parcel.writeString(otherServer)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<ApiEnvironment> {
		override fun createFromParcel(parcel: Parcel): ApiEnvironment = ApiEnvironment(parcel)

		override fun newArray(size: Int): Array<ApiEnvironment?> = arrayOfNulls(size)
	}
}
