/*
 * Models a half-and-half pizza built from two Pizza halves, with serialized order data and the
 * sauce, crust, size and quantity chosen for the whole pie. Its price is recomputed on every read
 * from each half's crust and ingredient prices at the selected size, and that value feeds the
 * display string, the totals and the sync-cart payload. The sync-cart payload turns each half into
 * a SyncCartHalfPizza and wraps both in a SyncCartHnHPizza. Equality ignores which half is on
 * which side, and a PizzaItem counts as equal when its code matches hash(). Parcelable support
 * writes and reads the fields in one fixed order.
 */
package com.lanlenia.android.common.entity.pizza

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.ItemType
import com.lanlenia.android.common.entity.cart.SyncCartHalfPizza
import com.lanlenia.android.common.entity.cart.SyncCartHnHPizza
import com.google.gson.annotations.SerializedName
import app.model.pizza.PizzaItem
import androidx.core.text.inSpans
import app.ui5.sha1

/**
 * The serialized "price" field lands in recentOrderPrice, while price below is always derived from
 * the halves; recentOrderPrice is only used by hash() and parceling. The quantity default of 0
 * makes totalPrice 0 until a quantity is set.
 */
data class PizzaHnH(
    @SerializedName("left")
    val leftPizza: Pizza,
    @SerializedName("right")
    val rightPizza: Pizza,
    @SerializedName("price")
    var recentOrderPrice: Int? = 0,
    @SerializedName("descriptions")
    val descriptions: List<String>? = arrayListOf(),
    var selectedSauce: Sauce? = null,
    var selectedDipSauce: Sauce? = null,
    var selectedIngredients: List<Ingredient>? = arrayListOf(),
    var selectedCrust: Crust?,
    @SerializedName("available")
    val available: Boolean = true,
    var selectedSize: PizzaSize = PizzaSize.MEDIUM,
    var quantity: Int? = 0
) : Item(productType = ItemType.PIZZAHNH.value), Parcelable {

    /**
     * Set once when the object is built, so later changes to selectedCrust do not update it; a
     * null crust or crust name gives the text "null".
     */
    var name = selectedCrust?.name.toString()

    // The stored value is only written by the setter; reads always combine both halves.
    var key: String = ""
        get() = leftPizza.key + rightPizza.key

    /**
     * Missing names become empty but the separator stays, so a nameless left half "Hawaiian" on
     * the right yields " - Hawaiian".
     */
    val bothSideName: String
        get() = (leftPizza.name ?: "") + " - " + (rightPizza.name ?: "")

    /**
     * Takes the left half's brand first and falls back to the right half's, then to 0 when both
     * are null.
     */
    val brandId: Int
        get() = (leftPizza.brandId ?: rightPizza.brandId)?.toInt() ?: 0

    val displayPrice: String
        get() {
            // Built from the recomputed price, not from recentOrderPrice, so a price of 420 shows
            // as "฿ 420".
            return "฿ $price"
        }

    /**
     * Builds two blocks, each a colored half name followed by that half's sub-description on its
     * own line, with a newline between the blocks. With descriptions "Cheese" and empty, the text
     * is "Left\nCheese\nRight".
     */
    fun getPizzaHnHDescription(colorValue: Int): SpannableStringBuilder {
        val leftPizzaDescription = leftPizza.getPizzaSubDescription(false)
        val rightPizzaDescription = rightPizza.getPizzaSubDescription(false)
        return SpannableStringBuilder()
            .inSpans(ForegroundColorSpan(colorValue)) {
                this.append(leftPizza.name)
            }.apply {
                this.append(
                    if (leftPizzaDescription.isNotEmpty()) {
                        "\n" + leftPizzaDescription
                    } else {
                        // An empty description adds nothing, so no trailing blank line appears
                        // under the name.
                        leftPizzaDescription
                    }
                )
            }.append("\n").inSpans(ForegroundColorSpan(colorValue)) {
                this.append(rightPizza.name)
            }.apply {
                this.append(
                    if (rightPizzaDescription.isNotEmpty()) {
                        "\n" + rightPizzaDescription
                    } else {
                        rightPizzaDescription
                    }
                )
            }
    }

    val price: Int
        get() {
            // The three branches differ only in the size passed to the ingredient sum; the crust
            // prices come from each half, and this object's own selectedCrust is not used.
            return when (selectedSize) {
                PizzaSize.SMALL -> {
                    // A left half without a crust makes the whole price 0 through the early
                    // return, while a missing right crust only counts as 0.
                    val leftPizzaPrice = leftPizza.selectedCrust?.price ?: return 0
                    val rightPizzaPrice = rightPizza.selectedCrust?.price ?: 0
                    val leftIngredientPrice =
                        leftPizza.selectedIngredients?.getSumPizzaIngredientPrice(
                            pizzaSize = PizzaSize.SMALL,
                            isMultipleIngredient = false
                        ) ?: 0
                    val rightIngredientPrice =
                        rightPizza.selectedIngredients?.getSumPizzaIngredientPrice(
                            pizzaSize = PizzaSize.SMALL,
                            isMultipleIngredient = false
                        ) ?: 0

                    // Example: left crust 200, right crust 180, left ingredients 40, right none
                    // gives 200 + 180 + 40 + 0 = 420.
                    leftPizzaPrice + rightPizzaPrice + leftIngredientPrice + rightIngredientPrice
                }

                PizzaSize.MEDIUM -> {
                    val leftPizzaPrice = leftPizza.selectedCrust?.price ?: return 0
                    val rightPizzaPrice = rightPizza.selectedCrust?.price ?: 0
                    val leftIngredientPrice =
                        leftPizza.selectedIngredients?.getSumPizzaIngredientPrice(
                            pizzaSize = PizzaSize.MEDIUM,
                            isMultipleIngredient = false
                        ) ?: 0
                    val rightIngredientPrice =
                        rightPizza.selectedIngredients?.getSumPizzaIngredientPrice(
                            pizzaSize = PizzaSize.MEDIUM,
                            isMultipleIngredient = false
                        ) ?: 0

                    leftPizzaPrice + rightPizzaPrice + leftIngredientPrice + rightIngredientPrice
                }

                PizzaSize.LARGE -> {
                    val leftPizzaPrice = leftPizza.selectedCrust?.price ?: return 0
                    val rightPizzaPrice = rightPizza.selectedCrust?.price ?: 0
                    val leftIngredientPrice =
                        leftPizza.selectedIngredients?.getSumPizzaIngredientPrice(
                            pizzaSize = PizzaSize.LARGE,
                            isMultipleIngredient = false
                        ) ?: 0
                    val rightIngredientPrice =
                        rightPizza.selectedIngredients?.getSumPizzaIngredientPrice(
                            pizzaSize = PizzaSize.LARGE,
                            isMultipleIngredient = false
                        ) ?: 0

                    leftPizzaPrice + rightPizzaPrice + leftIngredientPrice + rightIngredientPrice
                }
            }
        }

    val syncCartFormat: SyncCartHnHPizza
        get() {
            // Each half falls back to its itemId when no crust is selected, so crustAndSizeId is
            // never taken from this object for the halves.
            val leftPizzaSyncCart = SyncCartHalfPizza(
                crustAndSizeId = leftPizza.selectedCrust?.id ?: leftPizza.itemId,
                sauceId = leftPizza.syncCartSauceId,
                ingredientIds = leftPizza.selectedIngredients?.map {
                    // Ingredients are encoded with the whole pie's selectedSize and isFullPan
                    // false, because each covers only one half.
                    it.getSyncCartFormat(
                        size = selectedSize,
                        isFullPan = false,
                    )
                }?.toMutableList()
            )

            val rightPizzaSyncCart = SyncCartHalfPizza(
                crustAndSizeId = rightPizza.selectedCrust?.id ?: rightPizza.itemId,
                sauceId = rightPizza.syncCartSauceId,
                ingredientIds = rightPizza.selectedIngredients?.map {
                    it.getSyncCartFormat(
                        size = selectedSize,
                        isFullPan = false,
                    )
                }?.toMutableList()
            )

            // Price is recomputed here, so the payload reflects the current selections rather than
            // recentOrderPrice.
            return SyncCartHnHPizza(
                halfPizzaLeft = leftPizzaSyncCart,
                halfPizzaRight = rightPizzaSyncCart,
                crustAndSizeId = selectedCrust?.crustAndSizeId,
                sauceId = selectedSauce?.id,
                dipSauceId = selectedDipSauce?.id,
                price = price,
                quantity = quantity
            )
        }

    val totalPrice: Int
        get() {
            // A null quantity counts as 1, but the default 0 gives 0; price 420 with quantity 2
            // gives 840.
            return price * (quantity ?: 1)
        }

    /**
     * Order-sensitive concatenation: the left half's hash comes first, so swapping the halves
     * changes the result. A null recentOrderPrice or quantity is hashed as the text "null".
     */
    fun hash(): String {
        return (leftPizza.hash() + rightPizza.hash() + recentOrderPrice.toString().sha1()
                + quantity.toString().sha1())
    }

    /**
     * Uses the given quantity and ignores the stored one, for example when showing a price for a
     * count not yet saved.
     */
    fun getTotalPrice(quantity: Int): Int {
        return price * quantity
    }

    // Two half-and-half pizzas are equal regardless of which side each half is on.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is PizzaHnH) {
            return when {
                // Only sauce, crust and the two halves are compared; dip sauce, ingredients, size,
                // quantity and availability do not affect equality.
                this.selectedSauce == other.selectedSauce && this.selectedCrust == other.selectedCrust -> {
                    when {
                        this.leftPizza == other.leftPizza && this.rightPizza == other.rightPizza -> true
                        this.rightPizza == other.leftPizza && this.leftPizza == other.rightPizza -> true
                        else -> false
                    }
                }

                else -> false
            }
        } else if (other is PizzaItem) {
            // A PizzaItem matches when its code equals this object's hash(), which is
            // order-sensitive.
            return other.code == this.hash()
        }
        return false
    }

    // Matches equals: the halves are combined without regard to side.
    override fun hashCode(): Int {
        var result = leftPizza.hashCode() + rightPizza.hashCode()
        result = 31 * result + (selectedSauce?.hashCode() ?: 0)
        result = 31 * result + (selectedCrust?.hashCode() ?: 0)
        return result
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one must be
     * mirrored in the other. The halves are cast to non-null Pizza, so both must have been
     * written.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<Pizza>(Pizza::class.java.classLoader) as Pizza,
        source.readParcelable<Pizza>(Pizza::class.java.classLoader) as Pizza,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createStringArrayList(),
        source.readParcelable<Sauce>(Sauce::class.java.classLoader),
        source.readParcelable<Sauce>(Sauce::class.java.classLoader),
        source.createTypedArrayList(Ingredient.CREATOR),
        source.readParcelable<Crust>(Crust::class.java.classLoader),
        1 == source.readInt(),
        PizzaSize.fromValue(source.readString()),
        source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Left is written before right so the constructor's first read restores the left half.
        dest.writeParcelable(leftPizza, 0)
        dest.writeParcelable(rightPizza, 0)
        dest.writeValue(recentOrderPrice)
        dest.writeStringList(descriptions)
        dest.writeParcelable(selectedSauce, 0)
        dest.writeParcelable(selectedDipSauce, 0)
        dest.writeTypedList(selectedIngredients)
        dest.writeParcelable(selectedCrust, 0)
        // Booleans travel as 1 or 0 and are read back by comparing with 1.
        dest.writeInt((if (available) 1 else 0))
        dest.writeString((selectedSize ?: PizzaSize.MEDIUM).value)
        dest.writeValue(quantity)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PizzaHnH> = object : Parcelable.Creator<PizzaHnH> {
            override fun createFromParcel(source: Parcel): PizzaHnH {
                return PizzaHnH(source)
            }

            // Supplies arrays of nulls for Parcel to fill when unparceling a typed array.
            override fun newArray(size: Int): Array<PizzaHnH?> {
                return arrayOfNulls(size)
            }
        }
    }
}
