/*
 * Holds a half-and-half pizza in the synced cart. The left and right halves are SyncCartHalfPizza
 * objects, and the crust, sauces, price and quantity apply to the whole pizza. Gson fills it from
 * the "left" and "right" keys. In a Parcel, each half is written as a nested Parcelable, followed
 * by the scalar fields in a fixed order.
 */
package com.lanlenia.android.common.entity.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A half-and-half pizza in the synced cart: the two halves with the shared crust, sauces, price
 * and quantity.
 */
data class SyncCartHnHPizza(
    @SerializedName("left")
    val halfPizzaLeft: SyncCartHalfPizza,
    @SerializedName("right")
    val halfPizzaRight: SyncCartHalfPizza,
    @SerializedName("crust_and_size_id")
    val crustAndSizeId: Int?,
    @SerializedName("sauce_id")
    val sauceId: Int?,
    @SerializedName("dipsauce_id")
    val dipSauceId: Int?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("quantity")
    val quantity: Int?
) : Parcelable {

    /**
     * leftPizza and rightPizza are read-only aliases for halfPizzaLeft and halfPizzaRight.
     */
    val leftPizza: SyncCartHalfPizza
        get() = halfPizzaLeft

    val rightPizza: SyncCartHalfPizza
        get() = halfPizzaRight

    /**
     * Both halves are non-null properties, so writeToParcel always writes a real object for each.
     * The !! relies on that, and reading a parcel written another way would throw here.
     */
    constructor(source: Parcel) : this(
        source.readParcelable(SyncCartHalfPizza::class.java.classLoader)!!,
        source.readParcelable(SyncCartHalfPizza::class.java.classLoader)!!,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Keep this order in step with the Parcel constructor.
        writeParcelable(halfPizzaLeft, flags)
        writeParcelable(halfPizzaRight, flags)
        writeValue(crustAndSizeId)
        writeValue(sauceId)
        writeValue(dipSauceId)
        // price is a non-null Int and goes through writeInt and readInt. The nullable ids and
        // quantity go through writeValue and readValue.
        writeInt(price)
        writeValue(quantity)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCartHnHPizza> = object : Parcelable.Creator<SyncCartHnHPizza> {
            override fun createFromParcel(source: Parcel): SyncCartHnHPizza = SyncCartHnHPizza(source)
            override fun newArray(size: Int): Array<SyncCartHnHPizza?> = arrayOfNulls(size)
        }
    }
}
