/*
 * Holds one half of a half-and-half pizza in the synced cart, parsed by Gson and carried in a
 * Parcel. The ingredient list goes through writeTypedList and SyncCartIngredient.CREATOR.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One half of a half-and-half pizza in the synced cart: its topping pizza, sauce and toppings.
 */
data class SyncCartHalfPizza(
    @SerializedName("topping_id")
    val crustAndSizeId: Int,
    @SerializedName("sauce_id")
    val sauceId: Int?,
    @SerializedName("ingredients")
    val ingredientIds: List<SyncCartIngredient?>?
) : Parcelable {

    /**
     * Both toppingId and crustAndSizeId read the one number that the JSON key "topping_id" fills.
     */
    val toppingId: Int
        get() = crustAndSizeId

    constructor(source: Parcel) : this(
        source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(SyncCartIngredient.CREATOR)
    )

    /**
     * A null ingredient list writes a null marker and reads back as null, not as an empty list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(crustAndSizeId)
        writeValue(sauceId)
        writeTypedList(ingredientIds)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartHalfPizza> = object : Parcelable.Creator<SyncCartHalfPizza> {
            override fun createFromParcel(source: Parcel): SyncCartHalfPizza = SyncCartHalfPizza(source)
            override fun newArray(size: Int): Array<SyncCartHalfPizza?> = arrayOfNulls(size)
        }
    }
}
