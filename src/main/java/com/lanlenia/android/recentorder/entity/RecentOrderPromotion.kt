/*
 * Models a promotion set from a past order, parcelled field by field and converted into a
 * SyncCartPromotionSet for the cart. Its selections are converted one by one through
 * RecentOrderPromotionSubItem, and any that yield no cart selection are dropped. equals matches a
 * PizzaItem by comparing that item's code to a string built from sha1() of several fields; for any
 * other object it falls back to Item's equals.
 */
package com.lanlenia.android.recentorder.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.ItemType
import com.lanlenia.android.common.entity.cart.SyncCartPromotionSet
import com.lanlenia.android.common.entity.cart.SyncCartSelection
import com.google.gson.annotations.SerializedName
import app.model.pizza.PizzaItem
import app.ui5.sha1

data class RecentOrderPromotion(
    @SerializedName("id") val itemId: Int,
    @SerializedName("name") var name: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("available_date_text") val availableDateString: String?,
    @SerializedName("minimum_price") val minimumPrice: Int,
    @SerializedName("price") val price: Int,
    @SerializedName("selections") var selections: List<RecentOrderPromotionSubItem>,
    @SerializedName("image_url") var imageUrl: String?,
    @SerializedName("available") val available: Boolean,
    @SerializedName("descriptions") var descriptions: List<String>?,
    @SerializedName("savings") val savings: Int,
    @SerializedName("quantity") val quantity: Int,
    var localId: Int,
    var totalPrice: Int
) : Item(ItemType.RECENT_ORDER_PROMOTION.value), Parcelable {

  /**
   * Reads in the order writeToParcel writes. Selections are filled into a new mutable list through
   * the sub item's CREATOR, and available is rebuilt from a 1 or 0 int.
   */
  constructor(source: Parcel) : this(
      source.readInt(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readInt(),
      source.readInt(),
      mutableListOf<RecentOrderPromotionSubItem>().apply {
        source.readTypedList(this, RecentOrderPromotionSubItem.CREATOR)
      },
      source.readString(),
      source.readInt() == 1,
      source.createStringArrayList(),
      source.readInt(),
      source.readInt(),
      source.readInt(),
      source.readInt()
  )

  /**
   * Concatenates sha1() of the id, name, description, price and available text. A null name or
   * description puts the text "null" into the string rather than being skipped.
   */
  private val hash
    get() = "${itemId.toString().sha1()}${name?.sha1()}${description?.sha1()}" +
        "${price.toString().sha1()}${available.toString().sha1()}"

  // A PizzaItem matches when its code equals this promotion's hash.
  override fun equals(other: Any?): Boolean {
    if (other is PizzaItem) {
      return other.code == hash
    }
    return super.equals(other)
  }

  /**
   * Returns only price; quantity, savings and totalPrice do not change it.
   */
  val sumPrice
    get() = price

  val syncCartFormat: SyncCartPromotionSet
    get() {
      // Selections whose conversion returns null are left out, so this list can be shorter than
      // selections or even empty.
      val syncCartSelections = ArrayList<SyncCartSelection>().apply {
        selections.forEach { subItem -> subItem.toSyncCartSelection()?.let { add(it) } }
      }
      // Quantity is fixed at 1 here, whatever this item's quantity field holds.
      return SyncCartPromotionSet(
          id = itemId,
          selections = syncCartSelections,
          price = sumPrice,
          quantity = 1
      )
    }

  /**
   * Order must match the Parcel constructor, with localId and totalPrice written last.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeInt(itemId)
    writeString(name)
    writeString(description)
    writeString(availableDateString)
    writeInt(minimumPrice)
    writeInt(price)
    writeTypedList(selections)
    writeString(imageUrl)
    writeInt(if (available) 1 else 0)
    writeStringList(descriptions)
    writeInt(savings)
    writeInt(quantity)
    writeInt(localId)
    writeInt(totalPrice)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun hashCode(): Int {
    // Mixes every constructor field with the multiply-by-31 step, and null fields add 0.
    var result = itemId
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (availableDateString?.hashCode() ?: 0)
    result = 31 * result + minimumPrice
    result = 31 * result + price
    result = 31 * result + selections.hashCode()
    result = 31 * result + (imageUrl?.hashCode() ?: 0)
    result = 31 * result + (if (available) 1 else 0)
    result = 31 * result + (descriptions?.hashCode() ?: 0)
    result = 31 * result + savings
    result = 31 * result + quantity
    result = 31 * result + localId
    result = 31 * result + totalPrice
    return result
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RecentOrderPromotion> = object : Parcelable.Creator<RecentOrderPromotion> {
      override fun createFromParcel(source: Parcel): RecentOrderPromotion {
        return RecentOrderPromotion(source)
      }

      override fun newArray(size: Int): Array<RecentOrderPromotion?> {
        return arrayOfNulls(size)
      }
    }
  }
}
