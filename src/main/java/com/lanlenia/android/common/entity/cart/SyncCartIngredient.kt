/*
 * Holds one topping of a synced-cart pizza: its id, extra quantity, price and name. Gson parses it
 * and it travels in a Parcel. All three numbers are non-null Ints.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A topping of a pizza in the synced cart; quantity counts the portions added on top of the
 * default one.
 */
data class SyncCartIngredient(
    @SerializedName("id")
    val ingredientId: Int,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("price")
    val price: Int,
    @SerializedName("name")
    val name: String?
) : Parcelable {

    /**
     * id is a read-only alias for ingredientId, which the JSON key "id" fills.
     */
    val id: Int
        get() = ingredientId

    /**
     * The three non-null Ints use readInt, in the order writeToParcel writes them, and the
     * nullable name comes last.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(ingredientId)
        writeInt(quantity)
        writeInt(price)
        writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartIngredient> = object : Parcelable.Creator<SyncCartIngredient> {
            override fun createFromParcel(source: Parcel): SyncCartIngredient = SyncCartIngredient(source)
            override fun newArray(size: Int): Array<SyncCartIngredient?> = arrayOfNulls(size)
        }
    }
}
