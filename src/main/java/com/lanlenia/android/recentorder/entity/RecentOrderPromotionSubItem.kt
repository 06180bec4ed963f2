/*
 * Describes one selection inside a past promotion, either a pizza or a product, which can be
 * parcelled and converted to a SyncCartSelection. The type string decides whether pizza or product
 * fills that selection.
 */
package com.lanlenia.android.recentorder.entity

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.cart.SyncCartSelection
import com.google.gson.annotations.SerializedName

open class RecentOrderPromotionSubItem(
    @SerializedName("selection_id") val id: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("pizza") var pizza: RecentOrderPizza?,
    @SerializedName("can_change") var canChange: Boolean,
    @SerializedName("product") var product: Product?
) : Parcelable {

  /**
   * id goes through readValue, so a null id survives the round trip. Pizza and product may also
   * come back null.
   */
  constructor(source: Parcel) : this(
      source.readValue(Int::class.java.classLoader) as Int?,
      source.readString(),
      source.readParcelable(RecentOrderPizza::class.java.classLoader),
      source.readInt() == 1,
      source.readParcelable(Product::class.java.classLoader)
  )

  /**
   * Type "pizza" carries the pizza's sync format, which is null when there is no pizza, and
   * "product" carries the product id and name. Any other type, including null, yields null, and
   * RecentOrderPromotion then drops it.
   */
  fun toSyncCartSelection(): SyncCartSelection? =
      when (type) {
        "pizza" -> SyncCartSelection(
            selectionId = id,
            type = type,
            selection = pizza?.syncCartFormat
        )
        "product" -> SyncCartSelection(
            selectionId = id,
            type = type,
            productId = product?.itemId,
            productName = product?.name
        )
        else -> null
      }

  /**
   * Must write in the constructor's read order, with canChange sent as 1 or 0.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeValue(id)
    dest.writeString(type)
    dest.writeParcelable(pizza, 0)
    dest.writeInt(if (canChange) 1 else 0)
    dest.writeParcelable(product, 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RecentOrderPromotionSubItem> =
        object : Parcelable.Creator<RecentOrderPromotionSubItem> {
          override fun createFromParcel(source: Parcel): RecentOrderPromotionSubItem {
            return RecentOrderPromotionSubItem(source)
          }

          override fun newArray(size: Int): Array<RecentOrderPromotionSubItem?> {
            return arrayOfNulls(size)
          }
        }
  }
}
