/*
 * Holds one pizza entry of a synced cart. Gson fills it from the JSON keys named in
 * @SerializedName, and it is flattened to an Android Parcel and rebuilt from one. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and the ingredient list
 * is nested through SyncCartIngredient's CREATOR.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.lanlenia.android.common.entity.pizza.StickerCategory
import com.google.gson.annotations.SerializedName

data class SyncCartPizza(
    @SerializedName("id")
    val id: Int,
    @SerializedName("crust_and_size_id")
    val crustId: Int?,
    @SerializedName("ingredients")
    val ingredient: List<SyncCartIngredient>?,
    @SerializedName("sauce_id")
    val sauceId: Int?,
    @SerializedName("dipsauce_id")
    val dipSauceId: Int?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("sticker")
    val sticker: StickerCategory?
) : Parcelable {
    /**
     * Nullable Ints go through readValue, which reads the type tag that writeValue stored, so a
     * null crustId comes back as null rather than 0. Reordering any read here would shift every
     * later field.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(SyncCartIngredient.CREATOR),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(StickerCategory::class.java.classLoader) as StickerCategory?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeValue(crustId)
        // A null ingredient list is written as a -1 length, and createTypedArrayList turns that
        // back into null.
        writeTypedList(ingredient)
        writeValue(sauceId)
        writeValue(dipSauceId)
        writeInt(price)
        writeValue(quantity)
        writeValue(sticker)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartPizza> = object : Parcelable.Creator<SyncCartPizza> {
            override fun createFromParcel(source: Parcel): SyncCartPizza = SyncCartPizza(source)
            override fun newArray(size: Int): Array<SyncCartPizza?> = arrayOfNulls(size)
        }
    }
}
