/*
 * Models a buy-one-get-one set of two pizzas, bought quantity times, and works out what the set
 * costs and saves. Setting quantity runs calculateSetPrice, which stores price and discount.
 * fullTotalPrice and getPriceBeforeDiscount are derived from those stored values. Several methods
 * reset the quantity field on the held Pizza objects, so the pizzas' own totals depend on which
 * method ran last.
 */
package com.lanlenia.android.common.entity.pizza

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.ItemType
import com.lanlenia.android.common.entity.cart.SyncCartPizza

data class BogoPizza(
    var firstPizza: Pizza?,
    var secondPizza: Pizza?,
    private var setQuantity: Int,
    var price: Int? = 0,
    var discount: Int? = 0
) : Item(productType = ItemType.BOGO_PIZZA.value), Parcelable {

  /**
   * Fields are read in the order writeToParcel writes them. Assigning setQuantity here does not
   * run calculateSetPrice, so the parcelled price and discount are kept as they are.
   */
  constructor(parcel: Parcel) : this(
      parcel.readParcelable(Pizza::class.java.classLoader),
      parcel.readParcelable(Pizza::class.java.classLoader),
      parcel.readInt(),
      parcel.readValue(Int::class.java.classLoader) as? Int,
      parcel.readValue(Int::class.java.classLoader) as? Int
  ) {
  }

  // Changing the set quantity recalculates price and discount
  var quantity: Int
    get() = setQuantity
    set(value) {
      setQuantity = value
      calculateSetPrice()
    }

  fun calculateSetPrice() {

    val pizzaList: ArrayList<Pizza> = arrayListOf()

    // Case 1 | add before sorting
    if (quantity > 0) {
      // Each set adds one of each pizza, so quantity 2 gives four entries; a missing pizza is
      // skipped.
      repeat(quantity) {
        firstPizza?.let { pizzaList.add(it) }
        secondPizza?.let { pizzaList.add(it) }
      }
    }

    // Case 2 | sort by single-unit total price descending
    if (pizzaList.size > 1) {
      // The selector sets each pizza's quantity to 1, so fullTotalPrice is a single-unit price.
      // The same Pizza objects repeat in the list, so this also changes them for every other
      // holder.
      pizzaList.sortByDescending {
        it.quantity = 1
        it.fullTotalPrice
      }
    }

    // Case 3 | summarize cart total pizza price
    var price: Int = 0

    // Even positions pay the full price and odd positions only their full-pan ingredient price.
    // For example, quantity 2 with totals 900 and 700 sorts to [900, 900, 700, 700], so each pizza
    // is paid in full once plus ingredients once.
    for (b in pizzaList.indices) {
      price += when (b % 2) {
        0 -> pizzaList[b].fullTotalPrice
        1 -> pizzaList[b].selectedIngredients?.let { getSumPizzaIngredientPrice(ingredientList = it, pizzaSize = pizzaList[b].getPizzaSize(), isFullPan = true) } ?: 0
        else -> 0
      }
    }

    this.price = price

    // Case 4 | savings
    var discount: Int = 0

    // The saving is the base price of every odd-position pizza, which is the part the
    // ingredient-only charge above left out.
    for (b in pizzaList.indices) {
      discount += when (b % 2 == 1) {
        true -> pizzaList[b].getBasePrice()
        false -> 0
      }
    }

    this.discount = discount
  }

  /**
   * Only the two pizzas decide equality; quantity, price and discount are ignored.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other is BogoPizza) {
      if (firstPizza == other.firstPizza && secondPizza == other.secondPizza) {
        return true
      }
    }
    return false
  }

  /**
   * Falls back to the second pizza's brand, then to 0, when the first pizza or its brandId is
   * null.
   */
  val brandId: Int get() {
    firstPizza?.brandId?.let {
      return it.toInt()
    }
    secondPizza?.brandId?.let {
      return it.toInt()
    }
    return 0
  }

  fun getFirstPizzaBasePrice() = firstPizza?.getBasePrice() ?: 0

  val firstPizzaIngredientsPrice: Int get() {
    // The elvis return gives 0 when there is no first pizza or no ingredient list.
    return getSumPizzaIngredientPrice(ingredientList = firstPizza?.selectedIngredients ?: return 0, pizzaSize = firstPizza?.getPizzaSize() ?: PizzaSize.MEDIUM, isFullPan = true)
  }

  fun getFirstPizzaTotalPrice() = firstPizza?.fullTotalPrice ?: 0

  fun getFreeBasePizzaIndex(): Int {
    // A tie picks the first pizza: base prices of 500 and 500 return 0.
    return if (getFirstPizzaBasePrice() <= getSecondPizzaBasePrice()) 0 else 1
    // 0 - first
    // 1 - second
  }

  fun getFreeTotalPizzaIndex(): Int {
    return if (getFirstPizzaTotalPrice() <= getSecondPizzaTotalPrice()) 0 else 1
    // 0 - first
    // 1 - second
  }

  val fullTotalPrice: Int get() {
    return getPriceBeforeDiscount() - (discount ?: 0)
  }

  fun getFirstPizzaTotalPrice(quantity: Int): Int {
    return firstPizza?.let {
      quantity * it.getFullPanPrice()
    } ?: 0
  }

  fun getName() = "${firstPizza?.name},  ${secondPizza?.name}"

  fun getNameWithSuffix() = listOf("${firstPizza?.name ?: ""} - BOGO", "${secondPizza?.name ?: ""} - BOGO")
  fun getPriceBeforeDiscount(): Int {
    return (price ?: 0) + (discount ?: 0)
  }

  fun getSecondPizzaBasePrice() = secondPizza?.getBasePrice() ?: 0

  val secondPizzaIngredientsPrice: Int get() {
    return getSumPizzaIngredientPrice(ingredientList = secondPizza?.selectedIngredients ?: return 0, pizzaSize = secondPizza?.getPizzaSize() ?: PizzaSize.MEDIUM, isFullPan = true)
  }

  fun getSecondPizzaTotalPrice() = secondPizza?.fullTotalPrice ?: 0

  fun getSecondPizzaTotalPrice(quantity: Int): Int {
    return secondPizza?.let {
      quantity * it.getFullPanPrice()
    } ?: 0
  }

  /**
   * Prices one set the way calculateSetPrice does, without storing the result. It still sets both
   * pizzas' quantity to 1.
   */
  fun getSingleSetPrice(): Int {

    val pizzaList: ArrayList<Pizza> = arrayListOf()

    firstPizza?.let { pizzaList.add(it) }
    secondPizza?.let { pizzaList.add(it) }

    // Case 2 | sort by single-unit total price descending
    if (pizzaList.size > 1) {
      pizzaList.sortByDescending {
        it.quantity = 1
        it.fullTotalPrice
      }
    }

    // Case 3
    var price: Int = 0

    for (b in pizzaList.indices) {
      price += when (b % 2) {
        0 -> pizzaList[b].fullTotalPrice
        1 -> pizzaList[b].selectedIngredients?.let { getSumPizzaIngredientPrice(ingredientList = it, pizzaSize = pizzaList[b].getPizzaSize(), isFullPan = true) } ?: 0
        else -> 0
      }
    }

    return price
  }

  fun getSyncCartFormat(): List<SyncCartPizza> {

    val cartList: ArrayList<SyncCartPizza> = arrayListOf()

    // Copies the set quantity onto each pizza before converting it, which changes the Pizza object
    // itself.
    firstPizza?.apply { quantity = this@BogoPizza.quantity }?.getSyncCartFormat()?.let {
      cartList.add(
          it
      )
    }

    secondPizza?.apply { quantity = this@BogoPizza.quantity }?.getSyncCartFormat()?.let {
      cartList.add(
          it
      )
    }

    return cartList
  }

  fun getSyncCartPrice(): Int {
    // Uses each pizza's fullTotalPrice at whatever quantity it currently holds, with no BOGO
    // discount.
    return getFirstPizzaTotalPrice() + getSecondPizzaTotalPrice()
  }

  fun getSyncCartPrice(quantity: Int): Int {
    return getFirstPizzaTotalPrice(quantity) + getSecondPizzaTotalPrice(quantity)
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (firstPizza?.itemId ?: 0)
    result = 31 * result + (secondPizza?.itemId ?: 0)

    result = 31 * result + (discount ?: 0)
    result = 31 * result + quantity
    result = 31 * result + (price ?: 0)
    return result
  }

  override fun toString(): String {
    return "BogoPizza(firstPizza=$firstPizza, secondPizza=$secondPizza, setQuantity=$quantity, price=$price, discount=$discount)"
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(firstPizza, flags)
    parcel.writeParcelable(secondPizza, flags)
    parcel.writeInt(quantity)
    // writeValue lets a null price or discount come back as null.
    parcel.writeValue(price)
    parcel.writeValue(discount)
  }

  companion object CREATOR : Parcelable.Creator<BogoPizza> {
    override fun createFromParcel(parcel: Parcel): BogoPizza {
      return BogoPizza(parcel)
    }

    override fun newArray(size: Int): Array<BogoPizza?> {
      return arrayOfNulls(size)
    }
  }
}
