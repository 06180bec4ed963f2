/*
 * Models a half-and-half pizza from a past order: a left and a right RecentOrderPizza that share
 * one crust. It can travel through a Parcel, be shown as styled text, and be turned into the cart
 * sync format. The Parcel constructor and writeToParcel must keep the same field order, and
 * CREATOR rebuilds items through that constructor. equals and hashCode treat the two halves as an
 * unordered pair.
 */
package com.lanlenia.android.recentorder.entity

import android.os.Parcel
import app.util.applySpan
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.ItemType
import com.lanlenia.android.common.entity.cart.SyncCartHalfPizza
import com.lanlenia.android.common.entity.cart.SyncCartHnHPizza
import com.lanlenia.android.common.entity.pizza.Crust
import com.google.gson.annotations.SerializedName

data class RecentOrderPizzaHnH(
    @SerializedName("name") val name: String?,
    @SerializedName("descriptions") val descriptions: List<String>?,
    @SerializedName("left") private val leftPizza: RecentOrderPizza,
    @SerializedName("right") private val rightPizza: RecentOrderPizza,
    @SerializedName("crust") var selectedCrust: Crust,
    @SerializedName("quantity") var quantity: Int,
    @SerializedName("price") var price: Int,
    @SerializedName("available") val available: Boolean
) : Item(ItemType.RECENT_ORDER_HNHPIZZA.value), Parcelable {

  /**
   * Reads fields in the order writeToParcel writes them. A null half or crust in the parcel makes
   * the !! throw, and available is rebuilt from a 1 or 0 int.
   */
  constructor(source: Parcel) : this(
      source.readString(),
      source.createStringArrayList(),
      source.readParcelable(RecentOrderPizza::class.java.classLoader)!!,
      source.readParcelable(RecentOrderPizza::class.java.classLoader)!!,
      source.readParcelable(Crust::class.java.classLoader)!!,
      source.readInt(),
      source.readInt(),
      source.readInt() == 1
  )

  fun getLeftPizza(): RecentOrderPizza {
    return leftPizza
  }

  fun getRightPizza(): RecentOrderPizza {
    return rightPizza
  }

  /**
   * Prefixes the baht sign, so a price of 250 shows as "฿ 250".
   */
  val displayPrice
    get() = "฿ $price"

  /**
   * Each half is its name in the given color, then its compact ingredient summary on a new line
   * only when that summary is non-empty. The newline before the right name sits inside the colored
   * span. For left "A" with summary "x" and right "B" with an empty summary, the text is
   * "A\nx\nB".
   */
  fun getPizzaHnHDescription(color: Int): SpannableStringBuilder {
    val left = leftPizza.buildIngredientSummaryCompact()
    val right = rightPizza.buildIngredientSummaryCompact()
    return SpannableStringBuilder()
        .applySpan(ForegroundColorSpan(color)) { append(getLeftPizza().name) }
        .append(if (left.isEmpty()) left else "\n$left")
        .applySpan(ForegroundColorSpan(color)) {
          append("\n")
          append(getRightPizza().name)
        }
        .append(
            if (right.isEmpty()) right else "\n$right"
        )
  }

  val syncCartFormat: SyncCartHnHPizza
    get() {
      // A half's sauce is sent as null when it matches that half's default, so only a changed
      // sauce carries an id: with default 3, selected 3 gives null and selected 5 gives 5.
      val leftPizzaDescFormat = SyncCartHalfPizza(
          leftPizza.itemId,
          if (leftPizza.selectedSauce.id == leftPizza.defaultSauceId) null else leftPizza.selectedSauce.id,
          leftPizza.selectedIngredients
      )
      val rightPizzaDescFormat = SyncCartHalfPizza(
          rightPizza.itemId,
          if (rightPizza.selectedSauce.id == rightPizza.defaultSauceId) null else rightPizza.selectedSauce.id,
          rightPizza.selectedIngredients
      )
      val crustId = selectedCrust.id

      // The whole-pizza sauce and dip stay null, with sauce carried only inside each half, while
      // price and quantity come straight from this item.
      return SyncCartHnHPizza(
          halfPizzaRight = rightPizzaDescFormat,
          halfPizzaLeft = leftPizzaDescFormat,
          crustAndSizeId = crustId,
          sauceId = null,
          dipSauceId = null,
          price = price,
          quantity = quantity
      )
    }

  /**
   * A null name prints as "null" in this template.
   */
  val title: String
    get() = "$name - ${selectedCrust.name} ${selectedCrust.size}"

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(name)
    writeStringList(descriptions)
    writeParcelable(getLeftPizza(), 0)
    writeParcelable(getRightPizza(), 0)
    writeParcelable(selectedCrust, 0)
    writeInt(quantity)
    writeInt(price)
    writeInt(if (available) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  // Same crust and same halves, in either order, count as equal.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is RecentOrderPizzaHnH) {
      if (selectedCrust == other.selectedCrust) {
        if (leftPizza == other.leftPizza && rightPizza == other.rightPizza)
          return true
        if (rightPizza == other.leftPizza && leftPizza == other.rightPizza)
          return true
      }
    }
    return false
  }

  override fun hashCode(): Int {
    var result = selectedCrust.hashCode()
    // Adding the two halves' hashes makes the result independent of their order, matching equals:
    // crust hash c with halves a and b gives 31*c + a + b either way.
    result = 31 * result + (leftPizza.hashCode() + rightPizza.hashCode())
    return result
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RecentOrderPizzaHnH> = object : Parcelable.Creator<RecentOrderPizzaHnH> {
      override fun createFromParcel(source: Parcel): RecentOrderPizzaHnH {
        return RecentOrderPizzaHnH(source)
      }

      override fun newArray(size: Int): Array<RecentOrderPizzaHnH?> {
        return arrayOfNulls(size)
      }
    }
  }
}
