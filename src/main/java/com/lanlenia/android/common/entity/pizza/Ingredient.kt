/*
 * Describes a pizza ingredient parsed from JSON by the Gson field names, with one price for each
 * pizza size and pan type, a mutable selected amount and a flag marking it as part of the pizza's
 * default recipe. getIngredientPrice and getSyncCartFormat pick prices with the same size and pan
 * rules, and getSyncCartFormat also turns the current amount into the quantity sent to the cart.
 * setDefault and direct writes to amount or isDefault change what getSyncCartFormat returns. The
 * Parcel constructor and writeToParcel must keep the same field order so an ingredient can pass
 * between Android components.
 */
package com.lanlenia.android.common.entity.pizza

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.PizzaSize
import com.lanlenia.android.common.entity.cart.SyncCartIngredient
import com.google.gson.annotations.SerializedName

data class Ingredient(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("small_price") val smallPrice: Int = 0,
    @SerializedName("medium_price") val mediumPrice: Int = 0,
    @SerializedName("large_price") val largePrice: Int = 0,
    @SerializedName("medium_half_price") val mediumHalfPrice: Int = 0,
    @SerializedName("large_half_price") val largeHalfPrice: Int = 0,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("quantity") var amount: Int = 0,
    @SerializedName("price") val historyIngredientPrice: Int?,
    @SerializedName("is_default") var isDefault: Boolean = false
) : Parcelable {
    companion object {
        const val DEFAULT_INGREDIENT_COUNT = 1
        @JvmField val CREATOR: Parcelable.Creator<Ingredient> = object : Parcelable.Creator<Ingredient> {
            override fun createFromParcel(source: Parcel): Ingredient = Ingredient(source)
            override fun newArray(size: Int): Array<Ingredient?> = arrayOfNulls(size)
        }
    }

    /**
     * Two ingredients are equal whenever their ids match, even if amount, isDefault or prices
     * differ, so collection lookups such as contains or indexOf find an ingredient by id alone.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is Ingredient){
            return false
        }
        return this.id == other.id
    }

    /**
     * Uses the id itself as the hash so it agrees with equals, which compares only ids.
     */
    override fun hashCode(): Int = id

    /**
     * Handles different pricings according to the pizza size and pan type
     * @param size refers to pizza size
     * @param isFullPan refers to the pan type
     * @return the calculated price
     */
    fun getIngredientPrice(size: PizzaSize, isFullPan: Boolean): Int {
        // Half-pan pricing gives SMALL no half price, so it costs 0. For example, MEDIUM with
        // mediumPrice 30 and mediumHalfPrice 15 returns 30 for a full pan and 15 for a half pan.
        return if (isFullPan) {
            when (size) {
                PizzaSize.SMALL -> smallPrice
                PizzaSize.MEDIUM -> mediumPrice
                PizzaSize.LARGE -> largePrice
            }
        } else {
            when (size) {
                PizzaSize.SMALL -> 0
                PizzaSize.MEDIUM -> mediumHalfPrice
                PizzaSize.LARGE -> largeHalfPrice
            }
        }
    }

    /**
     * Returns null when there is nothing to send for this ingredient. Otherwise the price is
     * chosen by the same size and pan rules as getIngredientPrice.
     */
    fun getSyncCartFormat(size: PizzaSize, isFullPan: Boolean): SyncCartIngredient? {
        return when {
            // A default ingredient is already counted once in the pizza, so only the extra
            // portions are sent. An amount of 1 gives null, an amount of 3 gives quantity 2, and
            // an amount of 0 is clamped by maxOf to quantity 0 rather than -1.
            isDefault -> {
                //If the ingredient is default
                if (amount == 1) null
                else {
                    //If the amount differs from the default one
                    if (isFullPan) {
                        //If the pan is full pan
                        when (size) {
                            PizzaSize.SMALL -> SyncCartIngredient(
                                ingredientId = id,
                                quantity = maxOf(0, amount - 1),
                                price = smallPrice,
                                name = name
                            )
                            PizzaSize.MEDIUM -> SyncCartIngredient(
                                ingredientId = id,
                                quantity = maxOf(0, amount - 1),
                                price = mediumPrice,
                                name = name
                            )
                            PizzaSize.LARGE -> SyncCartIngredient(
                                ingredientId = id,
                                quantity = maxOf(0, amount - 1),
                                price = largePrice,
                                name = name
                            )
                        }
                    } else {
                        //If the pan is half pan
                        when (size) {
                            // Half-pan SMALL always gives null, matching the 0 price that
                            // getIngredientPrice returns for that case.
                            PizzaSize.SMALL -> null
                            PizzaSize.MEDIUM -> SyncCartIngredient(
                                ingredientId = id,
                                quantity = maxOf(0, amount - 1),
                                price = mediumHalfPrice,
                                name = name
                            )
                            PizzaSize.LARGE -> SyncCartIngredient(
                                ingredientId = id,
                                quantity = maxOf(0, amount - 1),
                                price = largeHalfPrice,
                                name = name
                            )
                        }
                    }
                }
            }
            // A non-default ingredient sends its whole amount as the quantity, with no count
            // subtracted for a default portion.
            isFullPan -> when (size) {
                PizzaSize.SMALL -> SyncCartIngredient(
                    ingredientId = id,
                    price = smallPrice,
                    quantity = amount,
                    name = name
                )
                PizzaSize.MEDIUM -> SyncCartIngredient(
                    ingredientId = id,
                    price = mediumPrice,
                    quantity = amount,
                    name = name
                )
                PizzaSize.LARGE -> SyncCartIngredient(
                    ingredientId = id,
                    price = largePrice,
                    quantity = amount,
                    name = name
                )
            }
            else -> when (size) {
                PizzaSize.SMALL -> null
                PizzaSize.MEDIUM -> SyncCartIngredient(
                    ingredientId = id,
                    quantity = amount,
                    price = mediumHalfPrice,
                    name = name
                )
                PizzaSize.LARGE -> SyncCartIngredient(
                    ingredientId = id,
                    quantity = amount,
                    price = largeHalfPrice,
                    name = name
                )
            }
        }
    }

    /**
     * Marks the ingredient as included once in the recipe, which is the amount that
     * getSyncCartFormat treats as unchanged.
     */
    fun setDefault() {
        amount = 1
        isDefault = true
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. The history price is read with
     * readValue so a null value survives, and isDefault is stored as 1 or 0.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readValue(Int::class.java.classLoader) as Int?,
            1 == source.readInt()
    )

    override fun describeContents() = 0

    /**
     * The write order must mirror the Parcel constructor. Reordering or adding a field on one side
     * only would shift every later read and corrupt the restored ingredient.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeInt(smallPrice)
        writeInt(mediumPrice)
        writeInt(largePrice)
        writeInt(mediumHalfPrice)
        writeInt(largeHalfPrice)
        writeString(imageUrl)
        writeInt(amount)
        writeValue(historyIngredientPrice)
        writeInt((if (isDefault) 1 else 0))
    }
}
