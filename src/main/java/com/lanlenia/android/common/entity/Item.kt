/*
 * Base type for menu and cart entries, where each getter checks the runtime subclass with `when
 * (this)` and reads that subtype's own id, price, discount, brand or quantity field. Any subclass
 * not listed in a branch gets null. Branches are tried top to bottom, so the first type check that
 * matches decides the result. A shared protected helper computes the topping surcharge of a pizza
 * for a given size and for a full or half pan, and subclasses call it when they build their
 * prices.
 */
package com.lanlenia.android.common.entity

import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Ingredient
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.lanlenia.android.common.CategoryType
import com.google.gson.annotations.SerializedName
import kotlin.math.max

open class Item(
    @SerializedName("product_type")
    var productType: String = ItemType.NONE.value,
    @SerializedName("source")
    var source: Source? = null
) {
    /**
     * A PizzaHnH reports its left half's id, and a BogoPizza gives null when its firstPizza is
     * null.
     */
    fun getItemId(): Int? {
        return when (this) {
            is Product -> itemId
            is Pizza -> itemId
            is PizzaHnH -> leftPizza.itemId
            is BogoPizza -> firstPizza?.itemId
            is Promotion -> itemId
            is BrandHighlightedItems -> itemId
            else -> null
        }
    }

    val itemPrice: Int? get() {
        return when (this) {
            is Product -> sumPrice
            is Pizza -> fullTotalPrice
            is PizzaHnH -> totalPrice
            is BogoPizza -> fullTotalPrice
            is Promotion -> fullTotalPrice
            is BrandHighlightedItems -> sumPrice
            else -> null
        }
    }

    /**
     * Each subtype scales its own price by quantity. BogoPizza uses its cart-sync price here,
     * whereas itemPrice uses its full total.
     */
    fun getItemPrice(quantity: Int): Int? {
        return when (this) {
            is Product -> getSumPrice(quantity)
            is Pizza -> getFullTotalPrice(quantity)
            is PizzaHnH -> getTotalPrice(quantity)
            is BogoPizza -> getSyncCartPrice(quantity)
            is Promotion -> getFullTotalPrice(quantity)
            is BrandHighlightedItems -> getSumPrice(quantity)
            else -> null
        }
    }

    /**
     * RecentOrderPromotion is checked ahead of Promotion, so if it also matches Promotion its own
     * branch still decides the result.
     */
    val itemDiscount: Int? get() {
        return when (this) {
            is RecentOrderPromotion -> savings
            is BogoPizza -> discount
            is Promotion -> savings
            is BrandHighlightedItems -> savings
            else -> null
        }
    }

    /**
     * Recent-order entries carry no brand of their own here, so all three types report the pizza
     * category code whatever their contents.
     */
    val itemBrandId: Int? get() {
        return when (this) {
            is Product -> brandId
            is Pizza -> brandId
            is BogoPizza -> brandId
            is Promotion -> brandId
            is BrandHighlightedItems -> brandId
            is PizzaHnH -> brandId
            is RecentOrderPizza, is RecentOrderPizzaHnH, is RecentOrderPromotion -> CategoryType.PIZZA.code()
            else -> null
        }
    }

    val itemQuantity: Int? get() {
        return when (this) {
            is Product -> quantity
            is Pizza -> quantity
            is BogoPizza -> quantity
            is Promotion -> quantity
            is BrandHighlightedItems -> quantity
            is PizzaHnH -> quantity
            else -> null
        }
    }

    /**
     * The result is the sum over ingredients of the size price times the amount, with one unit
     * free for default ingredients. Example: on a medium full pan, a default topping with amount 3
     * at mediumPrice 20 adds 20*2=40, and a non-default topping with amount 2 adds 40 as well. An
     * empty list returns 0.
     */
    protected fun getSumPizzaIngredientPrice(
        ingredientList: List<Ingredient>,
        pizzaSize: PizzaSize,
        isFullPan: Boolean
    ): Int {
        var totalPrice = 0

        when {
            // A full pan uses the small, medium and large prices, and a half pan uses only the
            // medium and large half prices.
            isFullPan -> {
                when (pizzaSize) {
                    PizzaSize.SMALL -> {
                        for (ingredient in ingredientList) {
                            // The max() keeps a default ingredient with amount 0 at 0 instead of
                            // giving a negative charge.
                            totalPrice += if (ingredient.isDefault) {
                                (ingredient.smallPrice * max(ingredient.amount - 1, 0))
                            } else {
                                (ingredient.smallPrice * ingredient.amount)
                            }
                        }
                    }
                    PizzaSize.MEDIUM -> {
                        for (ingredient in ingredientList) {
                            totalPrice += if (ingredient.isDefault) {
                                (ingredient.mediumPrice * max(ingredient.amount - 1, 0))
                            } else {
                                (ingredient.mediumPrice * ingredient.amount)
                            }
                        }
                    }

                    PizzaSize.LARGE -> {
                        for (ingredient in ingredientList) {
                            totalPrice += if (ingredient.isDefault) {
                                (ingredient.largePrice * max(ingredient.amount - 1, 0))
                            } else {
                                (ingredient.largePrice * ingredient.amount)
                            }
                        }
                    }
                }
            }
            else -> {
                when (pizzaSize) {
                    // On a half pan a small pizza adds nothing, so the method returns 0 for any
                    // list.
                    PizzaSize.SMALL -> {
                        // Small size is not applied
                    }
                    PizzaSize.MEDIUM -> {
                        for (ingredient in ingredientList) {
                            totalPrice += if (ingredient.isDefault) {
                                (ingredient.mediumHalfPrice * max(ingredient.amount - 1, 0))
                            } else {
                                (ingredient.mediumHalfPrice * ingredient.amount)
                            }
                        }
                    }

                    PizzaSize.LARGE -> {
                        for (ingredient in ingredientList) {
                            totalPrice += if (ingredient.isDefault) {
                                (ingredient.largeHalfPrice * max(ingredient.amount - 1, 0))
                            } else {
                                (ingredient.largeHalfPrice * ingredient.amount)
                            }
                        }
                    }
                }
            }
        }
        return totalPrice
    }

    // PizzaHnH sums each half's toppings at the half-pan price (isMultipleIngredient false).
    @JvmName("getSumPizzaIngredientPriceOfList")
    protected fun List<Ingredient>.getSumPizzaIngredientPrice(pizzaSize: PizzaSize, isMultipleIngredient: Boolean) =
        getSumPizzaIngredientPrice(this, pizzaSize, isMultipleIngredient)
}
