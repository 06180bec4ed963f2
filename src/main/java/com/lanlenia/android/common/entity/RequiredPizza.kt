/*
 * Holds the topping and crust ids parsed from JSON and makes them Parcelable by writing two lists,
 * topping first and crust second, which the parcel constructor reads back in that order.
 */
package com.lanlenia.android.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequiredPizza(
  @SerializedName("topping_ids")
  val toppingIdList: List<Int>,
  @SerializedName("crust_ids")
  val crustIdList: List<Int>
) : Parcelable {
  constructor(parcel: Parcel) : this(readIntList(parcel), readIntList(parcel))

  /**
   * True only when both lists are empty, so a single id in either list makes it return false.
   */
  fun isEmpty(): Boolean = toppingIdList.isEmpty() && crustIdList.isEmpty()

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeList(toppingIdList)
    parcel.writeList(crustIdList)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<RequiredPizza> {
    /**
     * Fills a new ArrayList with the next list stored in the parcel.
     */
    private fun readIntList(parcel: Parcel): List<Int> {
      val ret = arrayListOf<Int>()
      parcel.readList(ret, Int::class.java.classLoader)
      return ret
    }

    override fun createFromParcel(parcel: Parcel): RequiredPizza =
      RequiredPizza(parcel)

    override fun newArray(size: Int): Array<RequiredPizza?> = arrayOfNulls(size)
  }
}
